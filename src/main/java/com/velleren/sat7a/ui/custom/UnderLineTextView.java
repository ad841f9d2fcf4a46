/*
 * A text view that always draws underlined text and picks its typeface at construction:
 * R.font.myriad for an English default locale, otherwise R.font.stcregular. Each constructor sets
 * the underline and then calls initFont, so inflated and code-built views look alike.
 */
package com.velleren.sat7a.ui.custom;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.velleren.sat7a.R;

import java.util.Locale;

public class UnderLineTextView extends AppCompatTextView {
    /**
     * Holds the constructor's context. initFont reads getContext() instead.
     */
    private Context context;
    public UnderLineTextView(Context context) {

        super(context);
        this.context = context;
        // OR-ing the flag keeps any paint flags already set, such as anti-aliasing, while adding
        // the underline. Assigning the flag alone would clear them.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        //gets called if programmatically instantiated
        initFont();
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        initFont();
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        initFont();
    }

    private void initFont() {

        Typeface myTypeface=null;

        // The language code is compared once, so a later locale change does not restyle this view.
        if(Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage()))
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.myriad);


        else
            myTypeface= ResourcesCompat.getFont(getContext(), R.font.stcregular);

        setTypeface(myTypeface);
    }
}
