/*
 * Lets the user type a new password and submit it through the presenter. Tapping the button hides
 * the keyboard, trims the text and passes it on. The presenter calls displayError for an empty
 * value, or onLoginSuccess once the write succeeds. onLoginSuccess shows a success toast and
 * replaces this screen with the login fragment through the host listener. The toolbar title is
 * refreshed on every resume.
 */
package com.velleren.sat7a.ui.fragment.update_password;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentUpdatePasswordBinding;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;
import com.velleren.sat7a.ui.fragment.login.LoginFragment;

import es.dmoral.toasty.Toasty;

public class UpdatePasswordFragment extends BaseFragment implements UpdatePasswordContract.UpdatePasswordView {

    private FragmentUpdatePasswordBinding binding;
    UpdatePasswordPresenter presenter;

    public UpdatePasswordFragment() {
    }

    public static UpdatePasswordFragment newInstance() {
        UpdatePasswordFragment fragment = new UpdatePasswordFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUpdatePasswordBinding.inflate(inflater, container, false);

        // The presenter gets the activity as its context and uses it to read strings and the
        // stored user id.
        presenter = new UpdatePasswordPresenter(this, getActivity());

        binding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while hiding the keyboard is swallowed, for example when no view
                // has focus, so the submit below still runs.
                try {
                    InputMethodManager inputManager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Because the text is trimmed, a password made only of spaces arrives empty and
                // the presenter rejects it.
                presenter.onLoginClicked(binding.edittxtPassword.getText().toString().trim());
            }
        });

        return binding.getRoot();
    }

    @Override
    public void displayError(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoginSuccess() {
        // The toast and the navigation are skipped when the activity is gone or finishing, since
        // both need a live activity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.success(getActivity(), getString(R.string.password_updated), Toast.LENGTH_SHORT).show();
            if (mListener != null) {
                LoginFragment fragment = LoginFragment.newInstance();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    mListener.replaceFragment(fragment, getActivity().getResources().getString(R.string.logiin));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.update_password));
        }
    }
}
