/*
 * Builds the side navigation menu for a RecyclerView, with rows that depend on whether the user is
 * logged in. The constructor resolves two string lists from resources, nine entries for logged in
 * and seven for logged out, and hands the matching one to the base adapter. onBindViewHolder uses
 * the same flag to pick each row's title and icon, so a position names a different entry in each
 * state. A tap reports that raw position to the NavigationAdapterListener, and changeLoginStatus
 * swaps the lists later.
 */
package com.velleren.sat7a.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.adapters.listeners.NavigationAdapterListener;

import java.util.Arrays;
import java.util.List;

public class SideMenuRecyclerAdapter extends BaseRecyclerAdapter {

    /**
     * Indexes into the logged-in list, so the order of the strings in loginMenuList must match
     * these values, for example 7 for logout and 8 for language.
     */
    public static final int HOME_POS = 0;
    public static final int ACCOUNT_POS = 1;
    public static final int CONTACT_POS = 2;
    public static final int ABOUT_POS = 3;
    public static final int NOTIFICATION_POS = 4;
    public static final int TERMS_POS=5;

    public static final int TECHNICAL_POS=6;

    public static final int LOGOUT_POS = 7;

    public static final int LANG_POS=8;
    /**
     * Indexes into the logged-out list, which has no account or logout entry, so the entries after
     * home move down by one: contact is 1 here but 2 when logged in. A listener must use the set
     * that matches the current login state.
     */
    public static final int CONTACT_OUT_POS = 1;
    public static final int ABOUT_OUT_POS = 2;
    public static final int NOTIFICATION_OUT_POS = 3;
    public static final int TERMS_OUT_POS=4;
    public static final int TECHNICAL_OUT_POS=5;
    public static final int LANG_OUT_POS=6;


    private boolean isLogin=false;
    private Context context;


    private List<String> loginMenuList;
    private List<String> logoutMenuList;
    private List<String> menuList;

    private NavigationAdapterListener listener;
    private int selectedPosition;


    public SideMenuRecyclerAdapter(Context context, List items,boolean isLogin , NavigationAdapterListener listener){
        super(context, items);
        this.listener = listener;
        this.context=context;
        this.isLogin=isLogin;

Log.d("isssss",isLogin+"   ");
        // Prepare menu list based on login state
        loginMenuList = Arrays.asList(context.getString(R.string.home),
                context.getString(R.string.edit_accout),
                context.getString(R.string.contact),
                context.getString(R.string.about),
                context.getString(R.string.notifications),
                context.getString(R.string.terms),
                context.getString(R.string.technical),
                context.getString(R.string.logout),
                context.getString(R.string.lang));

        // Arrays.asList returns fixed-size lists, so adding or removing an entry throws. A new
        // item also needs a new constant and an icon branch. The strings are resolved once, in the
        // context's locale at construction.
        logoutMenuList = Arrays.asList(context.getString(R.string.home),
                context.getString(R.string.contact),
                context.getString(R.string.about),
                context.getString(R.string.notifications),
                context.getString(R.string.terms),
                context.getString(R.string.technical),
                context.getString(R.string.lang));

      // The chosen menu list replaces the items passed to super, so the caller's list does not
      // decide the rows.
      if(isLogin)
          menuList=loginMenuList;
    else
          menuList=logoutMenuList;

        setItemList(menuList);


    }



