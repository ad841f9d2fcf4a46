/*
 * Validates a new password and writes it to the signed-in driver's record in Firebase Realtime
 * Database. onLoginClicked rejects an empty string with an error message. Otherwise checkUser
 * reads the stored user id and sets drivers/<id>/password to the value as given. The view hears of
 * success only from the write's success listener.
 */
package com.velleren.sat7a.ui.fragment.update_password;

import android.content.Context;
import android.text.TextUtils;

import com.velleren.sat7a.R;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class UpdatePasswordPresenter implements UpdatePasswordContract.UpdatePasswordPresenter{

    private UpdatePasswordContract.UpdatePasswordView view;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    private Context context;

    public UpdatePasswordPresenter(UpdatePasswordContract.UpdatePasswordView view, Context context) {
        this.view = view;
        this.context =context;
    }

    @Override
    public void onLoginClicked(String password) {
        if (TextUtils.isEmpty(password)) {
            view.displayError(context.getString(R.string.validation_error_empty_password));
        } else
            checkUser(password);
    }

    void checkUser(String password) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();

        // With no stored id, or an empty one, nothing is written and the view gets no callback, so
        // the screen stays as it is.
        if(SharedPrefsHelper.getInstance().getLoginUserId(context) != null
                && SharedPrefsHelper.getInstance().getLoginUserId(context).length()>0){
            reference.child("drivers").child(SharedPrefsHelper.getInstance().getLoginUserId(context))
                    .child("password").setValue(password).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            view.onLoginSuccess();
                        }
                    });
            }
    }

}
