/*
 * A Material TabItem subclass that only forwards its two constructors to the parent and adds no
 * styling or behaviour of its own.
 */
package com.velleren.sat7a.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabItem;

public class CustomTabItem extends TabItem {
    public CustomTabItem(Context context) {
        super(context);
    }

    public CustomTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