    /**
     * onBindViewHolder casts every holder to NavigationViewHolder, so returning any other type
     * would throw ClassCastException.
     */
    @Override
    protected BaseViewHolder getViewHolder(View itemView) {

    return    new NavigationViewHolder(itemView);


    }

/**
 * This layout must contain txtview_item_title, layout_root and imgview_item. Otherwise
 * findViewById returns null and binding fails.
 */
@Override
protected int getCellId() {
    return R.layout.cell_nav_item;
}

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        NavigationViewHolder navigationHolder = (NavigationViewHolder) holder;
        // The lambda captures the position at bind time. It records the position in
        // selectedPosition and rebinds every row before the listener is told.
        navigationHolder.rootView.setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged(); // Update the view
            if (listener != null) {
                listener.onNaigationItemSelected(position, holder);
            }
        });

        // List.get throws IndexOutOfBoundsException for a position beyond the chosen list: nine
        // entries when logged in, seven when logged out.
        if(isLogin){
            String title = loginMenuList.get(position);
            navigationHolder.titleTxtView.setText(title);

            int iconResId;
            // A position with no branch of its own, which in practice is 0, falls through to the
            // home icon.
            if (position == ACCOUNT_POS) { // Edit Account
                iconResId = R.drawable.userr;
            } else if (position == CONTACT_POS) { // Contact
                iconResId = R.drawable.phonee;
            } else if (position == ABOUT_POS) { // About Us
                iconResId = R.drawable.about;
            } else if (position == NOTIFICATION_POS) { // Notifications
                iconResId = R.drawable.bell;
            } else if (position == TECHNICAL_POS) { // Tech Support
                iconResId = R.drawable.technical;
            } else if (position == TERMS_POS) { // Terms
                iconResId = R.drawable.terms;
            } else if (position == LANG_POS) { // Language
                iconResId = R.drawable.language;
            } else if (position == LOGOUT_POS) { // Logout
                iconResId = R.drawable.logout;
            } else { // Home (position == 0)
                iconResId = R.drawable.home;
            }

            navigationHolder.rootView.setVisibility(View.VISIBLE);

            navigationHolder.imgview.setImageDrawable(context.getResources().getDrawable(iconResId));
            // SRC_IN keeps each drawable's shape but paints it solid yellow, so every icon shows
            // the same colour.
            navigationHolder.imgview.setColorFilter(ContextCompat.getColor(context, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);

        }else {

            Log.d("laaaang",position+"   "+"kkk"+6);
            String title = logoutMenuList.get(position);
            navigationHolder.titleTxtView.setText(title);

            int iconResId;
            // Position 1 is contact here, not account. For example, a tap at 5 shows technical
            // when logged out but terms when logged in.
            if (position == CONTACT_OUT_POS) { // Contact
                iconResId = R.drawable.phonee;
            } else if (position == ABOUT_OUT_POS) { // About Us
                iconResId = R.drawable.about;
            } else if (position == NOTIFICATION_OUT_POS) { // Notifications
                iconResId = R.drawable.bell;
            } else if (position == TECHNICAL_OUT_POS) { // Tech Support
                iconResId = R.drawable.technical;
            } else if (position == TERMS_OUT_POS) { // Terms
                iconResId = R.drawable.terms;
            }  else if (position == LANG_OUT_POS) { // Language
                iconResId = R.drawable.language;
            } else { // Home (position == 0)
                iconResId = R.drawable.home;
            }

            navigationHolder.imgview.setImageDrawable(context.getResources().getDrawable(iconResId));
            navigationHolder.imgview.setColorFilter(ContextCompat.getColor(context, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    private void setMenuList() {

        if(isLogin){
            menuList=loginMenuList;
        }else {

            menuList = logoutMenuList;
        }
        setItemList(menuList);
    }

    /**
     * isLogin must be assigned before setMenuList runs, because that method reads it to choose
     * between the two prebuilt lists. No strings are reloaded.
     */
    public void changeLoginStatus(boolean isLogin){
        this.isLogin=isLogin;
        setMenuList();
    }
    /**
     * This is an inner class, so each holder keeps a reference to the adapter. Its three views are
     * looked up once and read directly by onBindViewHolder.
     */
    public class NavigationViewHolder extends BaseViewHolder{

         TextView titleTxtView;
         View rootView;
         ImageView imgview;


        public NavigationViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleTxtView = itemView.findViewById(R.id.txtview_item_title);
            this.rootView = itemView.findViewById(R.id.layout_root);
            this.imgview = itemView.findViewById(R.id.imgview_item);

        }
    }
}
