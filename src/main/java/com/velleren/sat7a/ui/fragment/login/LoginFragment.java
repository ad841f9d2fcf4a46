/*
 * Shows the driver login form and passes the country code, phone and password to LoginPresenter.
 * The user picks the country code in a dialog opened from the language card, and it is kept in
 * country_id and in SharedPrefsHelper. Login is refused until a code is chosen. The presenter
 * answers through displayError, which shows an error toast, or onLoginSuccess, which opens
 * MainActivity and finishes the current activity. A separate link opens CheckPhoneFragment so the
 * password can be updated.
 */
package com.velleren.sat7a.ui.fragment.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentLoginBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;
import com.velleren.sat7a.ui.fragment.check_phone.CheckPhoneFragment;

import es.dmoral.toasty.Toasty;

public class LoginFragment extends BaseFragment implements LoginContract.LoginView {

    private FragmentLoginBinding binding;
    LoginPresenter presenter;

    /**
     * Holds the dialing code chosen in the country dialog, either "+973" or "+966". It stays null
     * until a choice is made, and login is blocked while it is null.
     */
    String country_id;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        presenter = new LoginPresenter(this, getActivity());

        binding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login needs a chosen country code. Without one, an error toast asks for it and
                // nothing is sent.
                if (country_id!=null&&country_id.length()>0) {

                    // Hides the soft keyboard before the request. Any exception is ignored, for
                    // example when no view has focus, so login still goes ahead.
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    // The phone and password are trimmed here. The presenter checks them for
                    // emptiness and joins the country code in front of the phone.
                    presenter.onLoginClicked(binding.edittxtPhone.getText().toString().trim(),
                            binding.edittxtPassword.getText().toString().trim(), country_id);
                }else {
                    Toasty.error(getActivity(), getString(R.string.please_country), Toast.LENGTH_SHORT).show();

                }

            }
        });

        binding.txtviewUpdatePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation goes through the host listener, so nothing happens when the listener
                // is absent or the activity is finishing.
                if (mListener != null) {
                    CheckPhoneFragment checkPhoneFragment = CheckPhoneFragment.newInstance();
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        mListener.replaceFragment(checkPhoneFragment, getActivity().getResources().getString(R.string.verification));
                    }

                }
            }
        });
        binding.cardLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be cancelled, so it closes only when one of the two countries
                // is tapped.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.select_country);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                final TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(getResources().getString(R.string.select_country));
                TextView bahrain = (TextView) dialog.findViewById(R.id.bahrain);
                TextView saudi = (TextView) dialog.findViewById(R.id.saudi);



                bahrain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        text.setText(getString(R.string.bahrain));
                        dialog.dismiss();
                        // The code is kept in this fragment for the next login and is also saved
                        // in shared preferences.
                        country_id="+973";
                        SharedPrefsHelper.getInstance().setCountryCode(getActivity(),country_id);

                    }
                });
                saudi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        text.setText(getString(R.string.saudi));
                        dialog.dismiss();
                        country_id="+966";
                        SharedPrefsHelper.getInstance().setCountryCode(getActivity(),country_id);
                    }
                });
                dialog.show();

            }
        });

        return binding.getRoot();
    }

    @Override
    public void displayError(String error) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoginSuccess() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Opening MainActivity also needs a host listener. Finishing the current activity
            // removes the login screen from the back stack.
            if (mListener != null) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();

                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the login title on the toolbar each time the fragment resumes.
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.logiin));
        }
    }

}
