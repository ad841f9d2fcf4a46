/*
 * A Material TextInputEditText that chooses its typeface at construction: R.font.myriad when the
 * default locale's language is English, otherwise R.font.stcregular. All three constructors call
 * initFont, so a field inside a TextInputLayout gets the same font whether it is inflated or built
 * in code.
 */
package com.velleren.sat7a.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.velleren.sat7a.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

public class TextInputEditTextWithFont extends TextInputEditText {

    public TextInputEditTextWithFont(Context context) {

        super(context);
        //gets called if programmatically instantiated
        initFont();
    }


    public TextInputEditTextWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public TextInputEditTextWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }



    private void initFont() {

        Typeface myTypeface=null;

        // The language code is compared only once, so any English region gets myriad, and changing
        // the locale later leaves existing fields as they are.
        if(Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage()))
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.myriad);

        else
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.stcregular);

        setTypeface(myTypeface);
    }
}
