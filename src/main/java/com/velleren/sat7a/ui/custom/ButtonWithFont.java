/*
 * A button that picks its typeface from the default locale at construction: R.font.myriad for
 * English, R.font.stcregular for any other language. All three constructors call initFont, so XML
 * inflation and code creation behave the same.
 */
package com.velleren.sat7a.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.velleren.sat7a.R;

import java.util.Locale;

public class ButtonWithFont extends AppCompatButton {

    public ButtonWithFont(Context context) {

        super(context);
        //gets called if programmatically instantiated
        initFont();
    }

    public ButtonWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public ButtonWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    private void initFont() {

        Typeface myTypeface=null;

        // new Locale("en").getLanguage() is "en", so any English variant, such as en_US, gets
        // myriad. Because the locale is read only once, later locale changes leave existing
        // buttons unchanged.
        if(Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage()))
           myTypeface= ResourcesCompat.getFont(getContext(), R.font.myriad);

        else
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.stcregular);

        setTypeface(myTypeface);
    }
}
