/*
 * Binds a list of Driver objects to DriverLayoutBinding rows showing the name, the offered
 * services and a distance line, in English when the saved language is "en" and in Arabic
 * otherwise. Taps on the row or the rate icon pass the driver to DriverListener; taps on the call
 * and WhatsApp icons pass its phone or WhatsApp value. With a null listener, taps do nothing. The
 * adapter keeps the list reference it was given, so the count and rows follow that list.
 */
package com.velleren.sat7a.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.databinding.DriverLayoutBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.Driver;
import com.velleren.sat7a.ui.adapters.listeners.DriverListener;

import java.util.ArrayList;

public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.MyViewHolder> {

    ArrayList<Driver> drivers;
    Context context;
    DriverListener driverListener;

    public DriverAdapter(ArrayList<Driver> drivers, Context context, DriverListener driverListener) {
        this.drivers = drivers;
        this.context = context;
        this.driverListener = driverListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        DriverLayoutBinding driverLayoutBinding = DriverLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(driverLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Holders are recycled, so every branch sets its view explicitly; an empty name writes ""
        // so that a previous row's name is not left behind.
        final Driver item = drivers.get(position);

        if (item.getDriverName() != null && item.getDriverName().length() > 0) {
            holder.driverLayoutBinding.txtName.setText(item.getDriverName());
        } else {
            holder.driverLayoutBinding.txtName.setText("");
        }

        // With no services text the line is hidden with GONE and takes no space.
        if (item.getServicess() != null && item.getServicess().length() > 0) {
            holder.driverLayoutBinding.txtService.setVisibility(View.VISIBLE);

            holder.driverLayoutBinding.txtService.setText(item.getServicess());
        } else {
            holder.driverLayoutBinding.txtService.setVisibility(View.GONE);
        }

        // The distance text needs both coordinates; with a latitude of "30.1" and a null longitude
        // the line is blank. The number is shown as getDistance returns it, e.g. 3.5 gives "It's
        // 3.5 km away".
        if (item.getDriverLocation() != null &&
                item.getDriverLocation().getDriverLat() != null &&
                item.getDriverLocation().getDriverLon() != null) {
            if(SharedPrefsHelper.getInstance().getLanguage(context).equals("en")) {
                holder.driverLayoutBinding.txtDistance.setText("It's " + item.getDistance() + " km away");
            }else {

                // arabic
                holder.driverLayoutBinding.txtDistance.setText(" يبعد عنك " + item.getDistance() + " كيلو متر ");
            }
        } else {
            holder.driverLayoutBinding.txtDistance.setText("");
        }
        // The listeners capture the item bound here and are replaced on each bind, so a recycled
        // row reports its current driver.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (driverListener != null) {
                    driverListener.onDriverClicked(item);
                }
            }
        });

        holder.driverLayoutBinding.imgRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (driverListener != null) {
                    driverListener.onRateClicked(item);
                }
            }
        });

        holder.driverLayoutBinding.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (driverListener != null) {
                    driverListener.onCallClicked(item.getDriverPhone());
                }
            }
        });


        holder.driverLayoutBinding.imgWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (driverListener != null) {
                    driverListener.onWhatsappClicked(item.getDriverWhatsapp());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }


    /**
     * Holds the binding so that onBindViewHolder reaches the row's views directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        private DriverLayoutBinding driverLayoutBinding;

        public MyViewHolder(DriverLayoutBinding driverLayoutBinding) {
            super(driverLayoutBinding.getRoot());
            this.driverLayoutBinding = driverLayoutBinding;
        }


    }
}
