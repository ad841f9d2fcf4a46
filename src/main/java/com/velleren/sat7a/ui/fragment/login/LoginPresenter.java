/*
 * Checks driver login details against the Firebase Realtime Database and, on a match, caches the
 * driver's profile in SharedPrefsHelper. onLoginClicked rejects an empty phone or password through
 * the view. checkUser then queries drivers whose driverPhone equals the country code followed by
 * the phone. Each matching record's password is compared as a string. A match stores the profile,
 * sets the logged-in flag and calls onLoginSuccess. A wrong password, no match or a cancelled
 * query each end in an error message.
 */
package com.velleren.sat7a.ui.fragment.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velleren.sat7a.R;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import es.dmoral.toasty.Toasty;

public class LoginPresenter implements LoginContract.LoginPresenter {
    private LoginContract.LoginView view;
    private Context context;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;


    public LoginPresenter(LoginContract.LoginView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onLoginClicked(String phone, String password,String countryCode) {
        // The phone is checked before the password, so when both are empty only the phone error is
        // shown.
        if (TextUtils.isEmpty(phone)) {
            view.displayError(context.getString(R.string.validation_error_empty_phone));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.displayError(context.getString(R.string.validation_error_empty_password));
            return;
        }
        checkUser(phone, password,countryCode);

    }

    void checkUser(String phone, String password,String countryCode) {
        // The stored phone must include the dialing code. For example, "+966" and "500000000" are
        // looked up as "+966500000000".
        Query query = FirebaseDatabase.getInstance().getReference("drivers")
                .orderByChild("driverPhone").equalTo(countryCode+phone);

        // Reads the matching records once instead of keeping a live listener.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot datasnapshot) {
                String code = "";
                if (datasnapshot != null && datasnapshot.getValue() != null) {

                    // Every driver with this phone is checked, and each record produces its own
                    // success or error toast.
                    for (DataSnapshot data : datasnapshot.getChildren()) {
                        Log.d("userrr", data.getKey() + "  ");
                        code = code.concat(data.getKey());
                        // The stored password is compared through toString with exact case. A
                        // missing password field counts as a mismatch.
                        if (data.child("password").getValue() != null && data.child("password").getValue().toString().equals(password)) {

                            SharedPrefsHelper.getInstance().setLoginUserPhone(context, phone);
                            // Values become text by concatenation, so a missing child is saved as
                            // the string "null".
                            SharedPrefsHelper.getInstance().setLoginUserName(context, data.child("driverName").getValue() + "");
                            SharedPrefsHelper.getInstance().setServices(context, data.child("driverService").getValue() + "");
                            SharedPrefsHelper.getInstance().setAvailable(context, data.child("driverStatus").getValue() + "");
                            SharedPrefsHelper.getInstance().setLoginUserId(context, data.getKey());
                            SharedPrefsHelper.getInstance().setServiceType(context, data.child("driverServiceType").getValue() + "");
                            // The number is trimmed only when it is longer than four characters
                            // and contains either code. In that case the first four characters are
                            // dropped, so "+97312345678" is saved as "12345678". Otherwise the raw
                            // value is saved as text.
                            String whatsapp=data.child("driverWhatsapp").getValue() != null ? data.child("driverWhatsapp").getValue().toString() : null;
                            // Strip the country code prefix from the stored number
                            if (whatsapp!=null&&whatsapp.length()>4&&(whatsapp.contains("+973")||whatsapp.contains("+966"))) {
                                SharedPrefsHelper.getInstance().setWhatsappNumber(context, whatsapp.substring(4));
                            }else {
                                SharedPrefsHelper.getInstance().setWhatsappNumber(context, data.child("driverWhatsapp").getValue()+"");

                            }

                            SharedPrefsHelper.getInstance().setLoginUserPassword(context, password);

                            Log.d("userrr", SharedPrefsHelper.getInstance().getLoginUserName(context) + "   " + SharedPrefsHelper.getInstance().getLoginUserPhone(context) + "  " + SharedPrefsHelper.getInstance().isAvailable(context) + "  " + SharedPrefsHelper.getInstance().getServices(context) + "   " + SharedPrefsHelper.getInstance().getLoginUserId(context) + SharedPrefsHelper.getInstance().getWhatsappNumber(context) + "  " + SharedPrefsHelper.getInstance().getServiceType(context));
                            // The logged-in flag is set only after all profile fields are saved.
                            // The view is then told to leave the login screen.
                            SharedPrefsHelper.getInstance().setLoggedIn(context, true);
                            view.onLoginSuccess();
                            Toasty.success(context, context.getString(R.string.logged_id), Toast.LENGTH_SHORT).show();
                        }else {
                            Toasty.error(context, context.getString(R.string.password_incorrect), Toast.LENGTH_SHORT).show();

                        }

                    }

                } else {
                    // When no record has this phone, the login-failed toast is shown rather than
                    // the wrong-password one.
                    Toasty.error(context, context.getString(R.string.logged_failed), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled or refused read is reported through the view as a generic error.
                view.displayError(context.getString(R.string.something_wrong));
            }

        });


    }


}
