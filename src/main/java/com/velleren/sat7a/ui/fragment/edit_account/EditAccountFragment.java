/*
 * Shows a driver's account form prefilled from shared preferences, lets the user pick services
 * from a fetched grid plus one vehicle type and one local or international scope, and passes
 * everything to EditAccountPresenter on save. onCreateView reads the stored values, creates the
 * presenter and requests the service list; onGetServicesSuccess then matches the stored selections
 * against the returned service ids. Selected ids live in arrayList and change through
 * onServiceSelected, while the type and scope choices live in type and international and are set
 * by the option tiles. The save button merges these into one list for the presenter, and a
 * successful save starts MainActivity.
 */
package com.velleren.sat7a.ui.fragment.edit_account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.FragmentEditAccountBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.responses.ServiceType;
import com.velleren.sat7a.network.responses.ServicesResponse;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.adapters.ServicesAdapter;
import com.velleren.sat7a.ui.adapters.listeners.ServiceListener;
import com.velleren.sat7a.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts both as the presenter's view and as the listener the services adapter calls when a service
 * tile is toggled.
 */
public class EditAccountFragment extends BaseFragment implements EditAccountContract.EditAccountView,ServiceListener {
    private FragmentEditAccountBinding binding;
    EditAccountPresenter presenter;
    /**
     * Stored selections parsed from the saved service-type string; it can hold service ids as well
     * as type and scope labels.
     */
    List<String> items;
    ArrayList<ServiceType> serviceTypes;
    /**
     * Ids of the currently selected services, seeded from items when the service list arrives and
     * then changed by onServiceSelected; the save click sends a copy of it.
     */
    ArrayList<String> arrayList;
    /**
     * Current vehicle-type and scope labels in the app's language; each stays null until a stored
     * value or a tile click sets it, and a null one is left out of the saved list.
     */
    String type; String international;

