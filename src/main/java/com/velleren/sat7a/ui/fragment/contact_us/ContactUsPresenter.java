/*
 * Loads the contact-us data for the view it was built with and reports either success or failure
 * back to it. The language is read from the context once, in the constructor, and sent with every
 * request.
 */
package com.velleren.sat7a.ui.fragment.contact_us;

import android.content.Context;

import com.velleren.sat7a.network.responses.ContactUsResponse;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ContactUsPresenter implements ContactUsContract.ContactUsPresenter {
    ContactUsContract.ContactUsView view;
    private String language;
    Context context;

    APIService apiHelper;

    ContactUsPresenter(ContactUsContract.ContactUsView view, Context context) {
        this.view = view;
        this.context = context;
        apiHelper = APIServiceHelper.getInstance();
        language = Util.getLocale(context);

    }


    @Override
    public void getData() {
        // subscribeOn(io) runs the request on a background thread and observeOn(mainThread)
        // delivers the callbacks on the main thread, so the view can touch its widgets directly.
        apiHelper.getContactUs(language).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ContactUsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContactUsResponse contactUsResponse) {
                        if (contactUsResponse != null) {
                            // Only a success value of 1 counts as success; any other value, a null
                            // response or an error in onError all go to onGetDataFailed.
                            if (contactUsResponse.getSuccess() == 1)
                                view.onGetDataSuccess(contactUsResponse);
                            else
                                view.onGetDataFailed();
                        } else view.onGetDataFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onGetDataFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
