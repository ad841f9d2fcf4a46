/*
 * Validates sign-up input, loads the service list, and checks the phone against the drivers node
 * in Firebase Realtime Database before saving the new driver locally. onRegisterClicked stops at
 * the first failed check and shows a matching message. Only when every check passes does checkUser
 * query drivers whose driverPhone equals the country code plus the phone. No match means the
 * fields are written to shared preferences and the view moves on, while a match shows a failure
 * toast. onGetServices forwards a response with success 1 to the view.
 */
package com.velleren.sat7a.ui.fragment.register;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velleren.sat7a.R;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.responses.ServicesResponse;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.utils.Util;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class RegisterPresenter implements RegisterContract.RegisterPresenter {
    private RegisterContract.RegisterView view;
    private Context context;
    private String language;
    private APIService apiHelper;
    /**
     * The locale and API client are fixed here, and every later services request uses this
     * language.
     */
    public RegisterPresenter(RegisterContract.RegisterView view,  Context context) {
        this.view = view;
        this.context = context;
        language = Util.getLocale(context);
        apiHelper = APIServiceHelper.getInstance();

    }

    @Override
    public void onRegisterClicked(String name,  String phone ,String services, boolean availability, ArrayList<String> serviceTypes, String whatsapp , String password , String countryCode) {
        // Checks run in a fixed order and stop at the first failure. For example, an empty name
        // together with an empty phone reports only the name error.
        if (TextUtils.isEmpty(name)) {
            view.displayError(context.getString(R.string.validation_error_empty_name));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            view.displayError(context.getString(R.string.validation_error_empty_phone));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.displayError(context.getString(R.string.validation_error_empty_password));
            return;
        }
        if (TextUtils.isEmpty(services)) {
            view.displayError(context.getString(R.string.validation_error_empty_services));
            return;
        }
        if (TextUtils.isEmpty(whatsapp)) {
            view.displayError(context.getString(R.string.validation_error_empty_whatsapp));
            return;
        }
        // TextUtils.isEmpty is also true for null, which covers the case where no country was ever
        // chosen.
        if (TextUtils.isEmpty(countryCode)) {
            view.displayError(context.getString(R.string.please_country));
            return;
        }
        // Checked last. serviceTypes must not be null, since its size is read directly.
        if (serviceTypes.size()==0) {
            view.displayError(context.getString(R.string.choose_type));
            return;
        }


        // Argument order differs from this method's own: phone comes first in checkUser.
        checkUser(phone, name, services,serviceTypes,whatsapp ,availability  , password , countryCode);
    }
    @Override
    public void onGetServices() {
        apiHelper.getServices(language)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {
                        // A response whose success is not 1 is ignored, and no message reaches the
                        // view.
                        if (servicesResponse != null&&servicesResponse.getSuccess()==1) {
                            view.onGetServicesSuccess(servicesResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures reach the view as the generic message.
                        view.displayError(context.getString(R.string.something_wrong));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    void checkUser(String phone, String name, String services,ArrayList<String> serviceType,String whatsapp , boolean availability , String password ,String countryCode) {
        final DatabaseReference userNode = FirebaseDatabase.getInstance().getReference("drivers");
        // The lookup key is the full number. For example, country code "+966" with phone
        // "500000000" gives "+966500000000".
        Query userQuery = userNode.orderByChild("driverPhone").equalTo(countryCode+phone);
        // A single-value listener reads the matching drivers once, so later database changes do
        // not re-run this check.
        userQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A non-null value means at least one driver already has this phone, and
                // registration stops with a toast.
                if (snapshot != null && snapshot.getValue() != null) {
                    Toasty.error(context, context.getString(R.string.register_failed), Toast.LENGTH_SHORT).show();
                    String key= "";
                    // Each matching child's key is logged and appended to key.
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        Log.d("userrr" , dataSnapshot.getKey()+"  ");
                        key =key.concat(dataSnapshot.getKey());
                    }
                } else {

                    // Nothing is written to the database here. The driver's details go only into
                    // shared preferences.
                    SharedPrefsHelper.getInstance().setLoginUserName(context , name);
                    SharedPrefsHelper.getInstance().setLoginUserPhone(context ,phone);
                    SharedPrefsHelper.getInstance().setServices(context ,services);
                    // The list is stored in its toString form, for example [3, 7].
                    SharedPrefsHelper.getInstance().setServiceType(context , serviceType.toString());
                    SharedPrefsHelper.getInstance().setWhatsappNumber(context , whatsapp);
                    SharedPrefsHelper.getInstance().setLoginUserPassword(context , password);
                    SharedPrefsHelper.getInstance().setCountryCode(context , countryCode);

                    // Availability is stored as the string "1" or "0".
                    if (availability) {
                        SharedPrefsHelper.getInstance().setAvailable(context, "1");

                    } else {
                        SharedPrefsHelper.getInstance().setAvailable(context, "0");
                    }
                    // Called only after every preference has been written.
                    view.onRegisterSuccess();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled query reports the generic message rather than the database error.
                view.displayError(context.getString(R.string.something_wrong));
            }

        });
    }

}
