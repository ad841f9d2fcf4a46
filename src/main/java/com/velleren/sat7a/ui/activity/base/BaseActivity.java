/*
 * Base for the app's screens that applies the saved language before any layout is built.
 * attachBaseContext wraps the context in the chosen locale. onCreate then sets the process default
 * locale and resource configuration before calling super, sets the window's layout direction, and
 * finally hands control to the subclass through initUI.
 */
package com.velleren.sat7a.ui.activity.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velleren.sat7a.R;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.ui.custom.ContextWrapper;
import com.velleren.sat7a.utils.Util;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        Util.setLocale(this, SharedPrefsHelper.getInstance().getLanguage(this));

        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and initUI.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Locale myLocale;
        // getLanguage must return a non-null code, since equals is called on it. ar is mapped to
        // Arabic for Egypt, and any other code is used as a bare language.
        String lang = SharedPrefsHelper.getInstance().getLanguage(this);


        if (lang.equals("ar")) {
            myLocale = new Locale("ar", "EG");
        } else {
            myLocale = new Locale(lang);
        }


        fixupLocale(this, myLocale);


        super.onCreate(savedInstanceState);
        boolean rtl = Util.isRTL(this);
        getWindow().getDecorView().setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        initUI();
    }

    /**
     * Sets the given locale as default and applies it to the context's resources.
     */
    public static void fixupLocale(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();


        getLocale(conf);
        // The default locale is process-wide, so it also affects later readers of
        // Locale.getDefault, such as the Geocoder in the main screen.
        Locale.setDefault(locale);
        conf = new Configuration(conf);
        conf.setLocale(locale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    @SuppressWarnings("deprecation")
    private static Locale getLocale(Configuration conf) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return conf.getLocales().get(0);
        } else {
            return conf.locale;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {


        // Runs before onCreate, so the same language mapping is repeated here, and both places
        // must stay in step.
        String lang = SharedPrefsHelper.getInstance().getLanguage(newBase);
        Locale myLocale;
        if (lang.equals("ar")) {
            myLocale = new Locale("ar", "EG");
        } else {
            myLocale = new Locale(lang);
        }
        super.attachBaseContext(ContextWrapper.wrap(newBase, myLocale));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    protected abstract void initUI();

    protected void setToolbarTitle(String title, Toolbar toolbar) {
        // Does nothing unless the toolbar exists and holds a view with the title id. The action
        // bar's own title is blanked so only that view shows text.
        if (toolbar != null && toolbar.findViewById(R.id.title) != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            ((TextView) toolbar.findViewById(R.id.title))
                    .setText(title);
        }
    }
}
