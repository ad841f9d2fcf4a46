/*
 * Loads the notification list from the API for the device locale and reports the outcome to the
 * view. The request runs on the IO scheduler and delivers on the main thread. The raw string
 * response is cut to start at its first '{', parsed with Gson into a NotificationResponse, and its
 * data list is handed to the view. A parse failure, missing data or a stream error becomes the
 * generic something-wrong message. onDestroy disposes the Disposable captured on subscribe.
 */
package com.velleren.sat7a.ui.fragment.notification;

import android.content.Context;

import com.velleren.sat7a.R;
import com.velleren.sat7a.network.models.NotificationResponse;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.utils.Util;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationPresenter implements NotificationContract.NotificationPresenter {
    private Context context;
    private NotificationContract.NotificationView view;
    private String language;
    private APIService apiHelper;
    private Disposable disposable;

    public NotificationPresenter(Context context, NotificationContract.NotificationView view) {
        this.context = context;
        this.view = view;
        // The locale is read once here and reused by every fetch.
        language = Util.getLocale(context);
        apiHelper = APIServiceHelper.getInstance();
    }

    @Override
    public void fetchNotifications() {
        apiHelper.getNotifications(language)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel the request. It is only set once
                        // fetchNotifications has subscribed.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        // Drop any text the server sends before the JSON object
                        int start = s.indexOf('{');
                        StringBuilder sb = new StringBuilder(s);
                        // Example: for the response ok{"data":[]} the two leading characters are
                        // removed. A response that starts with '{' or has none is left unchanged,
                        // because indexOf returns 0 or -1.
                        if (start > 0) {
                            sb.delete(0, start);
                        }
                        s = sb.toString();



                        try {
                            NotificationResponse response = new Gson().fromJson(s, NotificationResponse.class);
                            // A null response counts as a failure, and Gson returns null for an
                            // empty body. A null data field also counts as a failure. An empty
                            // data list is passed on as a success.
                            if (response != null && response.getData() != null) {
                                view.onNotificationListReturnedSuccessfully(response.getData());
                            } else {
                                view.onNotificationListFailed(context.getString(R.string.something_wrong));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.onNotificationListFailed(context.getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and stream errors reach the view as the same generic message,
                        // not the exception text.
                        view.onNotificationListFailed(context.getString(R.string.something_wrong));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
    }
}
