/*
 * Builds the side menu: a header with the logged-in user's name and phone, and a RecyclerView list
 * whose click positions map to screens. Login state comes from SharedPrefsHelper, read through
 * NavigationPresenter at creation and directly on each resume, and is pushed into
 * SideMenuRecyclerAdapter. Clicks arrive in onNaigationItemSelected, which picks the position
 * table for the current state. It then either asks the host through mListener to replace the
 * content fragment or opens the language or logout dialog, and finally closes the side menu.
 * Language changes and the home item restart MainActivity.
 */
package com.velleren.sat7a.ui.fragment.navigation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentNavigationBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.adapters.SideMenuRecyclerAdapter;
import com.velleren.sat7a.ui.adapters.listeners.NavigationAdapterListener;
import com.velleren.sat7a.ui.adapters.listeners.NavigationListener;
import com.velleren.sat7a.ui.fragment.about_us.AboutUsFragment;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;
import com.velleren.sat7a.ui.fragment.contact_us.ContactUsFragment;
import com.velleren.sat7a.ui.fragment.edit_account.EditAccountFragment;
import com.velleren.sat7a.ui.fragment.notification.NotificationFragment;
import com.velleren.sat7a.ui.fragment.technical_support.TechnicalSupportFragment;
import com.velleren.sat7a.ui.fragment.terms_and_conditions.TermsFragment;
import com.velleren.sat7a.utils.Util;

import java.util.ArrayList;

public class NavigationFragment extends BaseFragment implements NavigationListener, NavigationAdapterListener, NavigationContract.NavigationView {
    // menu positions when logged in
    public static final int ACCOUNT_POS = 1;
    /**
     * Each value is compared with the position reported by the adapter's click callback, so
     * reordering the menu items means updating these numbers.
     */
    public static final int CONTACT_POS = 2;
    public static final int ABOUT_POS = 3;

    public static final int NOTIFICATION_POS = 4;

    public static final int TERMS_POS = 5;

    public static final int TECHNICAL_POS = 6;

    public static final int LOGOUT_POS = 7;

    public static final int LANG_POS = 8;

    public static final int HOME_POS = 0;

    // menu positions when logged out
    public static final int TERMS_OUT_POS = 4;

    /**
     * Without the account and logout entries, each logged-out position is one less than its
     * logged-in match, e.g. contact is 1 instead of 2. Language is the exception: it drops by two,
     * from 8 to 6.
     */
    public static final int TECHNICAL_OUT_POS = 5;

    public static final int LANG_OUT_POS = 6;

    public static final int NOTIFICATION_OUT_POS = 3;

    public static final int CONTACT_OUT_POS = 1;

    public static final int ABOUT_OUT_POS = 2;

    private SideMenuRecyclerAdapter adapter;
    FragmentNavigationBinding binding;
    /**
     * True when a non-blank stored user id exists; handed to the adapter so it knows which state
     * to show.
     */
    private boolean isLogin;
    private APIService apiHelper;
    private NavigationPresenter presenter;

    public static NavigationFragment newInstance() {
        return new NavigationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentNavigationBinding.inflate(inflater, container, false);
        presenter = new NavigationPresenter(this, getContext());
        // For the menu list, login is judged by a non-blank user id; the header below instead
        // reads the separate stored logged-in flag.
        isLogin = presenter.getClientId()!=null && !presenter.getClientId().trim().isEmpty();

        // Must run after isLogin is set, because the adapter receives that value when it is
        // constructed.
        initRecycler();

        apiHelper = APIServiceHelper.getInstance();
        // The header arrow is turned 180 degrees only when the stored language is "en"; any other
        // value keeps the drawable's own orientation.
        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("en")) {
            binding.loginBack.setRotation(180f);
        }

