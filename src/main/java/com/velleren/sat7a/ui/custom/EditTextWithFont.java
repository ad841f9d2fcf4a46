/*
 * An edit text whose typeface, used for both the typed text and the hint, is chosen at
 * construction: R.font.myriad for an English default locale, otherwise R.font.stcregular. Every
 * constructor calls initFont, so inflated and code-built fields match.
 */
package com.velleren.sat7a.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.velleren.sat7a.R;

import java.util.Locale;

public class EditTextWithFont extends AppCompatEditText {

    public EditTextWithFont(Context context) {
        super(context);
        //gets called if programmatically instantiated
        initFont();
    }

    public EditTextWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public EditTextWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }


    private void initFont() {

        Typeface myTypeface=null;

        // The language code is compared once, so any English region gets myriad, and a later
        // locale change leaves existing fields unchanged.
        if(Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage()))
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.myriad);
        else
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.stcregular);

        setTypeface(myTypeface);
    }


}
