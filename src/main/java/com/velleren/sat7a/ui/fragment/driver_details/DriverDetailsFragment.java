/*
 * Shows the logged-in driver's profile from stored preferences and live data. onCreateView parses
 * the stored service ids, creates the presenter and starts its three loads, fills name, phone and
 * service text from preferences and binds the availability switch. onGetServicesSuccess turns the
 * parsed ids into service names, and the two review callbacks fill the rating bar and the review
 * list. onDestroyView detaches the presenter's listeners.
 */
package com.velleren.sat7a.ui.fragment.driver_details;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velleren.sat7a.databinding.FragmentDriverDetailsBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.DriverReviews;
import com.velleren.sat7a.network.responses.ServiceType;
import com.velleren.sat7a.network.responses.ServicesResponse;
import com.velleren.sat7a.ui.adapters.ReviewsAdapter;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DriverDetailsFragment extends BaseFragment implements DriverDetailsContract.DriverDetailsView {

    private FragmentDriverDetailsBinding binding;
    DriverDetailsPresenter presenter;
    ArrayList<ServiceType> serviceTypes;
    String services="";
    /**
     * Service ids parsed from preferences; stays null when nothing is stored, and then no names
     * are matched.
     */
    List<String> items ;

    public static DriverDetailsFragment newInstance() {
        return new DriverDetailsFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDriverDetailsBinding.inflate(inflater, container, false);

        if(SharedPrefsHelper.getInstance().getServiceType(getActivity())!=null){
            // Strips the first and last character of the stored string and splits on commas with
            // any spaces around them, so for example "[3, 5]" gives "3" and "5".
            items = Arrays.asList(SharedPrefsHelper.getInstance().getServiceType(getActivity()).substring(1, SharedPrefsHelper.getInstance().getServiceType(getActivity()).length() - 1).split("\\s*,\\s*"));

        }

        // The rating listener, the services request and the review-list listener all answer later
        // through the callbacks below; the last one uses the stored login id.
        presenter = new DriverDetailsPresenter(this, getActivity());
        presenter.getReviews();
        presenter.onGetServices();
        presenter.getReviews(SharedPrefsHelper.getInstance().getLoginUserId(getActivity()));


        if (getActivity() != null && !getActivity().isFinishing()) {

            if (SharedPrefsHelper.getInstance().getLoginUserName(getActivity()) != null && SharedPrefsHelper.getInstance().getLoginUserName(getActivity()).length() > 0) {
                binding.txtName.setText(SharedPrefsHelper.getInstance().getLoginUserName(getActivity()));
            }
            if (SharedPrefsHelper.getInstance().getLoginUserPhone(getActivity()) != null && SharedPrefsHelper.getInstance().getLoginUserPhone(getActivity()).length() > 0) {

                binding.txtPhone.setText(SharedPrefsHelper.getInstance().getLoginUserPhone(getActivity()));
            }
            if (SharedPrefsHelper.getInstance().getServices(getActivity()) != null && SharedPrefsHelper.getInstance().getServices(getActivity()).length() > 0) {

                binding.txtService.setText(SharedPrefsHelper.getInstance().getServices(getActivity()));
            }
            // The availability flag is stored as a string, and only "1" turns the switch on; a
            // missing or empty value leaves the layout default.
            if (SharedPrefsHelper.getInstance().isAvailable(getActivity()) != null && SharedPrefsHelper.getInstance().isAvailable(getActivity()).length() > 0) {


                if (SharedPrefsHelper.getInstance().isAvailable(getActivity()).equals("1")) {
                    binding.avalSwitch.setChecked(true);

                } else binding.avalSwitch.setChecked(false);
            }

            // The listener is attached after the initial setChecked, so restoring the stored state
            // does not write it back through changeAvailability; only user changes do.
            binding.avalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    presenter.changeAvailability(b);
                }
            });


        }
        return binding.getRoot();
    }

    @Override
    public void onGetReviewsSuccess(double rate) {
        binding.ratingBar.setRating((float) rate);
    }

    @Override
    public void onGetReviewsSuccess(ArrayList<DriverReviews> driverReviews) {
        if (getActivity() != null && !getActivity().isFinishing()) {


            // A null or empty list hides the review section instead of showing an empty list.
            if (driverReviews != null && driverReviews.size() > 0) {
                binding.lin2.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are set on every update, since the presenter
                // sends a fresh list on each change.
                ReviewsAdapter reviewsAdapter = new ReviewsAdapter(driverReviews, getActivity(), null);
                binding.recyclerReviews.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.recyclerReviews.setAdapter(reviewsAdapter);
            } else
                binding.lin2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetReviewsFailed() {
        if (getActivity() != null && !getActivity().isFinishing()) {

            binding.lin2.setVisibility(View.GONE);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is cleared and the back icon hidden while this screen is in front;
        // onPause and onStop show the icon again.
        if (mListener != null) {
            mListener.setToolbarTitle("");
            mListener.hideBackIcon();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the presenter's database listeners so their callbacks stop reaching this view
        // after it is gone.
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mListener != null)
            mListener.showBackIcon();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mListener != null) {
            mListener.showBackIcon();
        }
    }

    @Override
    public void onGetServicesSuccess(ServicesResponse servicesResponse) {

        if (getActivity() != null && !getActivity().isFinishing()) {

            if (servicesResponse != null && servicesResponse.getServiceType() != null && servicesResponse.getServiceType().size() > 0) {

                serviceTypes = (ArrayList<ServiceType>) servicesResponse.getServiceType();
                services = "";

                if (items != null)
                    if (serviceTypes != null) {


                        // Names follow the order of the service list, not of the stored ids; for
                        // example types 3 (A), 5 (B) and 7 (C) with ids "5" and "3" give "A, B".
                        for (int i = 0; i < serviceTypes.size(); i++) {
                            for (int j = 0; j < items.size(); j++) {
                                Log.d("itemsss",items.get(j)+"   "+serviceTypes.get(i).getId());
                                if (serviceTypes.get(i).getId().equals(items.get(j))){
                                    // separator only between names, not before the first one
                                    if(services.length()==0)
                                        services = services + serviceTypes.get(i).getName();
                                    else
                                        services = services + ", " + serviceTypes.get(i).getName();

                                    // With a single stored id the text is just that one name.
                                    if(items.size()==1)
                                        services = serviceTypes.get(i).getName();
                                }

                            }
                        }

                    }
                if (services != null) {
                    // If no id matched, or none were stored, the field is set to an empty string.
                    binding.edittxtServices.setText(services);
                }
            }
        }
    }
}
