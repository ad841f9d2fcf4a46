/*
 * Shows the notification list in a vertical RecyclerView. onCreateView inflates the binding,
 * builds the presenter, then sets up the adapter and starts the fetch. The presenter later calls
 * back with either a list or an error, and either result sets the empty-state text's visibility.
 * The presenter has to exist before initRecyclerView runs, because that method calls
 * fetchNotifications on it. onDestroyView passes teardown to the presenter.
 */
package com.velleren.sat7a.ui.fragment.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentNotificationBinding;
import com.velleren.sat7a.network.models.OrderNotification;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;
import com.velleren.sat7a.ui.fragment.notification.adapter.NotificationAdapter;
import com.velleren.sat7a.ui.fragment.notification.adapter.NotificationListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment implements
        NotificationContract.NotificationView , NotificationListener {
    FragmentNotificationBinding binding;
    private NotificationAdapter adapter;
    private List<OrderNotification> notificationList;
    private NotificationContract.NotificationPresenter presenter;

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentNotificationBinding.inflate(inflater, container, false);
        presenter = new NotificationPresenter(getContext(), this);
        initRecyclerView();
        return binding.getRoot();
    }

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    private void initRecyclerView() {
        // Starts with an empty list, so the adapter reports zero rows until the fetch returns.
        notificationList = new ArrayList<>();
        adapter = new NotificationAdapter(notificationList, getContext(), this);
        binding.recyclerNotifications.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerNotifications.setAdapter(adapter);
        presenter.fetchNotifications();
    }

    @Override
    public void onNotificationListReturnedSuccessfully(List<OrderNotification> list) {
        // Swaps the held reference, and the adapter gets the same list object and redraws every
        // row.
        notificationList = list;
        adapter.setNotificationList(list);
        // The empty text is hidden first and shown again only for zero items, for example when the
        // server returns an empty data array.
        binding.txtviewEmptyNotification.setVisibility(View.GONE);

        if (list.size() == 0) {
            binding.txtviewEmptyNotification.setVisibility(View.VISIBLE);
        }

        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

    }
    @Override
    public void onNotificationClicked(OrderNotification notification) {

    }

    @Override
    public void onNotificationListFailed(String error) {
        // Skips UI work when the fragment has no activity or its activity is closing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // A failed load shows the same empty-state text as an empty list.
        binding.txtviewEmptyNotification.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending request keeps its callbacks from reaching this fragment after its
        // views are gone.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            // Sets the host's toolbar title each time the screen comes back to the foreground.
            // mListener is inherited from the base class and may be null.
            mListener.setToolbarTitle(getString(R.string.notifications));
        }
    }

}
