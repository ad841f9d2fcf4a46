/*
 * Backs the side menu with data. The stored user's id, name, phone and image come straight from
 * SharedPrefsHelper, using the context held by BasePresenter. changeAvailability writes a driver's
 * offline status to the Firebase Realtime Database. The fragment creates this presenter with
 * itself as the view and calls changeAvailability during logout.
 */
package com.velleren.sat7a.ui.fragment.navigation;

import android.content.Context;

import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.ui.fragment.base.BasePresenter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class NavigationPresenter extends BasePresenter implements NavigationContract.NavigationPresenter {

    private NavigationContract.NavigationView view;
    private APIService apiHelper;

    public NavigationPresenter(NavigationContract.NavigationView view, Context context) {
        super(context);
        this.view = view;
        apiHelper = APIServiceHelper.getInstance();
    }

    @Override
    public void changeAvailability(String key) {
        // Each call starts a new thread for the write. A null or empty key skips the write, so no
        // path is built from a missing id.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DatabaseReference refrence = FirebaseDatabase.getInstance().getReference();
                if (key != null && key.length() > 0) {
                    // Sets drivers/<key>/driverStatus to the string "0", replacing any value
                    // already stored at that node.
                    refrence.child("drivers").child(key).child("driverStatus").setValue("0");
                }
            }
        };
        Thread thread_activity = new Thread(runnable);
        thread_activity.start();

    }

    @Override
    public String getClientId() {
        return SharedPrefsHelper.getInstance().getLoginUserId(context);
    }

    @Override
    public String getLoginUserName() {
        return SharedPrefsHelper.getInstance().getLoginUserName(context);
    }

    @Override
    public String getLoginUserPhone() {
        return SharedPrefsHelper.getInstance().getLoginUserPhone(context);
    }

    @Override
    public String getLoginUserImage() {
        return SharedPrefsHelper.getInstance().getLoginUserImage(context);
    }

}
