/*
 * Applies the language stored through SharedPrefsHelper to the application context.
 * attachBaseContext wraps the base context before the framework uses it, and
 * onConfigurationChanged applies the stored language again after each configuration change.
 */
package com.velleren.sat7a;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.utils.Util;
import com.google.firebase.FirebaseApp;

import java.util.Locale;

public class App extends Application {
    private Locale locale = null;
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
    @Override
    protected void attachBaseContext(Context base) {
        String lang = SharedPrefsHelper.getInstance().getLanguage(base);
        // The language is read from base because this application's own context is not attached
        // until the super call below runs.
        Context configurationContext = Util.setLocale(base,lang);
        super.attachBaseContext(configurationContext);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        String lang = SharedPrefsHelper.getInstance().getLanguage(this);
       Util.setLocale(this,lang);
    }


}
