package com.velleren.sat7a.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.velleren.sat7a.local.SharedPrefsHelper;

import java.util.Locale;

public class Util {

    /**
     * Makes lang the default locale, applies it to the context's resources and returns a context
     * that carries it.
     */
    public static Context setLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }

    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * The language code sent to the backend as "lang": the stored app language.
     */
    public static String getLocale(Context context) {
        return SharedPrefsHelper.getInstance().getLanguage(context);
    }
}