    public static EditAccountFragment newInstance() {
        EditAccountFragment fragment = new EditAccountFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentEditAccountBinding.inflate(inflater, container, false);
        items = new ArrayList<>();
        // The length check keeps the substring below from getting an end index lower than its
        // start index.
        if (SharedPrefsHelper.getInstance().getServiceType(getActivity()) != null && SharedPrefsHelper.getInstance().getServiceType(getActivity()).length() > 1) {
            // The stored string is the presenter's List.toString form, so stripping the brackets
            // and splitting on commas with surrounding spaces turns "[3, 7, Winch, Local]" into
            // ["3", "7", "Winch", "Local"]; a stored "[]" gives a single empty string.
            items = Arrays.asList(SharedPrefsHelper.getInstance().getServiceType(getActivity()).substring(1,SharedPrefsHelper.getInstance().getServiceType(getActivity()).length()-1).split("\\s*,\\s*"));
        }
        arrayList = new ArrayList<>();
        presenter = new EditAccountPresenter(this, getActivity());
        // items and arrayList must exist before this request, since its response handler reads the
        // one and fills the other.
        presenter.onGetServices();
        if (getActivity() != null && !getActivity().isFinishing()){
            if (SharedPrefsHelper.getInstance().getLoginUserName(getActivity()) != null && SharedPrefsHelper.getInstance().getLoginUserName(getActivity()).length() > 0){
                binding.edittxtName.setText(SharedPrefsHelper.getInstance().getLoginUserName(getActivity()));
            }
            if (SharedPrefsHelper.getInstance().getLoginUserPhone(getActivity()) != null && SharedPrefsHelper.getInstance().getLoginUserPhone(getActivity()).length() > 0){
                binding.edittxtPhone.setText(SharedPrefsHelper.getInstance().getLoginUserPhone(getActivity()));
            }
            // Disables keyboard input on the phone field, so the phone sent on save is the one
            // already stored.
            binding.edittxtPhone.setInputType(InputType.TYPE_NULL);

            if (SharedPrefsHelper.getInstance().getServices(getActivity()) != null && SharedPrefsHelper.getInstance().getServices(getActivity()).length() > 0){
                binding.edittxtServices.setText(SharedPrefsHelper.getInstance().getServices(getActivity()));
            }
            if (SharedPrefsHelper.getInstance().getLoginUserPassword(getActivity()) != null && SharedPrefsHelper.getInstance().getLoginUserPassword(getActivity()).length() > 0){
                binding.edittxtPassword.setText(SharedPrefsHelper.getInstance().getLoginUserPassword(getActivity()));
            }
            Log.d("whatsapp","" + SharedPrefsHelper.getInstance().getWhatsappNumber(getActivity()));
            if (SharedPrefsHelper.getInstance().getWhatsappNumber(getActivity()) != null && SharedPrefsHelper.getInstance().getWhatsappNumber(getActivity()).length() > 0){
                // strip the stored country code prefix before showing the number
                if (SharedPrefsHelper.getInstance().getWhatsappNumber(getActivity()).contains("+973") ||SharedPrefsHelper.getInstance().getWhatsappNumber(getActivity()).contains("+966")) {
                    // substring(4) drops the first four characters, the length of either prefix; a
                    // number without one of these prefixes is shown unchanged.
                    binding.edittxtWhatsapp.setText(SharedPrefsHelper.getInstance().getWhatsappNumber(getActivity()).substring(4));
                }else {
                    binding.edittxtWhatsapp.setText(SharedPrefsHelper.getInstance().getWhatsappNumber(getActivity()));
                }
            }
            // The stored string can hold labels in either language, so each check accepts both,
            // but type and international are set in the current language. The checks run in
            // sequence, so when several labels match the later one wins: Light Load over Heavy
            // Load over Winch, and Local over International. Grey marks the selected tile and
            // yellow the others.
            if (SharedPrefsHelper.getInstance().getServiceType(getActivity()) != null && SharedPrefsHelper.getInstance().getServiceType(getActivity()).length() > 0){
                if (SharedPrefsHelper.getInstance().getServiceType(getActivity()).contains("Winch") || SharedPrefsHelper.getInstance().getServiceType(getActivity()).contains("ونش")){
           binding.linWinch.setBackgroundResource(R.drawable.grey_button);
                    binding.linLight.setBackgroundResource(R.drawable.yellow_button);
                    binding.linHeavy.setBackgroundResource(R.drawable.yellow_button);
                    if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
                        type = "Winch";
                    }else {
                        type = "ونش";
                    }
                }
                if (SharedPrefsHelper.getInstance().getServiceType(getActivity()).contains("Heavy Load") || SharedPrefsHelper.getInstance().getServiceType(getActivity()).contains("حمولة ثقيلة")){
                    binding.linWinch.setBackgroundResource(R.drawable.yellow_button);
                    binding.linLight.setBackgroundResource(R.drawable.yellow_button);
                    binding.linHeavy.setBackgroundResource(R.drawable.grey_button);
                    if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
                        type = "Heavy Load";
                    }else {
                        type = "حمولة ثقيلة";
                    }
                }
                if (SharedPrefsHelper.getInstance().getServiceType(getActivity()).contains("Light Load") || SharedPrefsHelper.getInstance().getServiceType(getActivity()).contains("حمولة خفيفة")){
                    binding.linWinch.setBackgroundResource(R.drawable.yellow_button);
                    binding.linLight.setBackgroundResource(R.drawable.grey_button);
                    binding.linHeavy.setBackgroundResource(R.drawable.yellow_button);
                    if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
                        type = "Light Load";
                    }else {
                        type = "حمولة خفيفة";
                    }
                }
                if (SharedPrefsHelper.getInstance().getServiceType(getActivity()).contains("International") || SharedPrefsHelper.getInstance().getServiceType(getActivity()).contains("دولي")){
                    binding.linInternational.setBackgroundResource(R.drawable.grey_button);
                    binding.linLocal.setBackgroundResource(R.drawable.yellow_button);
                    if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
                        international = "International";
                    }else {
                        international = "دولي";
                    }
                }
                if (SharedPrefsHelper.getInstance().getServiceType(getActivity()).contains("Local") || SharedPrefsHelper.getInstance().getServiceType(getActivity()).contains("محلي")){
                    binding.linInternational.setBackgroundResource(R.drawable.yellow_button);
                    binding.linLocal.setBackgroundResource(R.drawable.grey_button);
                    if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
                        international = "Local";
                    }else {
                        international = "محلي";
                    }
                }
            }
            // Availability is stored as "1" or "0"; only "1" turns the switch on, and an empty or
            // missing value leaves the switch as the layout set it.
            if (SharedPrefsHelper.getInstance().isAvailable(getActivity()) != null && SharedPrefsHelper.getInstance().isAvailable(getActivity()).length() > 0){
                if ( SharedPrefsHelper.getInstance().isAvailable(getActivity()).equals("1")){
                    binding.avalSwitch.setChecked(true);

                }else {
                    binding.avalSwitch.setChecked(false);
                }
            }
        }

