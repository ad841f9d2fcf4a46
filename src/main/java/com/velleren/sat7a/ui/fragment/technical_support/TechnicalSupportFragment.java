/*
 * Shows the title and number of the first support entry from a network response in two text views.
 * The fragment creates its presenter and starts the request in onCreateView, then receives the
 * outcome through the view callbacks. The host listener sets the toolbar title on each resume, and
 * a failure leaves the layout as it was inflated.
 */
package com.velleren.sat7a.ui.fragment.technical_support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentTechnicalSupportBinding;
import com.velleren.sat7a.network.responses.TechnicalResponse;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;

public class TechnicalSupportFragment extends BaseFragment implements TechnicalSupportContract.TechnicalSupportView {

    TechnicalSupportPresenter presenter;
    FragmentTechnicalSupportBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment returns the root and the framework adds
        // it to the container.
        binding = FragmentTechnicalSupportBinding.inflate(inflater, container, false);

        presenter = new TechnicalSupportPresenter(this, getContext());

        // The request starts only after binding exists, because the success callback writes into
        // its text views.
        presenter.getData();
        return binding.getRoot();
    }


    public static TechnicalSupportFragment newInstance() {
        TechnicalSupportFragment fragment = new TechnicalSupportFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.technical));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onGetDataSuccess(TechnicalResponse response) {
        // Skips updates once the host activity is gone or finishing, so a late response does not
        // touch a dead screen.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Only the first entry of the support list is used; a null or empty list leaves the
            // default text.
            if (response != null && response.getSupport() != null && !response.getSupport().isEmpty()) {
                if (response.getSupport().get(0) != null && response.getSupport().get(0).getTitle().length()>0) {
                    binding.txt1.setText(response.getSupport().get(0).getTitle());
                }
                if (response.getSupport().get(0) != null && response.getSupport().get(0).getNumber().length()>0) {
                    binding.txt2.setText(response.getSupport().get(0).getNumber());
                }
            }
        }
    }

    @Override
    public void onGetDataFailed() {

    }
}
