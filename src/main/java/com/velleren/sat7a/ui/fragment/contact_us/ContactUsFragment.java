/*
 * Shows contact details and wires tap actions for them. onCreateView inflates the layout, builds a
 * ContactUsPresenter with this fragment as its view and asks it for data at once. The presenter
 * later calls onGetDataSuccess, which fills in the first terms entry and attaches click listeners
 * that open the dialer, a mail app, the browser or social apps through implicit intents. Every
 * listener captures the response object passed in, so taps read the values from that same
 * response. The toolbar title is set on each resume through the listener held by the base
 * fragment.
 */
package com.velleren.sat7a.ui.fragment.contact_us;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentContactusBinding;
import com.velleren.sat7a.network.responses.ContactUsResponse;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;

public class ContactUsFragment extends BaseFragment implements ContactUsContract.ContactUsView {
    /**
     * Holds the inflated layout; every view update below goes through it, and it is cleared in
     * onDestroy.
     */
    FragmentContactusBinding binding;
    /**
     * Created anew in each onCreateView, so a recreated view triggers a fresh load.
     */
    ContactUsPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentContactusBinding.inflate(inflater, container, false);

        // The presenter gets this fragment as its view, so results come back to onGetDataSuccess
        // or onGetDataFailed below; the presenter delivers them later on the main thread, after
        // this method has returned the root.
        presenter = new ContactUsPresenter(this, getContext());
        presenter.getData();
        return binding.getRoot();

    }

    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mListener comes from the base fragment and may be null when no host listener is
        // attached; the title is reapplied on every resume, not only the first.
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.contact));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;

    }


    @Override
    public void onGetDataSuccess(ContactUsResponse contactUsResponse) {

        // Results can arrive after the user leaves, so the update is skipped when the host
        // activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (contactUsResponse != null && contactUsResponse.getTerms() != null) {
                // The main layout is shown as soon as a terms list exists, even when it is empty,
                // so an empty list gives a visible layout with the default texts.
                binding.mainLayout.setVisibility(View.VISIBLE);
                // Only the first terms entry is used. Each field below is filled when present,
                // whether or not the others are.
                if (contactUsResponse.getTerms().size() > 0 && contactUsResponse.getTerms().get(0) != null) {
                    Log.d("hhhhh", contactUsResponse.getTerms().get(0).getPhone() + "  " + contactUsResponse.getTerms().get(0).getPhone());
                    // A phone value counts only when it is non-null and non-empty; otherwise the
                    // text keeps its layout default and the row gets no click action.
                    if (contactUsResponse.getTerms().get(0).getPhone() != null && contactUsResponse.getTerms().get(0).getPhone().length() > 0) {
                        binding.txtPhone.setText(contactUsResponse.getTerms().get(0).getPhone());

                        binding.layoutPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // ACTION_VIEW with a tel: URI opens the dialer with the number
                                // filled in rather than placing the call, so no call permission is
                                // needed; for example a phone of 12345 gives tel:12345.
                                Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + contactUsResponse.getTerms().get(0).getPhone()));
                                // resolveActivity returns null when no installed app handles the
                                // intent, and then the tap does nothing instead of startActivity
                                // throwing.
                                if (callIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(callIntent);
                                }
                            }
                        });
                    }

                    if (contactUsResponse.getTerms().get(0).getEmail() != null && contactUsResponse.getTerms().get(0).getEmail().length() > 0) {
                        binding.txtEmail.setText(contactUsResponse.getTerms().get(0).getEmail());
                        binding.layoutEmail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ACTION_SENDTO with a mailto: URI limits the choice to mail apps;
                                // the same address is also put in EXTRA_EMAIL as a one-element
                                // array.
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contactUsResponse.getTerms().get(0).getEmail()));
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{contactUsResponse.getTerms().get(0).getEmail()});
                                if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(emailIntent);
                                }

                            }
                        });
                    }
                    if (contactUsResponse.getTerms().get(0).getWebsite() != null && contactUsResponse.getTerms().get(0).getWebsite().length() > 0) {
                        binding.txtWebsite.setText(contactUsResponse.getTerms().get(0).getWebsite());
                        binding.layoutWebsite.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The website value is used as the URI exactly as stored.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contactUsResponse.getTerms().get(0).getWebsite()));
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    // The address is display-only and gets no click action.
                    if (contactUsResponse.getTerms().get(0).getAddress() != null && contactUsResponse.getTerms().get(0).getAddress().length() > 0)

                        binding.txtAddress.setText(contactUsResponse.getTerms().get(0).getAddress());

                    // The social links below are icons, not text: a non-empty value only attaches
                    // a tap action, and an empty one leaves the icon without any.
                    if (contactUsResponse.getTerms().get(0).getFacebook() != null && contactUsResponse.getTerms().get(0).getFacebook().length() > 0)
                        binding.imgFacebook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contactUsResponse.getTerms().get(0).getFacebook()));
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        });
                    if (contactUsResponse.getTerms().get(0).getInstagram() != null && contactUsResponse.getTerms().get(0).getInstagram().length() > 0)

                        binding.imgInstagram.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contactUsResponse.getTerms().get(0).getInstagram()));
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        });
                    // The twitter value is opened from the imgLinked icon.
                    if (contactUsResponse.getTerms().get(0).getTwitter() != null && contactUsResponse.getTerms().get(0).getTwitter().length() > 0)

                        binding.imgLinked.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contactUsResponse.getTerms().get(0).getTwitter()));
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        });
                    if (contactUsResponse.getTerms().get(0).getTwitter() != null && contactUsResponse.getTerms().get(0).getTwitter().length() > 0)
                        binding.imgLinked.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contactUsResponse.getTerms().get(0).getTwitter()));
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        });

                    if (contactUsResponse.getTerms().get(0).getWhatsapp() != null && contactUsResponse.getTerms().get(0).getWhatsapp().length() > 0)
                        binding.imgWhatsapp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Everything in the handler sits in a try block, so any exception
                                // while building or starting the intent is only logged.
                                try {

                                    PackageManager packageManager = getActivity().getPackageManager();
                                    Intent intent = new Intent(Intent.ACTION_VIEW);

                                    // The URL joins the fixed prefix shown with the stored
                                    // whatsapp number, and setPackage restricts the intent to that
                                    // one package, so resolveActivity returns null and nothing
                                    // opens when that app is not installed.
                                    String url = "https://api.whatsapp.com/send?phone=" + "++973" + contactUsResponse.getTerms().get(0).getWhatsapp();
                                    intent.setPackage("com.whatsapp");
                                    intent.setData(Uri.parse(url));
                                    if (intent.resolveActivity(packageManager) != null) {
                                        startActivity(intent);
                                    }


                                } catch (Exception e) {
                                    Log.e("ERROR WHATSAPP", e.toString());

                                }

                            }
                        });

                }
            }
        }
    }

    @Override
    public void onGetDataFailed() {

    }
}
