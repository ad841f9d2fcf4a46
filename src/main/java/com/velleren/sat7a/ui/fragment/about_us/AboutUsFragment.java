/*
 * Shows the server's about text: creating the view builds a presenter and starts the request at
 * once, and the presenter calls back into this fragment with the response or a failure. The
 * fragment's lifecycle drives the presenter's, so the subscription is disposed when the view is
 * destroyed, and the toolbar title is set on each resume through the host listener.
 */
package com.velleren.sat7a.ui.fragment.about_us;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentAboutusBinding;
import com.velleren.sat7a.network.responses.AboutResponse;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;

public class AboutUsFragment extends BaseFragment implements AboutUsContract.AboutUsView {

    FragmentAboutusBinding binding;
    AboutUsPresenter presenter;

    /**
     * Inflates without attaching to the container, since the framework adds the returned root
     * itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAboutusBinding.inflate(inflater, container, false);
        presenter = new AboutUsPresenter(this, getContext());
        presenter.getAbout();
        return binding.getRoot();
    }

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.more));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the pending request so no callback reaches this fragment after its view is
        // gone.
        presenter.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onGetAboutSuccess(AboutResponse response) {
        // Writes only the first product's content, and only when the activity is alive and every
        // step down to that content is non-null and non-empty.
        if ( (getActivity() != null && !getActivity().isFinishing()) ) {
            if(response != null){
                if(response.getProduct() != null && !response.getProduct().isEmpty()) {
                    if(response.getProduct().get(0) != null) {
                        if (response.getProduct().get(0).getContent().length() > 0) {
                            binding.txtContent.setText(response.getProduct().get(0).getContent());
                        }
                    }
                }
            }
        }}

    @Override
    public void onGetAboutFailed() {

    }
}
