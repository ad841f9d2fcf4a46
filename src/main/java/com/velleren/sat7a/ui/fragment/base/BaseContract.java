/*
 * Declares the shared presenter call that returns the client id.
 */
package com.velleren.sat7a.ui.fragment.base;

public interface BaseContract {

    interface BasePresenter {

        String getClientId();
    }
}
