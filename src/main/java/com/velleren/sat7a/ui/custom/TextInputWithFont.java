package com.velleren.sat7a.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.velleren.sat7a.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

/**
 * A Material TextInputLayout that sets one typeface at construction: R.font.myriad when the
 * default locale's language is English, otherwise R.font.stcregular. TextInputLayout.setTypeface
 * applies this to the layout's hint and its labels. The edit text placed inside keeps its own
 * typeface, so it must be styled separately.
 */
public class TextInputWithFont extends TextInputLayout {

    public TextInputWithFont(@NonNull Context context) {
        super(context);
        //gets called if programmatically instantiated
        initFont();
    }

    public TextInputWithFont(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public TextInputWithFont(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }


    private void initFont() {

        Typeface myTypeface=null;

        // Only the language code is compared, so every English region takes myriad. Because the
        // check runs once, existing layouts keep their font after a locale change.
        if(Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage()))
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.myriad);
        else
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.stcregular);

        setTypeface(myTypeface);
    }
}
