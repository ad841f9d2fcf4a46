/*
 * Builds a copy of a context whose configuration carries another locale, through the static wrap
 * factory, and returns it in this wrapper type.
 */
package com.velleren.sat7a.ui.custom;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources use the given locale, for attachBaseContext.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale newLocale) {
        // Copies the current configuration, so setting the locale changes only the new
        // configuration context and not the resources of the context passed in.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(newLocale);
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }
}