binding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies arrayList so that appending the type and scope labels does not add them
                // to the selected-service ids. Example: ids ["3", "7"] with Winch and Local give
                // ["3", "7", "Winch", "Local"], which the presenter saves in the bracketed form
                // that onCreateView parses back.
                ArrayList<String> serviceType = new ArrayList<>(arrayList);
                if (type != null) {
                    serviceType.add(type);
                }
                if (international != null) {
                    serviceType.add(international);
                }
                // Name and services text are passed untrimmed while the WhatsApp number and
                // password are trimmed; the presenter validates all of them before saving.
                presenter.onEditAccountClicked(binding.edittxtName.getText().toString(), binding.edittxtPhone.getText().toString(), binding.edittxtServices.getText().toString(), binding.avalSwitch.isChecked(),serviceType, binding.edittxtWhatsapp.getText().toString().trim(), binding.edittxtPassword.getText().toString().trim());
            }
        });
        // The three vehicle-type tiles act as a single choice: each click greys its own tile,
        // resets the other two to yellow and overwrites type.
        binding.linWinch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.linWinch.setBackgroundResource(R.drawable.grey_button);
                binding.linLight.setBackgroundResource(R.drawable.yellow_button);
                binding.linHeavy.setBackgroundResource(R.drawable.yellow_button);

                if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
                    type = "Winch";
                }else {
                    type = "ونش";
                }
            }
        });
        binding.linHeavy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.linWinch.setBackgroundResource(R.drawable.yellow_button);
                binding.linLight.setBackgroundResource(R.drawable.yellow_button);
                binding.linHeavy.setBackgroundResource(R.drawable.grey_button);
                if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
                    type = "Heavy Load";
                }else {
                    type = "حمولة ثقيلة";
                }
            }
        });
        binding.linLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.linWinch.setBackgroundResource(R.drawable.yellow_button);
                binding.linLight.setBackgroundResource(R.drawable.grey_button);
                binding.linHeavy.setBackgroundResource(R.drawable.yellow_button);
                if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
                    type = "Light Load";
                }else {
                    type = "حمولة خفيفة";
                }
            }
        });        binding.linInternational.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.linInternational.setBackgroundResource(R.drawable.grey_button);
                binding.linLocal.setBackgroundResource(R.drawable.yellow_button);
                if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
                    international = "International";
                }else {
                    international = "دولي";
                }
            }
        });
        // With the international tile above, this forms the two-way scope choice: each click greys
        // one tile, resets the other and overwrites international.
        binding.linLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.linInternational.setBackgroundResource(R.drawable.yellow_button);
                binding.linLocal.setBackgroundResource(R.drawable.grey_button);
                if (SharedPrefsHelper.getInstance().getLanguage(getActivity()).equals("en")) {
                    international = "Local";
                }else {
                    international = "محلي";
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // mListener comes from BaseFragment; the toolbar title is set only when it is present.
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.edit_accout));
        }
    }

    @Override
    public void displayError(String error) {
        // Validation messages and the services-fetch failure message share this text view, each
        // replacing the one shown before.
        binding.txtviewValidationError.setText(error);
    }

    @Override
    public void onEditAccountSuccess() {
        // Called from the Firebase write callback, which can arrive after the screen has gone, so
        // the activity is checked before starting MainActivity.
        if (getActivity() != null && !getActivity().isFinishing()){
            startActivity(new Intent(getActivity(), MainActivity.class));

        }
    }

    @Override
    public void onGetServicesSuccess(ServicesResponse servicesResponse) {
        if (getActivity() != null && !getActivity().isFinishing()){
            if (servicesResponse != null && servicesResponse.getServiceType() != null &&
            servicesResponse.getServiceType().size() > 0){
                // Keeping this list lets the checked flags set below and the adapter work on the
                // same service objects.
                serviceTypes = (ArrayList<ServiceType>) servicesResponse.getServiceType();
                // Compares every returned service id with every stored item; each match is marked
                // checked for the adapter and its id added to arrayList, so stored type and scope
                // labels that equal no id are skipped. Example: items ["3", "Winch"] with ids 3
                // and 5 check service 3 and leave arrayList as ["3"].
                for (int i=0;i<serviceTypes.size();i++){
                    for (int j=0;j<items.size();j++) {
                        Log.d("itemsss",items.get(j)+"   "+serviceTypes.get(i).getId());
                        if (serviceTypes.get(i).getId().equals(items.get(j))) {
                            serviceTypes.get(i).setCheck(true);
                            arrayList.add(items.get(j));
                        }
                    }
                }
                ServicesAdapter adapter = new ServicesAdapter(serviceTypes, getActivity(),this);
                // Lays the service tiles out in two columns.
                binding.recyclerService.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                binding.recyclerService.setAdapter(adapter);

            }
        }
    }

    @Override
    public void onServiceSelected(String id, String name, int status) {
        if (getActivity() != null && !getActivity().isFinishing()){
            // Status 1 adds the id; any other status removes its first occurrence, and removing an
            // id that is not in the list changes nothing.
            if (status == 1){
                arrayList.add(id);
            }else {
                arrayList.remove(id);
            }
            Log.d("additionsss",arrayList.toString());
        }
    }
}
