/*
 * Base for the app's fragments. It sets each created view's layout direction from the app's RTL
 * setting and keeps the host activity as a MainActiviyListener while attached.
 */
package com.velleren.sat7a.ui.fragment.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velleren.sat7a.ui.activity.listeners.MainActiviyListener;
import com.velleren.sat7a.utils.Util;

abstract public class BaseFragment extends Fragment {

    protected MainActiviyListener mListener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setLayoutDirection(Util.isRTL(getContext()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves mListener null after the printed
        // ClassCastException, which is why subclasses null-check it before use.
        try {
            mListener = (MainActiviyListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) { mListener = null; }
    }

}
