/*
 * A radio button that sets its typeface once at construction: R.font.myriad when the default
 * locale's language is English, otherwise R.font.stcregular. All three constructors route through
 * initFont, so XML inflation and code creation give the same result.
 */
package com.velleren.sat7a.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import com.velleren.sat7a.R;

import java.util.Locale;

public class CustomRadioBtn extends AppCompatRadioButton {


    public CustomRadioBtn(Context context) {
        super(context);
        //gets called if programmatically instantiated
        initFont();
    }

    public CustomRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public CustomRadioBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }


    private void initFont() {
        Typeface myTypeface=null;

        // Only the language code is compared, so en_US and en_GB both choose myriad. Because the
        // check runs once, existing buttons keep their font after the locale changes.
        if(Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage()))
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.myriad);

        else
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.stcregular);

        setTypeface(myTypeface);
    }
}
