/*
 * Fetches the about content on an IO thread and delivers it to the view on the main thread. A
 * missing response, a success flag other than 1, or a stream error all go to the failure callback.
 * The request's Disposable is kept so the owner can cancel it through onDestroy.
 */
package com.velleren.sat7a.ui.fragment.about_us;

import android.content.Context;

import com.velleren.sat7a.network.responses.AboutResponse;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AboutUsPresenter implements AboutUsContract.AboutUsPresenter {

    AboutUsContract.AboutUsView view;
    Context context;
    APIService apiHelper;
    private String language;
    private Disposable disposable;

    AboutUsPresenter(AboutUsContract.AboutUsView view, Context context){
        this.view = view;
        this.context = context;
        apiHelper = APIServiceHelper.getInstance();
        // The locale is read once here, so a language change reaches requests only through a new
        // presenter.
        language = Util.getLocale(context);
    }

    @Override
    public void getAbout() {
        // subscribeOn puts the network call on the IO scheduler wherever it sits in the chain,
        // while observeOn makes the callbacks below run on the main thread, where the view may
        // touch its widgets.
        apiHelper.getAbout(language).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<AboutResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(AboutResponse response) {
                if(response != null){
                    if(response.getSuccess() == 1){
                        view.onGetAboutSuccess(response);
                    } else {
                        view.onGetAboutFailed();
                    }
                } else {
                    view.onGetAboutFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onGetAboutFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Relies on getAbout having run first, since disposable is only assigned in onSubscribe.
     */
    void onDestroy() {
        disposable.dispose();
    }
}
