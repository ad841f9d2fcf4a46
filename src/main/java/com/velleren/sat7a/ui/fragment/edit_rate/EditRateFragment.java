/*
 * Shows an existing client review of a driver so it can be edited, and passes the changed values
 * to EditRatePresenter. onCreateView reads the review, client name, distance and driver id from
 * the fragment arguments and fills in the form. The save button sends the review key, the name,
 * the comment, the rating and a device id to the presenter. The presenter reports back through
 * onEditRateSuccess or onEditRateFailed. On success a toast is shown and the back stack is popped.
 */
package com.velleren.sat7a.ui.fragment.edit_rate;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentAddRateBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.DriverReviews;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;

import es.dmoral.toasty.Toasty;

public class EditRateFragment extends BaseFragment implements EditRateContract.EditRateView {

    private FragmentAddRateBinding binding;
    EditRatePresenter presenter;
    String name;
    String distance;
    String device_id;
    String driverId;
    /**
     * The review being edited, taken from the 'driverReviews' argument. Its key selects which
     * review node the presenter overwrites.
     */
    DriverReviews driverReviews;

    public static EditRateFragment newInstance() {
        return new EditRateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAddRateBinding.inflate(inflater, container, false);
        presenter = new EditRatePresenter(this, getActivity());
        // Pseudo device id built from the lengths of the build properties
        device_id = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);
        // All four values come from the arguments bundle. Without arguments they stay null, and
        // the name and distance are then not shown.
        if (getArguments()!=null){
            driverReviews =(DriverReviews) getArguments().getSerializable("driverReviews");
            name = getArguments().getString("name");
            distance = getArguments().getString("distance");
            driverId = getArguments().getString("driverId");

        }
        if (name != null && name.length() > 0) {
            binding.txtName.setText(name);
        }
        if (distance != null && distance.length() > 0) {
           // The distance text follows the saved language. "en" gives the English wording, and any
           // other value gives the Arabic wording, both built around the same km figure.
           if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en"))
            binding.txtDistance.setText("It's " + distance + " km away");
           else {
               binding.txtDistance.setText(" يبعد عنك "+ distance +" كيلو متر ");
           }
        }
        // Prefills the form from the stored review. The stored rate is a string that is parsed
        // back to a float, so "3.5" shows three and a half stars.
        binding.edittxtComment.setText(driverReviews.getClientComment());
        binding.edittxtName.setText(driverReviews.getClientName());
        binding.ratingBar.setRating(Float.parseFloat(driverReviews.getClientRate()));
        binding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving needs a non-blank name, a non-blank comment and a rating above zero.
                // Otherwise only an error toast is shown.
                if (binding.edittxtName.getText().toString().trim().length() > 0 &&
                        binding.edittxtComment.getText().toString().trim().length() > 0 &&
                        binding.ratingBar.getRating() > 0) {

                    // The name is trimmed but the comment is sent as typed. The float rating
                    // becomes text by concatenation, so 4.0f is sent as "4.0".
                    presenter.editReview(driverId,
                            driverReviews.getKey(),
                            binding.edittxtName.getText().toString().trim(),
                            binding.edittxtComment.getText().toString(),
                            binding.ratingBar.getRating() + "",

                            device_id);

                } else {
                    Toasty.error(getActivity(), getString(R.string.add_comment), Toast.LENGTH_SHORT).show();

                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onEditRateSuccess() {
        // Does nothing once the activity is gone or finishing. The toast and the navigation are
        // posted to the UI thread because the presenter calls back from a listener.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toasty.success(getActivity(), getString(R.string.review_edited), Toast.LENGTH_SHORT).show();
                    if (mListener != null) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
            });
        }
    }

    @Override
    public void onEditRateFailed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title each time the fragment resumes, as long as a host listener is
        // attached.
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.edit_review));
        }
    }
}
