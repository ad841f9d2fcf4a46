/*
 * Shows the text of the first terms entry from a network response in a single text view. The
 * presenter is created and asked for data in onCreateView, and the result arrives through the view
 * callbacks. onDestroyView tells the presenter to dispose its subscription, so no callback reaches
 * a view whose layout is torn down.
 */
package com.velleren.sat7a.ui.fragment.terms_and_conditions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentTermsBinding;
import com.velleren.sat7a.network.responses.ContactUsResponse;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;

public class TermsFragment extends BaseFragment implements TermsContract.TermsView {

    TermsPresenter presenter;
    FragmentTermsBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTermsBinding.inflate(inflater, container, false);

        presenter = new TermsPresenter(this, getContext());

        presenter.getData();
        return binding.getRoot();
    }


    public static TermsFragment newInstance() {
        TermsFragment fragment = new TermsFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.terms));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This call must come after getData, since the presenter's disposable is only set once a
        // subscription has started.
        presenter.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }


    @Override
    public void onGetDataSuccess(ContactUsResponse response) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Only the first terms entry is shown; a null or empty list leaves the layout's
            // default text.
            if (response != null && response.getTerms() != null && !response.getTerms().isEmpty()) {
                if (response.getTerms().get(0) != null && response.getTerms().get(0).getName().length() > 0) {
                    binding.txtContent.setText(response.getTerms().get(0).getName());
                }
            }
        }
    }

    @Override
    public void onGetDataFailed() {

    }
}
