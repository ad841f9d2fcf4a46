package com.velleren.sat7a.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.velleren.sat7a.R;

import java.util.Locale;

/**
 * The font follows the default locale's language at creation time. English gets myriad and every
 * other language gets stcregular.
 */
public class TextViewWithFont extends AppCompatTextView {
    public TextViewWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public TextViewWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    public TextViewWithFont(Context context) {
        super(context);
        initFont();
    }

    /**
     * Runs after super, so this typeface replaces any font set by XML attributes.
     */
    private void initFont() {
        Typeface myTypeface;
        if (Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage()))
            myTypeface = ResourcesCompat.getFont(getContext(), R.font.myriad);
        else
            myTypeface = ResourcesCompat.getFont(getContext(), R.font.stcregular);

        setTypeface(myTypeface);
    }
}
