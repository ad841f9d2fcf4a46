/*
 * Shows a phone entry form whose sign-up button only proceeds after a country has been picked in a
 * modal dialog. Picking a country sets country_id and also saves the dial code to
 * SharedPrefsHelper, where CheckPhonePresenter later reads it to build the full number. The button
 * hides the keyboard and hands the trimmed number to the presenter, which calls back displayError
 * or onLoginSuccess. On success the fragment swaps itself for CodeFragment through the listener
 * inherited from BaseFragment.
 */
package com.velleren.sat7a.ui.fragment.check_phone;

import android.app.Activity;
import android.app.Dialog;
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
import com.velleren.sat7a.databinding.FragmentCheckPhoneBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;
import com.velleren.sat7a.ui.fragment.code.CodeFragment;

import es.dmoral.toasty.Toasty;

public class CheckPhoneFragment extends BaseFragment implements CheckPhoneContract.CheckPhoneView {

    private FragmentCheckPhoneBinding mBinding;
    /**
     * Created in onCreateView with this fragment as its view, so the presenter's results arrive in
     * displayError and onLoginSuccess.
     */
    CheckPhonePresenter presenter;
    /**
     * Dial code chosen in the country dialog; it stays null until the user picks one, which keeps
     * the sign-up button from submitting.
     */
    String country_id;

    public CheckPhoneFragment() {
    }

    public static CheckPhoneFragment newInstance() {
        return new CheckPhoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentCheckPhoneBinding.inflate(inflater, container, false);
        presenter = new CheckPhonePresenter(this, getActivity());

        mBinding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A country must be picked in this fragment's dialog first; otherwise a toast asks
                // for one and nothing is sent.
                if (country_id!=null && country_id.length()>0){
                    try{
                        // getCurrentFocus() returns null when no view has focus; the empty catch
                        // swallows that failure so the login still goes ahead.
                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }catch (Exception e){
                    }
                    presenter.onLoginClicked(mBinding.edittxtPhone.getText().toString().trim());

                }else{
                    Toasty.error(getActivity(), getString(R.string.please_country), Toast.LENGTH_SHORT).show();
                }

            }
        });
        mBinding.cardLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back presses and outside taps cannot close it; only choosing
                // one of the two countries dismisses it.
                dialog.setCancelable(false);


                dialog.setContentView(R.layout.select_country);


                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);

                final TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText(getResources().getString(R.string.select_country));

                final TextView bahrain = (TextView) dialog.findViewById(R.id.bahrain);
                final TextView saudi = (TextView) dialog.findViewById(R.id.saudi);


                bahrain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        text.setText(getString(R.string.bahrain));
                        dialog.dismiss();
                        // Persisted as well as kept in the field, because the presenter reads the
                        // code from SharedPrefsHelper, not from country_id.
                        country_id="+973";
                        SharedPrefsHelper.getInstance().setCountryCode(getActivity(), country_id);
                    }
                });
                saudi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        text.setText(getString(R.string.saudi));
                        dialog.dismiss();
                        country_id="+966";
                        SharedPrefsHelper.getInstance().setCountryCode(getActivity(), country_id);

                    }
                });

                dialog.show();
            }
        });

        return mBinding.getRoot();


    }

    @Override
    public void displayError(String message) {
        // Skips the toast once the fragment is detached or its activity is finishing, since the
        // database callback can arrive late.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getActivity(), message, Toast.LENGTH_SHORT).show();

        }
    }


    @Override
    public void onLoginSuccess() {
        // Opens CodeFragment with a "flag" argument of "1", titled with the verification string;
        // nothing happens without a host listener or a live activity.
        if (getActivity() != null && !getActivity().isFinishing() && mListener != null) {

            CodeFragment fragment = CodeFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("flag", "1");
            fragment.setArguments(bundle);

            if (getActivity() != null && !getActivity().isFinishing())
                mListener.replaceFragment(fragment, getActivity().getResources().getString(R.string.verification));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null)
            mListener.setToolbarTitle(getString(R.string.update_password));
    }

}
