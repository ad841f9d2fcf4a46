/*
 * Holds a context for subclasses and reads the logged-in user id from SharedPrefsHelper on every
 * getClientId call, without caching it.
 */
package com.velleren.sat7a.ui.fragment.base;

import android.content.Context;

import com.velleren.sat7a.local.SharedPrefsHelper;

public class BasePresenter implements BaseContract.BasePresenter {

    protected Context context;

    public BasePresenter(Context context){
        this.context = context;
    }

    @Override
    public String getClientId() {
        return SharedPrefsHelper.getInstance().getLoginUserId(context);
    }
}
