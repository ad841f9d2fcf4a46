/*
 * Shows one driver passed in as the "driver" argument: name, distance in English or Arabic,
 * service names, average rating and a list of reviews. ClientDriverPresenter feeds it through
 * callbacks: the reviews listener refreshes the rating bar and list on each change, and the
 * services response turns the driver's service ids into names. Review rows report edit and delete
 * taps back here. Buttons open a WhatsApp chat carrying the client's stored location, or the phone
 * dialer.
 */
package com.velleren.sat7a.ui.fragment.client_driver;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentClientDriverBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.Driver;
import com.velleren.sat7a.network.models.DriverReviews;
import com.velleren.sat7a.network.responses.ServiceType;
import com.velleren.sat7a.network.responses.ServicesResponse;
import com.velleren.sat7a.ui.adapters.ReviewsAdapter;
import com.velleren.sat7a.ui.adapters.listeners.ReviewsListener;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;
import com.velleren.sat7a.ui.fragment.edit_rate.EditRateFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClientDriverFragment extends BaseFragment implements ClientDriverContract.ClientDriverView, ReviewsListener {
    private FragmentClientDriverBinding mBinding;
    ClientDriverPresenter presenter;
    Driver driver;
    ReviewsAdapter reviewsAdapter;
    ArrayList<ServiceType> serviceTypes;
    /**
     * Row index of the review last chosen for deletion, stored when the confirmation dialog is
     * shown.
     */
    int position;
    /**
     * Driver's service ids as strings, split from the bracketed text of the driver's service type
     * list, so "[1, 3]" becomes "1" and "3".
     */
    List<String> items = new ArrayList<String>();

    String services="";

    public ClientDriverFragment() {
    }

    public static ClientDriverFragment newInstance() {
        return new ClientDriverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentClientDriverBinding.inflate(inflater, container, false);

        presenter = new ClientDriverPresenter(this, getActivity());
        // The services request starts before items is filled below, but its reply is delivered on
        // the main thread after onCreateView returns, so the ids are in place when they are
        // matched.
        presenter.onGetServices();



         if (getArguments() != null) {
            driver = (Driver) getArguments().getSerializable("driver");
        }
        // Attaches the lasting reviews listener; the "driver" argument must be present, since its
        // id is read unconditionally.
        presenter.getReviews(driver.getDriverId());


        if (getActivity() != null && !getActivity().isFinishing()) {
            if (driver.getDriverName()!=null && driver.getDriverName().length()>0){
        mBinding.txtName.setText(driver.getDriverName());}

            //get data from array list
            if (driver.getDriverServiceType() != null)
                items = Arrays.asList(driver.getDriverServiceType().toString().substring(1, driver.getDriverServiceType().toString().length() - 1).split("\\s*,\\s*"));
            // getDistance() is appended as is, so 2.5 reads "It's 2.5 km away"; any language other
            // than "en" gets the Arabic sentence.
            if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
                mBinding.txtDistance.setText("It's " + driver.getDistance() + " km away");
            } else {
                mBinding.txtDistance.setText(" يبعد عنك " + driver.getDistance() + " كيلو متر ");
            }



            if (driver.getDriverServiceType()!=null && driver.getDriverServiceType().size()>0){
                // Shows the raw list text first; onGetServicesSuccess replaces it with the service
                // names.
                mBinding.edittxtServices.setText(driver.getDriverServiceType().toString());}

            if (driver.getDriverService()!=null && driver.getDriverService().length()>0){
            mBinding.txtService.setText(driver.getDriverService());}
        }


        // Both contact buttons get listeners only when the driver has a phone number; otherwise
        // taps do nothing.
        if (driver.getDriverPhone() != null && driver.getDriverPhone().length() > 0) {

            mBinding.btnLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (driver.getDriverPhone() != null) {
                        System.out.println(driver.getDriverPhone() + "num");

                        // Opens a wa.me chat with the driver's WhatsApp number and a prefilled
                        // message ending in a Google Maps link built from the latitude and
                        // longitude stored in SharedPrefsHelper.
                        String url = "https://wa.me/" + driver.getDriverWhatsapp() + "?text= تم طلبك من تطبيق سطحة \nhttps://maps.google.com/?q=" + SharedPrefsHelper.getInstance().getLatti(getActivity()) + "," + SharedPrefsHelper.getInstance().getLongi(getActivity());

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException ex) {
                            // With no app to handle the link, falls back to viewing the phone
                            // number as a tel: URI.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + driver.getDriverPhone())));

                        }
                    }
                }
            });

            mBinding.btnCall.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (driver.getDriverPhone() != null && driver.getDriverPhone().length() > 0) {
                        // ACTION_DIAL only fills in the dialer without placing the call, and
                        // resolveActivity keeps startActivity from running when no dialer exists.
                        Intent intentPhone = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + driver.getDriverPhone()));

                        if (intentPhone.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intentPhone);
                        }
                    }
                }
            });
        }


        return mBinding.getRoot();
    }


    @Override
    public void onGetReviewsSuccess(double rate, ArrayList<DriverReviews> reviews) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Runs on each change of the driver's reviews, so a fresh adapter is built for every
            // snapshot.
            mBinding.ratingBar.setRating((float) rate);
            if (reviews != null) {
                reviewsAdapter = new ReviewsAdapter(reviews, getActivity(),this);
                mBinding.recyclerReviews.setLayoutManager(new LinearLayoutManager(getActivity()));
                mBinding.recyclerReviews.setAdapter(reviewsAdapter);
            }

        }
    }

    @Override
    public void onDeleteReviewSuccess() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.success(getActivity(), getString(R.string.review_deleted), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null)
            mListener.setToolbarTitle("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the presenter's reviews listener so database changes no longer call into this
        // destroyed view.
        presenter.onDestroy();
    }

    @Override
    public void onEditClicked(DriverReviews reviews) {
        // Hands the review plus the driver's name, distance as text and id to EditRateFragment
        // through its arguments.
        if (getActivity() != null && !getActivity().isFinishing()&& mListener!=null) {
            EditRateFragment fragment = EditRateFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("driverReviews", reviews);
            bundle.putString("name",driver.getDriverName());
            bundle.putString("distance",driver.getDistance()+"");
            bundle.putString("driverId",driver.getDriverId());

            fragment.setArguments(bundle);
            mListener.replaceFragment(fragment, "");
        }
    }

    @Override
    public void onDeleteClicked(DriverReviews from, int pos) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            this.position = pos;

            // Deletion happens only on Yes, using the review's database key set by the presenter;
            // No just closes the dialog.
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.want_delete))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> presenter.deleteReview(driver.getDriverId(), from.getKey()))
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                    }).show();

        }

    }

    @Override
    public void onGetServicesSuccess(ServicesResponse body) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (body != null && body.getServiceType() != null && body.getServiceType().size() > 0) {
                serviceTypes = (ArrayList<ServiceType>) body.getServiceType();
                // Reset first so a repeated response does not append names to an earlier result.
                services = "";

                // Builds comma-separated names in service list order: ids "1" and "3" against
                // services 1 "A", 2 "B", 3 "C" give "A, C".
                for (int i = 0; i < serviceTypes.size(); i++) {

                    for (int j = 0; j < items.size(); j++) {

                        Log.d("itemsss", items.get(j) + "   " + serviceTypes.get(i).getId());
 if (serviceTypes.get(i).getId().equals(items.get(j))) {

                            if (services.length() == 0) {
                                services = services + serviceTypes.get(i).getName();
                            } else {
                                services = services + ", " + serviceTypes.get(i).getName();
                            }

                            // With a single id the text is just that one name, replacing anything
                            // appended so far.
                            if (items.size() == 1) {
                                services = serviceTypes.get(i).getName();
                            }


                        }
                    }

                }
                // When no id matched, services is still empty and the field is cleared.
                if (services!=null){
                mBinding.edittxtServices.setText(services);}

            }

        }
    }
}
