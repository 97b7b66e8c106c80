/*
 * Dialog for editing a phone number together with its country, using a country spinner and a text
 * input. The arguments carry the current number and a country name, which newInstance derives from
 * the code the caller passes. onCreate builds the spinner entries and the starting index, and
 * onCreateDialog wires the views. The spinner keeps selectedCountry current. The OK button, wired
 * in onShow, normalises the number for that country and reports the country name, number and
 * country code to the listener, which must be the host context.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import app.api2.JobsState;
import androidx.appcompat.app.AlertDialog;
import app.helpers.CountryUtils;
import app.helpers.Logger;
import com.google.i18n.phonenumbers.NumberParseException;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhoneNumberDialogFragment
        extends BaseTrackedFragment
        implements DialogInterface.OnShowListener,
        AdapterView.OnItemSelectedListener {

    /**
     * Spinner entries, filled in onCreate from CountryUtils.getCountryCodes.
     */
    private ArrayList<CharSequence> countryNames;
    private PhoneNumberChangeListener listener;
    private AlertDialog dialog;
    private Spinner countrySpinner;
    private TextView phoneNumberInput;
    private String countryCodeArg;
    private String phoneNumber;
    /**
     * Country used for normalising; starts from the argument and follows the spinner.
     */
    private String selectedCountry;
    /**
     * Position of the argument value in the spinner list, or -1 when the list does not contain it.
     */
    private int selectedIndex;

    @Inject
    JobsState presenter;

    private void readArguments() {
        if (getArguments() != null) {
            countryCodeArg = getArguments().getString("choice_type"); // its actually a country name
            phoneNumber = getArguments().getString("selected_ids");
            selectedCountry = countryCodeArg;
        }
    }

    public static PhoneNumberDialogFragment newInstance(String countryCode, String phoneNumber) {
        PhoneNumberDialogFragment fragment = new PhoneNumberDialogFragment();
        Bundle args = new Bundle();
        // The caller's code is converted to a name before storing; the reverse lookup happens when
        // OK is pressed.
        args.putString("choice_type", CountryUtils.getCountryName(countryCode));
        args.putString("selected_ids", phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public static void show(FragmentManager supportFragmentManager, Fragment targetFragment, String countryCode, String phoneNumber) {

        PhoneNumberDialogFragment dialog = PhoneNumberDialogFragment.newInstance(countryCode, phoneNumber);

        if (targetFragment != null)
            dialog.setTargetFragment(targetFragment, 0);
        dialog.show(supportFragmentManager, "BMLogTag");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getActivity().getApplication()).getComponent().injectPhoneNumberDialog(this);
        readArguments();

        List<String> countryCodes = CountryUtils.getCountryCodes();
        countryNames = new ArrayList<>(countryCodes.size());

        selectedIndex = countryCodes.indexOf(countryCodeArg);

        countryNames.addAll(countryCodes);
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        // Reading the arguments again also resets selectedCountry to the argument value each time
        // the dialog is built.
        readArguments();

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_phone_number, null);

        countrySpinner = view.findViewById(R.id.country);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, countryNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(adapter);
        countrySpinner.setSelection(selectedIndex);
        countrySpinner.setOnItemSelectedListener(this);

        phoneNumberInput = view.findViewById(R.id.phone_number);
        phoneNumberInput.setText(phoneNumber);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BMAlertDialogTheme);
        builder.setTitle(R.string.choice_phone_number)
                .setView(view)
                .setPositiveButton(R.string.alert_dialog_ok, null);

        dialog = builder.create();
        // onShow runs once the dialog is shown, when its buttons exist and can be rewired.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // A handler set directly on the button replaces the dialog's own click handling, which
        // dismisses on any click; the dialog now closes only through the explicit dismiss below.
        Button ok = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Throws NumberParseException for a bad number. The catch shows an
                    // error and leaves the dialog open.
                    String phoneNumber = CountryUtils.normalizePhone(selectedCountry, PhoneNumberDialogFragment.this.phoneNumberInput.getText().toString());

                    if (listener != null) {
                        String countryCode = CountryUtils.getCountryCode(selectedCountry); // get country code from country name
                        listener.onPhoneNumberChanged(selectedCountry, phoneNumber, countryCode);
                    }
                    // Reached only when normalisation did not throw.
                    PhoneNumberDialogFragment.this.dialog.dismiss();
                } catch (NumberParseException e1) {
                    String errorTag = "PhoneNumberSelectDialog";
                    String errorMsg = "onClick: badly formatted mobile number: " + phoneNumberInput.getText().toString()
                            + " country: " + selectedCountry;
                    // Logged at error level with the raw input and the chosen country.
                    Logger.logWithThrowable(Log.ERROR, errorTag, errorMsg, e1);

                    phoneNumberInput.setError(getString(R.string.error_invalid_mobile_number));
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // There is no setter for the listener: the host context must implement
        // PhoneNumberChangeListener or attaching throws.
        if (context instanceof PhoneNumberChangeListener) {
            listener = (PhoneNumberChangeListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnPhoneNumberChange");
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes straight into countryNames, the list the adapter was built from.
        selectedCountry = countryNames.get(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Falls back to the country from the arguments.
        selectedCountry = countryCodeArg;
    }

    public interface PhoneNumberChangeListener {
        /**
         * country is the name shown in the spinner, phoneNumber the normalised number and
         * countryCode the code looked up for that name.
         */
        void onPhoneNumberChanged(String country, String phoneNumber, String countryCode);
    }
}
