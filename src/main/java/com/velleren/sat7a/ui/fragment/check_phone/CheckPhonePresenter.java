/*
 * Checks whether a typed phone number belongs to a registered driver by querying the Firebase
 * "drivers" node once. The dial code stored in SharedPrefsHelper is prepended to the number; a
 * match saves the user's phone and id and reports success to the view, while a miss or a failed
 * query shows an error.
 */
package com.velleren.sat7a.ui.fragment.check_phone;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.velleren.sat7a.R;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import es.dmoral.toasty.Toasty;

public class CheckPhonePresenter implements CheckPhoneContract.CheckPhonePresenter {


    private CheckPhoneContract.CheckPhoneView view;

    private Context context;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;


    public CheckPhonePresenter(CheckPhoneContract.CheckPhoneView view, Context context) {
        this.view = view;
        this.context = context;


    }

    @Override
    public void onLoginClicked(final String phone) {
        // TextUtils.isEmpty also treats null as empty, so no query is made for either.
        if (TextUtils.isEmpty(phone)) {
            view.displayError(context.getString(R.string.validation_error_empty_phone));
        } else {
            checkUser(phone);
        }

    }


    void checkUser(final String phone) {
        // Matches driverPhone against the full number, a stored code such as "+966" followed by
        // the typed digits; the single-value listener reads once and then detaches.
        FirebaseDatabase.getInstance().getReference("drivers").orderByChild("driverPhone").equalTo(SharedPrefsHelper.getInstance().getCountryCode(context) + phone).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot != null && dataSnapshot.getValue() != null) {
                    String userId = "";
                    // The children are the matching drivers keyed by id; each one stores the typed
                    // phone without its code and the child key as login id, and calls
                    // onLoginSuccess once per match.
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        Log.d("userrr", child.getKey()+"  ");
                        userId = userId.concat(child.getKey()); //get only id
                        SharedPrefsHelper.getInstance().setLoginUserPhone(context, phone);

                        SharedPrefsHelper.getInstance().setLoginUserId(context, child.getKey());
                        view.onLoginSuccess();

                    }
                } else {
                    // A miss shows the toast directly with the presenter's context rather than
                    // through the view.
                    Toasty.error(context, context.getString(R.string.logged_failed), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                view.displayError(context.getString(R.string.something_wrong));
            }
        });

    }


}
