/*
 * Shows the driver list and filters it by name as the user types. onCreateView builds a new
 * DriverPresenter and asks it for drivers; the presenter answers through onGetDriversSuccess or
 * onGetEmptyDrivers, which switch between the list and the empty text. Taps on a row or on the
 * call, rate or WhatsApp buttons arrive through DriverListener. They either open another fragment
 * via the host listener or start an external intent. onDestroyView releases the presenter's
 * database listener.
 */
package com.velleren.sat7a.ui.fragment.drivers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velleren.sat7a.databinding.FragmentDriversBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.Driver;
import com.velleren.sat7a.ui.adapters.DriverAdapter;
import com.velleren.sat7a.ui.adapters.listeners.DriverListener;
import com.velleren.sat7a.ui.fragment.add_rate.AddRateFragment;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;
import com.velleren.sat7a.ui.fragment.client_driver.ClientDriverFragment;

import java.util.ArrayList;

public class DriversFragment extends BaseFragment implements DriverContract.DriverView, DriverListener {
    private FragmentDriversBinding binding;
    DriverPresenter presenter;

    /**
     * Full list last received from the presenter; the search filters from it, and
     * onGetEmptyDrivers empties it.
     */
    ArrayList<Driver> drivers;

    /**
     * Reused filter result: cleared and refilled on every keystroke and handed to each new
     * adapter.
     */
    ArrayList<Driver> newDrivers=new ArrayList<>();
    public  DriversFragment() {
        // Required empty public constructor
    }


    public static DriversFragment newInstance() {
        DriversFragment fragment = new DriversFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentDriversBinding.inflate(inflater, container, false);

        // A new presenter is made per view creation and its constructor starts the services
        // request, whose result is delivered later on the main thread, so this call is deferred
        // and replayed when that request ends.
        this.presenter = new DriverPresenter(this,getActivity());
        this.presenter.getDrivers();

        binding.edittxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering is case-sensitive substring matching on driverName, and empty text
                // matches every driver; nothing changes while no drivers are loaded.
                newDrivers.clear();
                if(drivers!=null&&drivers.size()>0){
                    for (int x=0;x<drivers.size();x++){
                        if (drivers.get(x).getDriverName().contains(charSequence)) {
                            newDrivers.add(drivers.get(x));
                        }
                    }
                    if(newDrivers.size() > 0){
                        binding.txtEmpty.setVisibility(View.GONE);
                        binding.recyclerDrivers.setVisibility(View.VISIBLE);
                        // A fresh adapter and layout manager are set on each change instead of
                        // updating the current adapter.
                        DriverAdapter driverAdapter = new DriverAdapter(newDrivers, getActivity(), DriversFragment.this);
                        binding.recyclerDrivers.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.recyclerDrivers.setAdapter(driverAdapter);
                    }
                    else
                    {
                        binding.txtEmpty.setVisibility(View.VISIBLE);
                        binding.recyclerDrivers.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        return binding.getRoot();
    }


     @Override
            public void onGetDriversSuccess(ArrayList<Driver> drivers) {
                 // Ignored when the activity is gone or finishing, so late callbacks after leaving
                 // the screen touch no views.
                 if(getActivity()!=null && !getActivity().isFinishing() && drivers!=null && drivers.size()>0){
                     // Keeps the presenter's list instance for the search to filter.
                     this.drivers=drivers;
                     binding.txtEmpty.setVisibility(View.GONE);
                     binding.recyclerDrivers.setVisibility(View.VISIBLE);
                     DriverAdapter driverAdapter = new DriverAdapter(drivers,getActivity(),this);
                     binding.recyclerDrivers.setLayoutManager(new LinearLayoutManager(getActivity()));
                     binding.recyclerDrivers.setAdapter(driverAdapter);
                 }


             }

             @Override
             public void onGetEmptyDrivers() {
                 if(getActivity()!=null && !getActivity().isFinishing()) {
                     // Emptying the stored list makes later searches do nothing until drivers
                     // arrive again.
                     if (drivers != null)
                         drivers.clear();
                     binding.txtEmpty.setVisibility(View.VISIBLE);
                     binding.recyclerDrivers.setVisibility(View.GONE);
                 }
             }

    @Override
    public void onDriverClicked(Driver driver) {
        // Passes the Serializable driver under the "driver" key and swaps in the detail fragment
        // through mListener; does nothing without a host listener.
        if(getActivity()!=null && !getActivity().isFinishing() && mListener!=null) {
            ClientDriverFragment clientDriverFragment = ClientDriverFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("driver", driver);
            clientDriverFragment.setArguments(bundle);
            mListener.replaceFragment(clientDriverFragment, "");
        }
    }

    @Override
    public void onCallClicked(String phone) {
        if(getActivity()!=null && !getActivity().isFinishing() && phone!=null && phone.length()>0){
            // Opens the dialer with the number filled in, and only if some app can handle
            // ACTION_DIAL.
            final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRateClicked(Driver driver) {
        if(getActivity()!=null && !getActivity().isFinishing() && mListener!=null) {
            AddRateFragment addRateFragment = AddRateFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("driver", driver);
            addRateFragment.setArguments(bundle);
            mListener.replaceFragment(addRateFragment, "");
        }
    }

    @Override
    public void onWhatsappClicked(String phone) {
        if(phone!=null){
              System.out.println(phone+"num");
              // Builds a WhatsApp chat URI for the number with a fixed prefilled message, followed
              // by a Google Maps query for the user's saved latitude and longitude.
              Uri uri = Uri.parse("https://wa.me/"+ phone+ "?"+"text= \u062a\u0645 \u0637\u0644\u0628\u0643 \u0645\u0646 \u062a\u0637\u0628\u064a\u0642 \u0633\u0637\u062d\u0629 \nhttps://maps.google.com/?q=" + SharedPrefsHelper.getInstance().getLatti(getActivity()) + "," + SharedPrefsHelper.getInstance().getLongi(getActivity()));
              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            }
            catch(ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone)));
            }


        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the Firebase listener and cancels any deferred fetch held by this view's
        // presenter.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the host toolbar title each time the screen is shown.
        if (mListener != null)
            mListener.setToolbarTitle("");
    }
}
