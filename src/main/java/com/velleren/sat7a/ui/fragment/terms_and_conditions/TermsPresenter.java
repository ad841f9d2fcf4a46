/*
 * Loads the terms text for the locale string read at construction and hands the result to the
 * view. getData subscribes on an IO thread, observes on the main thread and keeps the subscription
 * handle, which onDestroy disposes to stop delivery after the view is gone. A response with
 * success code 1 reaches onGetDataSuccess; a null response, any other code or an error reaches
 * onGetDataFailed.
 */
package com.velleren.sat7a.ui.fragment.terms_and_conditions;

import android.content.Context;

import com.velleren.sat7a.network.responses.ContactUsResponse;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TermsPresenter implements TermsContract.TermsPresenter {

    TermsContract.TermsView view;
    Context context;
    APIService apiHelper;
    private String language;
    /**
     * Set in onSubscribe during getData; a second getData call overwrites it, so only the latest
     * subscription is held here.
     */
    private Disposable disposable;


    TermsPresenter(TermsContract.TermsView view, Context context) {
        this.view = view;
        this.context = context;
        apiHelper = APIServiceHelper.getInstance();
        this.language = Util.getLocale(context);
    }

    @Override
    public void getData() {
        apiHelper.getTerms(language).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ContactUsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the handle is what lets onDestroy cancel a request that is still
                        // in flight.
                        disposable = d;
                    }

                    @Override
                    public void onNext(ContactUsResponse response) {
                        if (response != null) {
                            if (response.getSuccess() == 1) {
                                view.onGetDataSuccess(response);
                            } else {
                                view.onGetDataFailed();
                            }
                        } else {
                            view.onGetDataFailed();
                        }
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

    void onDestroy() {
        disposable.dispose();
    }

}
