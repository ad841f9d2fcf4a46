/*
 * Validates the edit-account form, saves it to the driver's node in Firebase Realtime Database and
 * to shared preferences, and fetches the service list for the view. onEditAccountClicked stops at
 * the first empty field and reports it through the view; a valid form is written to Firebase on a
 * background thread and mirrored to local preferences on the calling thread. onGetServices
 * requests services in the app locale and hands a successful response to the view.
 */
package com.velleren.sat7a.ui.fragment.edit_account;

import android.content.Context;
import android.text.TextUtils;

import com.velleren.sat7a.R;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.responses.ServicesResponse;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.utils.Util;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EditAccountPresenter implements EditAccountContract.EditAccountPresenter {

    private EditAccountContract.EditAccountView view;
    private Context context;
    private String language;
    private APIService apiHelper;

    /**
     * The locale is read once here, so later services requests use the language current when the
     * presenter was built.
     */
    public EditAccountPresenter(EditAccountContract.EditAccountView view, Context context) {
        this.view = view;
        this.context = context;
        language = Util.getLocale(context);
        apiHelper = APIServiceHelper.getInstance();
    }

    @Override
    public void onEditAccountClicked(String name, String phone, String services,
                                     boolean isAvailable, List<String> serviceType, String whatsapp, String password) {
        // Checks run in this order and only the first failing one is reported: name, phone,
        // password, services text, WhatsApp, then an empty type list.
        if (TextUtils.isEmpty(name)) {
            view.displayError(context.getString(R.string.validation_error_empty_name));
        } else if (TextUtils.isEmpty(phone)) {
            view.displayError(context.getString(R.string.validation_error_empty_phone));
        }  else if (TextUtils.isEmpty(password)) {
            view.displayError(context.getString(R.string.validation_error_empty_password));
        } else if (TextUtils.isEmpty(services)) {
            view.displayError(context.getString(R.string.validation_error_empty_services));
        } else if (TextUtils.isEmpty(whatsapp)) {
            view.displayError(context.getString(R.string.validation_error_empty_whatsapp));
        } else if (serviceType.size() == 0) {
            view.displayError(context.getString(R.string.choose_type));
        }else {
            // Firebase writes run on a new thread; when no user id is stored nothing is written,
            // and the view then never gets the success callback.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    String userId = SharedPrefsHelper.getInstance().getLoginUserId(context);
                    if (userId != null && userId.length() > 0) {
                        DatabaseReference firebaseDB = FirebaseDatabase.getInstance().getReference();
                        if (isAvailable){
                            // Availability is written as "1" or "0", the same values kept in
                            // preferences.
                            firebaseDB.child("drivers").child(userId).child("driverStatus").setValue("1");
                        }else {
                            firebaseDB.child("drivers").child(userId).child("driverStatus").setValue("0");
                        }

                        firebaseDB.child("drivers").child(userId).child("driverName").setValue(name);
                        // Phone and WhatsApp go to Firebase with the stored country code
                        // prepended, while preferences keep them without it.
                        firebaseDB.child("drivers").child(userId).child("driverPhone").setValue(SharedPrefsHelper.getInstance().getCountryCode(context) + phone);
                        firebaseDB.child("drivers").child(userId).child("driverService").setValue(services);
                        firebaseDB.child("drivers").child(userId).child("driverWhatsapp").setValue(SharedPrefsHelper.getInstance().getCountryCode(context) + whatsapp);
                        firebaseDB.child("drivers").child(userId).child("driverServiceType").setValue(serviceType);
                        firebaseDB.child("drivers").child(userId).child("mobileType").setValue("android");
                        // Only the password write has a success listener, so the view is told of
                        // success once that write succeeds; the earlier writes carry no callback.
                        firebaseDB.child("drivers").child(userId).child("password").setValue(password).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                view.onEditAccountSuccess();
                            }
                        });


                    }
                }
            };
            new Thread(runnable).start();
            // Preferences are updated at once on the calling thread, without waiting for the
            // Firebase writes and even when no user id is stored.
            SharedPrefsHelper.getInstance().setLoginUserName(context,name);
            SharedPrefsHelper.getInstance().setLoginUserPhone(context,phone);
            SharedPrefsHelper.getInstance().setServices(context,services);
            if (isAvailable){
                SharedPrefsHelper.getInstance().setAvailable(context,"1");
            }else {
                SharedPrefsHelper.getInstance().setAvailable(context,"0");
            }
            // Saves the list's toString form, such as "[3, 7, Winch, Local]", which the fragment
            // splits back into items when the screen opens.
            SharedPrefsHelper.getInstance().setServiceType(context,serviceType.toString());
            SharedPrefsHelper.getInstance().setWhatsappNumber(context,whatsapp);
        }
        }
    @Override
    public void onGetServices() {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the view callbacks can update the UI.
        apiHelper.getServices(language).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {
                        // Only a response whose success equals 1 reaches the view; any other
                        // response is dropped without a message.
                        if (servicesResponse != null && servicesResponse.getSuccess() == 1) {
                            view.onGetServicesSuccess(servicesResponse);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Any request error shows the generic failure message instead of the
                        // service list.
                        view.displayError(context.getString(R.string.something_wrong));
                    }

                    @Override
                    public void onComplete() { }
                });
    }
}
