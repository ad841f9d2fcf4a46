/*
 * Shows the home screen with three buttons. Each button asks the host, through the mListener
 * callback inherited from BaseFragment, to swap in another fragment with a toolbar title: the map
 * location picker, sign-up or login. While this screen is resumed it sets the toolbar title to the
 * home string and hides the back icon. Pausing or stopping shows the back icon again, so the
 * screens opened from here have it.
 */
package com.velleren.sat7a.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentMainBinding;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;
import com.velleren.sat7a.ui.fragment.login.LoginFragment;
import com.velleren.sat7a.ui.fragment.register.RegisterFragment;
import com.velleren.sat7a.ui.fragments.map.MapFragment;

public class MainFragment extends BaseFragment {
    private FragmentMainBinding binding;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment machinery adds the returned root
        // to the container itself.
        binding = FragmentMainBinding.inflate(inflater, container, false);

        binding.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MapFragment fragment = MapFragment.newInstance();

                // Every click checks mListener because the fragment may not be attached to a host
                // that provides it; without a listener the click does nothing.
                if (mListener != null) {
                    mListener.replaceFragment(fragment, getActivity().getResources().getString(R.string.choose_your_location));
                }
            }
        });

        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterFragment fragment = RegisterFragment.newInstance();

                if (mListener != null) {
                    mListener.replaceFragment(fragment, getActivity().getResources().getString(R.string.signup));
                }
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginFragment fragment = LoginFragment.newInstance();

                if (mListener != null) {
                    mListener.replaceFragment(fragment, getActivity().getResources().getString(R.string.logiin));
                }
            }
        });

        return binding.getRoot();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases the view hierarchy it holds once the fragment is
        // destroyed.
        binding = null;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.home));
            mListener.hideBackIcon();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (mListener != null) {
            mListener.showBackIcon();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mListener != null) {
            mListener.showBackIcon();
        }
    }

}
