package com.velleren.sat7a.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view with BoldTextView's font rule: myriad for English, stcregular otherwise.
 */
public class TextViewWithFont extends BoldTextView {
    public TextViewWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextViewWithFont(Context context) {
        super(context);
    }
}
