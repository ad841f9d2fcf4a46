/*
 * A checkbox that sets its label typeface at construction: R.font.myriad_bold when the default
 * locale's language is English, otherwise R.font.stcregular. Each constructor calls initFont, so
 * inflated and code-built instances match.
 */
package com.velleren.sat7a.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import com.velleren.sat7a.R;

import java.util.Locale;

public class CustomCheckBox extends AppCompatCheckBox {

    public CustomCheckBox(Context context) {
        super(context);
        //gets called if programmatically instantiated
        initFont();
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    private void initFont() {

        Typeface myTypeface = null;

        // Only the language code is compared, so every English region gets the bold font. A locale
        // change after construction does not restyle this box.
        if(Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage()))
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.myriad_bold);

        else
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.stcregular);
        setTypeface(myTypeface);
    }
}
