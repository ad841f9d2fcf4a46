/*
 * Shows the map step and hands navigation to the hosting listener; the fragment itself keeps only
 * its view binding. Navigation and the toolbar title both go through mListener, and when it is
 * null the button tap and the resume step do nothing.
 */
package com.velleren.sat7a.ui.fragments.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentMapBinding;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;
import com.velleren.sat7a.ui.fragment.drivers.DriversFragment;

/**
 * The client's "choose your location" step: the request button opens the drivers near the stored
 * position.
 */
public class MapFragment extends BaseFragment {
    private FragmentMapBinding binding;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapBinding.inflate(inflater, container, false);

        binding.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Pushes the drivers screen with an empty title string.
                    mListener.replaceFragment(DriversFragment.newInstance(), "");
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            // Set on every resume, so returning here from the drivers list restores this title.
            mListener.setToolbarTitle(getString(R.string.choose_your_location));
        }
    }
}
