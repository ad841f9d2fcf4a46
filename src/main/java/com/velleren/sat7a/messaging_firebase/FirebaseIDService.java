/*
 * Receives Firebase registration token refreshes and reads the new token from FirebaseInstanceId,
 * writing it only to the debug log; nothing here stores or sends it.
 */
package com.velleren.sat7a.messaging_firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {
    private static Context context;
    private static final String TAG = "FirebaseIDService";

    @Override
    public void onTokenRefresh() {
        //Get hold of the registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        //Log the token
        Log.d("lllllllllllllll","Refreshed token: " + refreshedToken);
    }
}