        // The header row is shown only when the logged-in flag is set, filled with the stored name
        // and phone (the phone goes into the email field); otherwise GONE removes it from layout.
        if(SharedPrefsHelper.getInstance().getLoggedIn(getContext()) == true){
            binding.login.setVisibility(View.VISIBLE);
            binding.name.setText(SharedPrefsHelper.getInstance().getLoginUserName(getContext()));
            binding.email.setText(SharedPrefsHelper.getInstance().getLoginUserPhone(getContext()));

        }else{
            binding.login.setVisibility(View.GONE);
        }

        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mListener != null) {
                    EditAccountFragment fragment = EditAccountFragment.newInstance();
                    mListener.replaceFragment(fragment, getActivity().getResources().getString(R.string.edit_accout));
                    // The side menu is closed after the replacement so the new screen is visible.
                    mListener.closeSideMenu();
                }
            }
        });


        return binding.getRoot();
    }


    private void initRecycler() {
        // The adapter starts with an empty list and receives isLogin plus this fragment as its
        // click listener.
        adapter = new SideMenuRecyclerAdapter(getContext(), new ArrayList<>(), isLogin,this);

        binding.recyclerSidemenu.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerSidemenu.setAdapter(adapter);

    }

    @Override
    public void onNaigationItemSelected(int position, RecyclerView.ViewHolder holder) {

        // The branch table is chosen by the stored logged-in flag at click time, not by the
        // isLogin field.
        boolean isLogged = SharedPrefsHelper.getInstance().getLoggedIn(getContext());
        // Home finishes the current activity and starts a new MainActivity; position 0 matches no
        // later branch, so control then only reaches the closeSideMenu call.
        if(position == HOME_POS){
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        }

        // The same number means different screens per state: for example, position 3 opens About
        // when logged in but Notifications when logged out, because NOTIFICATION_OUT_POS is 3.
        if (isLogged) {
            if (position == CONTACT_POS) {
                if (mListener != null) {
                    ContactUsFragment fragment = ContactUsFragment.newInstance();

                    mListener.replaceFragment(fragment, getString(R.string.contact));
                }
            }

            else if (position == ABOUT_POS) {
                if (mListener != null) {
                    AboutUsFragment fragment = AboutUsFragment.newInstance();
                    mListener.replaceFragment(fragment, getString(R.string.about));

                }

            } else if (position == NOTIFICATION_POS) {
                if (mListener != null) {
                    NotificationFragment fragment = NotificationFragment.newInstance();
                    mListener.replaceFragment(fragment,  getString(R.string.notifications));

                }
            }
            else if (position == ACCOUNT_POS) { {
                    if (mListener != null) {
                    EditAccountFragment fragment = EditAccountFragment.newInstance();

                    mListener.replaceFragment(fragment, getActivity().getResources().getString(R.string.edit_accout));

                }
            }
            }
            else if (position == LANG_POS) { {
                    if (mListener != null) {
                        // Language and logout open dialogs instead of replacing the fragment, and
                        // show() returns at once, so the menu closes below before the user
                        // answers.
                        changeAppLanguage();
                }
            }
            }

            else if (position == TERMS_POS) { {
                    if (mListener != null) {
                        TermsFragment fragment = TermsFragment.newInstance();
                        mListener.replaceFragment(fragment, getString(R.string.terms));

                }
            }



            }
            else if (position == TECHNICAL_POS) { {
                    if (mListener != null) {
                        TechnicalSupportFragment fragment = TechnicalSupportFragment.newInstance();
                        mListener.replaceFragment(fragment, getString(R.string.technical));

                }
            }

            }
            else if (position == LOGOUT_POS) { {
                    if (mListener != null) {
                        logout();
                }
            }
            }



        } else {


            if (position == TERMS_OUT_POS) {
                if (mListener != null) {
                    TermsFragment fragment = TermsFragment.newInstance();
                    mListener.replaceFragment(fragment, getString(R.string.terms));

                }
            }
            else if (position == LANG_OUT_POS) { {
                    if (mListener != null) {
                        changeAppLanguage();
                }
            }
            }
            else if (position == ABOUT_OUT_POS) {
                if (mListener != null) {
                    AboutUsFragment fragment = AboutUsFragment.newInstance();
                    mListener.replaceFragment(fragment, getString(R.string.about));
                }

            }
            else if (position == NOTIFICATION_OUT_POS) {
                if (mListener != null) {
                    NotificationFragment fragment = NotificationFragment.newInstance();
                    mListener.replaceFragment(fragment, getString(R.string.notifications));

                }
            }
            else if (position == LANG_OUT_POS) { {
                    if (mListener != null) {
                        changeAppLanguage();
                }
            }
            }
            else if (position == CONTACT_OUT_POS) {
                if (mListener != null) {
                    ContactUsFragment fragment = ContactUsFragment.newInstance();

                    mListener.replaceFragment(fragment, getString(R.string.contact));
                }

            }
            else if (position == TECHNICAL_OUT_POS) { {
                    if (mListener != null) {
                        TechnicalSupportFragment fragment = TechnicalSupportFragment.newInstance();
                        mListener.replaceFragment(fragment, getString(R.string.technical));

                }
            }
            }


        }
        // Runs after every branch, including positions that match nothing, so any click closes the
        // menu when a listener is attached.
        if (mListener != null)
            mListener.closeSideMenu();
    }

    /**
     * The positive button picks English and the negative picks Arabic; dismissing the dialog
     * without a button changes nothing.
     */
    private void changeAppLanguage(){
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.change_language))
                .setPositiveButton(getString(R.string.english), (dialogInterface, i) -> {
                    changeLanguage("en");
                }).setNegativeButton(getString(R.string.arabic), (dialogInterface, i) -> {
            changeLanguage("ar");
        }).show();
    }

    /**
     * The locale is applied and saved before MainActivity is started again, so the new activity
     * builds its views under the chosen language. The current activity is finished so it does not
     * stay on the back stack.
     */
    private void changeLanguage(String lang) {
        Util.setLocale(getContext(), lang);
        SharedPrefsHelper.getInstance().putLanguage(getContext(),lang);

        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().finish();
        startActivity(intent);
    }

    /**
     * This NavigationListener callback is empty; menu clicks are handled in
     * onNaigationItemSelected.
     */
    @Override
    public void onNavigationItemSelected(int position) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is re-read on every resume so the list and header reflect a login or logout
        // that happened while this fragment was not in front.
        String id = SharedPrefsHelper.getInstance().getLoginUserId(getContext());
        Log.d("clientttt", id + "   bb");

        isLogin = id != null && !id.trim().isEmpty();
        // The fresh state is pushed into the existing adapter rather than building a new one.
        adapter.changeLoginStatus(isLogin);
        if(SharedPrefsHelper.getInstance().getLoggedIn(getContext()) == true){
            binding.login.setVisibility(View.VISIBLE);
            binding.name.setText(SharedPrefsHelper.getInstance().getLoginUserName(getContext()));
            binding.email.setText(SharedPrefsHelper.getInstance().getLoginUserPhone(getContext()));

        }else{
            binding.login.setVisibility(View.GONE);
        }

    }


    private String getClientId() {
        return SharedPrefsHelper.getInstance().getLoginUserId(getContext());
    }

    void logout() {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.want_sign_out))
                .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> {
                    // The stored id must be read before clearSharedPreferences runs, since the
                    // presenter needs it to mark this driver's status in the database.
                    presenter.changeAvailability(SharedPrefsHelper.getInstance().getLoginUserId(getActivity()));
                    SharedPrefsHelper.getInstance().clearSharedPreferences(getContext());

                // After clearing, the menu switches to the logged-out state and the host is told
                // through onUserLogout; choosing no leaves everything as it was.
                isLogin = false;
                        adapter.changeLoginStatus(false);
                        if (mListener != null) {
                    mListener.onUserLogout();
                }
                    }).setNegativeButton(getString(R.string.no), (dialogInterface, i) -> {}).show();
    }

    void logoutAPI() {

    }



}
