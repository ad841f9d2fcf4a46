/*
 * Runs Firebase phone verification for a number built from stored preferences, then picks a path
 * from the fragment's arguments once sign-in succeeds. onCreateView starts verification and wires
 * the activate button, and both the automatic completion callback and a typed code end in signIn.
 * The verification id arrives later through onCodeSent and is shared by that callback and the
 * button, so a tap before it arrives only shows an error. createDriver reads every registration
 * value back from SharedPrefsHelper, so those values must be stored before this fragment is shown.
 */
package com.velleren.sat7a.ui.fragment.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentCodeBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.Driver;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;
import com.velleren.sat7a.ui.fragment.update_password.UpdatePasswordFragment;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import es.dmoral.toasty.Toasty;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Checks the code sent to the stored country code + phone. With the argument flag "1" (password
 * reset) it then opens UpdatePasswordFragment; otherwise it creates the driver that
 * RegisterPresenter stored and logs it in.
 */
public class CodeFragment extends BaseFragment {

    private FragmentCodeBinding binding;
    /**
     * Stays null until onCodeSent runs; the button checks it before building a credential.
     */
    private String verificationId;

    public static CodeFragment newInstance() {
        return new CodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCodeBinding.inflate(inflater, container, false);

        String phone = SharedPrefsHelper.getInstance().getCountryCode(getActivity())
                + SharedPrefsHelper.getInstance().getLoginUserPhone(getActivity());
        // Times out after 60 seconds, and the callbacks are tied to the hosting activity.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, getActivity(),
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        // Automatic verification signs in without the user typing or tapping
                        // anything.
                        signIn(credential);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        displayError(e.getMessage());
                    }

                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId = id;
                    }
                });

        binding.btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = binding.pinviewCode.getText().toString().trim();
                // A code typed before the SMS id has arrived is refused the same way as an empty
                // one.
                if (code.isEmpty() || verificationId == null) {
                    displayError(getString(R.string.enter_code));
                    return;
                }
                signIn(PhoneAuthProvider.getCredential(verificationId, code));
            }
        });
        return binding.getRoot();
    }

    private void signIn(PhoneAuthCredential credential) {
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(getActivity(), task -> {
            if (!task.isSuccessful()) {
                displayError(getString(R.string.wrong_code));
            } else if (getArguments() != null && "1".equals(getArguments().getString("flag"))) {
                if (mListener != null) {
                    mListener.replaceFragment(UpdatePasswordFragment.newInstance(), getString(R.string.update_password));
                }
            } else {
                // The driver is written and the logged-in flag set before MainActivity starts, so
                // the new activity already sees a logged-in driver; this activity then finishes so
                // back does not return here.
                createDriver();
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            }
        });
    }

    /**
     * Writes the registered driver under a new key and logs it in. Phone and WhatsApp get the
     * country code, as EditAccountPresenter writes them.
     */
    private void createDriver() {
        Context context = getActivity();
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        String countryCode = prefs.getCountryCode(context);
        String serviceType = prefs.getServiceType(context);
        // Drops the first and last characters and splits on commas with any whitespace around
        // them, so "[1, 3]" becomes "1, 3" and then ["1", "3"]; a stored value shorter than two
        // characters makes substring throw.
        List<String> serviceTypes = Arrays.asList(serviceType.substring(1, serviceType.length() - 1).split("\\s*,\\s*"));
        Driver driver = new Driver(prefs.getLoginUserName(context), countryCode + prefs.getLoginUserPhone(context),
                prefs.getServices(context), prefs.isAvailable(context), prefs.getUserToken(context), "android",
                countryCode + prefs.getWhatsappNumber(context), serviceTypes, prefs.getUserPassword(context));

        // push creates a new child with a unique key made on the device, so getKey below is known
        // at once, before setValue has finished writing.
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("drivers").push();
        reference.setValue(driver);
        // The stored user id is the pushed key, whatever the result of the write.
        prefs.setLoginUserId(context, reference.getKey());
        prefs.setLoggedIn(context, true);
    }

    private void displayError(String message) {
        // Verification and sign-in results arrive asynchronously, so the toast is skipped once the
        // activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toasty.error(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.verification));
        }
    }
}
