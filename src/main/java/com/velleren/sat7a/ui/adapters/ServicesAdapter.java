/*
 * Shows service types as toggle buttons: a selected ServiceType (isCheck true) gets the grey
 * background and an unselected one yellow. A tap reports the change to ServiceListener with 1 for
 * newly selected and 0 for deselected, flips the flag on the item itself and repaints only that
 * row.
 */
package com.velleren.sat7a.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.CellServiceBinding;
import com.velleren.sat7a.network.responses.ServiceType;
import com.velleren.sat7a.ui.adapters.listeners.ServiceListener;

import java.util.ArrayList;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.MyViewHolder> {

    ArrayList<ServiceType> serviceTypes;
    Context context;
    ServiceListener serviceListener;

    public ServicesAdapter(ArrayList<ServiceType> serviceTypes, Context context, ServiceListener serviceListener) {
        this.serviceTypes = serviceTypes;
        this.context = context;
        this.serviceListener = serviceListener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        CellServiceBinding driverLayoutBinding = CellServiceBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(driverLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        final ServiceType item = serviceTypes.get(position);
        // A null or empty name leaves the text view as it was.
        if (item.getName() != null && item.getName().length() > 0) {
            myViewHolder.driverLayoutBinding.name.setText(item.getName());
        }

        // The background follows the stored flag on every bind, so the selection survives
        // scrolling and recycling.
        if(item.isCheck()){
            myViewHolder.driverLayoutBinding.getRoot().setBackgroundResource(R.drawable.grey_button);
        }else{
            myViewHolder.driverLayoutBinding.getRoot().setBackgroundResource(R.drawable.yellow_button);
        }

        myViewHolder.driverLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener hears the new state before the flag flips; e.g. tapping an
                // unselected item sends 1, sets check to true and turns the row grey. No notify
                // call is made because the row is repainted here.
                if(item.isCheck()) {
                    if (serviceListener != null) {
                        serviceListener.onServiceSelected(item.getId(), item.getName(),0);
                    }
                    item.setCheck(false);
                    myViewHolder.driverLayoutBinding.getRoot().setBackgroundResource(R.drawable.yellow_button);
                }else{
                    if (serviceListener != null) {
                        serviceListener.onServiceSelected(item.getId(),item.getName(),1);

                    }
                    item.setCheck(true);
                    myViewHolder.driverLayoutBinding.getRoot().setBackgroundResource(R.drawable.grey_button);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return serviceTypes.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {


        private CellServiceBinding driverLayoutBinding;

        public MyViewHolder(CellServiceBinding driverLayoutBinding) {
            super(driverLayoutBinding.getRoot());
            this.driverLayoutBinding = driverLayoutBinding;
        }


    }
}
