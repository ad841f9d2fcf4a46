/*
 * Runs the driver sign-up screen. On creation it builds the presenter and requests the service
 * list. That list comes back through onGetServicesSuccess and fills a two-column grid, and ticking
 * grid items adds or removes their ids in arrayList. A dialog stores the chosen country code in
 * country_id and in shared preferences. The sign-up button hands the field values, the switch
 * state, arrayList and country_id to the presenter. The presenter either reports an error or calls
 * onRegisterSuccess, which opens the verification screen. The vehicle and range options only
 * change button backgrounds.
 */
package com.velleren.sat7a.ui.fragment.register;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentSignUpBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.responses.ServicesResponse;
import com.velleren.sat7a.ui.adapters.ServicesAdapter;
import com.velleren.sat7a.ui.adapters.listeners.ServiceListener;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;
import com.velleren.sat7a.ui.fragment.code.CodeFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class RegisterFragment extends BaseFragment implements RegisterContract.RegisterView , ServiceListener {
    private FragmentSignUpBinding binding;
    RegisterPresenter presenter;
    /**
     * Null until a country is picked in the dialog. The presenter rejects a null code, so sign-up
     * cannot go ahead without a pick.
     */
    private String country_id;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }
    /**
     * Ids of the currently ticked service types, passed by reference to the presenter on each
     * sign-up tap.
     */
    ArrayList<String> arrayList ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSignUpBinding.inflate(inflater, container, false);
        // Created fresh each time the view is built, so earlier selections are dropped when the
        // view is recreated.
        arrayList= new ArrayList<>();
        presenter = new RegisterPresenter(this ,getActivity());
        // Runs asynchronously, and the result arrives later in onGetServicesSuccess or
        // displayError.
        presenter.onGetServices();


        binding.cardLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog= new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back presses and outside taps cannot close it. It closes only
                // through one of the two country choices.
                dialog.setCancelable(false);

                dialog.setContentView(R.layout.select_country);
                // A transparent window background means only the layout's own background is drawn.
                dialog. getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                TextView text = dialog.findViewById(R.id.text);
                text.setText(getResources().getString(R.string.select_country));
                TextView bahrain = dialog.findViewById(R.id.bahrain);
                TextView ksa = dialog.findViewById(R.id.saudi);

                bahrain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Updates the dialog heading just before dismissing it. Sign-up reads the
                        // stored code, not this text.
                        text.setText(getString(R.string.bahrain));
                        dialog.dismiss();
                        country_id="+973";
                        // The code is kept in the field for the sign-up button and also written to
                        // shared preferences.
                        SharedPrefsHelper.getInstance().setCountryCode(getActivity() , country_id);

                    }
                });
                ksa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        text.setText(getString(R.string.saudi));
                        dialog.dismiss();
                        country_id="+966";
                        SharedPrefsHelper.getInstance().setCountryCode(getActivity() , country_id);
                    }
                });
                dialog.show();
            }
        });


        binding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name, phone and services are passed untrimmed, while WhatsApp and password are
                // trimmed. A name of only spaces therefore passes the presenter's empty check, but
                // a password of only spaces fails it.
                presenter.onRegisterClicked(binding.edittxtName.getText().toString(),binding.edittxtPhone.getText().toString() ,
                        binding.edittxtServices.getText().toString() , binding.avalSwitch.isChecked(), arrayList,
                        binding.edittxtWhatsapp.getText().toString().trim(), binding.edittxtPassword.getText().toString().trim() , country_id);
            }
        });
        binding.linWinch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grey marks the tapped option and yellow the other two. The winch, heavy and
                // light handlers all follow this pattern.
                binding.linWinch.setBackgroundResource(R.drawable.grey_button);
                binding.linLight.setBackgroundResource(R.drawable.yellow_button);
                binding.linHeavy.setBackgroundResource(R.drawable.yellow_button);
            }
        });     binding.linHeavy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.linWinch.setBackgroundResource(R.drawable.yellow_button);
                binding.linLight.setBackgroundResource(R.drawable.yellow_button);
                binding.linHeavy.setBackgroundResource(R.drawable.grey_button);
            }
        });
        binding.linLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.linWinch.setBackgroundResource(R.drawable.yellow_button);
                binding.linLight.setBackgroundResource(R.drawable.grey_button);
                binding.linHeavy.setBackgroundResource(R.drawable.yellow_button);
            }
        });

        binding.linInternational.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same two-way toggle for the international and local options, which changes
                // backgrounds only.
                binding.linInternational.setBackgroundResource(R.drawable.grey_button);
                binding.linLocal.setBackgroundResource(R.drawable.yellow_button);
            }
        });
        binding.linLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.linInternational.setBackgroundResource(R.drawable.yellow_button);
                binding.linLocal.setBackgroundResource(R.drawable.grey_button);
            }
        });
        return binding.getRoot();
    }


    @Override
    public void displayError(String message) {
        // Shows the toast only while an activity is running, since a late network or database
        // callback can arrive after the fragment is gone.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        Toasty.error(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRegisterSuccess() {

        if(mListener != null){
            CodeFragment fragment = CodeFragment.newInstance();
            // The fragment instance is built first but shown only if the activity is still
            // running. Without mListener, nothing happens.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Replaces this screen with CodeFragment, titled with the verification string.
            mListener.replaceFragment(fragment, getActivity().getResources().getString(R.string.verification));
        }
    }

    @Override
    public void onGetServicesSuccess(ServicesResponse servicesArray ) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // A null response, a null list or an empty list leaves the grid without an adapter.
        if (servicesArray == null || servicesArray.getServiceType() == null || servicesArray.getServiceType().size() <= 0) {

            return;
        }

        // The adapter reports ticks back to this fragment through onServiceSelected.
        ServicesAdapter adapter=new ServicesAdapter((ArrayList) servicesArray.getServiceType(),getActivity(),this);
        binding.recyclerService.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerService.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener !=null){
            mListener.setToolbarTitle(getString(R.string.signup));
        }
    }

    @Override
    public void onServiceSelected(String serviceId ,String serviceName,  int select) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A select of 1 adds the id, and any other value removes it. Example: two adds of id "5"
        // leave two copies, and one remove drops only the first copy.
        if(select==1){
            arrayList.add(serviceId);
        }else {
            arrayList.remove(serviceId);
        }
        Log.d("additionsss" ,arrayList.toString());
    }
}
