/*
 * Dialog for entering an expected salary with a currency. Currency keys and labels come from the
 * injected AccountSession's web map in onCreate, and the spinner preselects the currency passed
 * in. The close button validates the amount; if it passes, the currency key and amount text go to
 * a SalaryListener and the dialog is dismissed. The listener is either passed to newInstance or
 * taken from the host context in onAttach, and is dropped in onDetach.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api2.AccountSession;
import app.api2.JobsState;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.Map;

public class SalaryDialogFragment extends BaseTrackedFragment
    implements android.view.View.OnClickListener, AdapterView.OnItemSelectedListener {
  private Button closeButton;
  /**
   * labels and keys are parallel lists filled in the same loop, so one spinner position indexes
   * both.
   */
  private ArrayList<CharSequence> labels;
  private ArrayList<String> keys;
  private TextView amountInput;
  private TextView messageView;
  /**
   * Stays 0, the first currency, when no key matches the passed currency.
   */
  private int selectedIndex;
  private Spinner currencySpinner;
  private androidx.appcompat.app.AlertDialog dialog;
  private SalaryListener listener;
  private String selectedCurrency;
  private String currentAmount;
  private String originalType;

  JobsState account;
  AccountSession options;

  private void showError(String message) {
    messageView.setText(message);
    messageView.setTextColor(getResources().getColor(R.color.profile_delete_red));
  }

  /**
   * pickerId becomes the starting currency and selectedChoiceIds the starting amount.
   */
  public static void show(FragmentManager fragmentManager, Fragment targetFragment, String pickerId,
      String selectedChoiceIds, SalaryListener listener) {
    final SalaryDialogFragment dialogFragment = newInstance(
        pickerId, selectedChoiceIds, listener);

    if (targetFragment != null) {
      dialogFragment.setTargetFragment(targetFragment, 0);
    }

    dialogFragment.showNow(
        fragmentManager,
        "BMLogTag"
    );
  }

  /**
   * Keys and labels follow the map's iteration order. A key matching originalType, ignoring case,
   * sets selectedIndex, and if several match the last one wins. An empty map leaves both lists
   * empty.
   */
  private void loadCurrencies(Map<String, String> choiceMap) {
    int i = 0;
    keys = new ArrayList<>(choiceMap.size());
    labels = new ArrayList<>(choiceMap.size());
    for (Map.Entry<String, String> entry : choiceMap.entrySet()) {
      String key = entry.getKey();
      if (key.equalsIgnoreCase(originalType)) {
        selectedIndex = i;
      }
      keys.add(key);
      labels.add(entry.getValue());
      i++;
    }
  }

  private void readArguments() {
    if (getArguments() != null) {
      currentAmount = getArguments().getString("selected_ids");
      // The starting currency is also the initial selection, so closing without touching the
      // spinner saves the passed currency.
      selectedCurrency = originalType = getArguments().getString("choice_type");
    }
  }

  public static SalaryDialogFragment newInstance(
      String originalType, String currentAmount, SalaryListener listener) {
    SalaryDialogFragment cdf = new SalaryDialogFragment();
    Bundle args = new Bundle();
    args.putString("choice_type", originalType);
    args.putString("selected_ids", currentAmount);
    cdf.setArguments(args);
    cdf.setListener(listener);
    return cdf;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    JobsApplication component = (JobsApplication) getActivity().getApplication();
    component.getComponent().injectSalaryDialog(this);
    // readArguments must run before loadCurrencies, which compares each key with originalType.
    readArguments();

    loadCurrencies(options.getWebMap());

  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onClick(View view) {
    if (null == listener) {
      // Without a listener the amount cannot be delivered, so an error is shown and the dialog
      // stays open.
      showError(getString(R.string.error_generic));
      return;
    }
    String amountText = amountInput.getText().toString();
    if (TextUtils.isEmpty(amountText)) {
      showError(getString(R.string.error_field_required));
      return;
    }
    int amountInt;
    try {
      // Text that is not a whole number, or is outside int range such as "3000000000", throws and
      // is reported as invalid.
      amountInt = Integer.parseInt(amountText);
    } catch (NumberFormatException e) {
      showError(getString(R.string.invalid_amount));
      return;
    }

    int minimumTariff = 10;
    // The amount must be strictly above 10: "10" is rejected and "11" accepted. The original text,
    // not the parsed int, is passed on.
    if (amountInt <= minimumTariff) {
      showError(String.format(getString(R.string.salary_too_low), minimumTariff));
      return;
    }
    listener.onSalarySaved(selectedCurrency, amountText);
    dismiss();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A listener already set through newInstance takes priority; otherwise the host context is
    // used if it implements SalaryListener.
    if (null == listener && context instanceof SalaryListener) {
      this.listener = (SalaryListener) context;
    }
  }


  @Override
  public androidx.appcompat.app.AlertDialog onCreateDialog(Bundle savedInstanceState) {
    // Reading the arguments again resets selectedCurrency to the passed currency whenever the
    // dialog is rebuilt.
    readArguments();

    View v = getActivity().getLayoutInflater()
        .inflate(R.layout.fragment_expected_salary, null);
    currencySpinner = v.findViewById(R.id.currency);
    ArrayAdapter<CharSequence> adapter =
        new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
            labels);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    currencySpinner.setAdapter(adapter);
    currencySpinner.setSelection(selectedIndex);
    currencySpinner.setOnItemSelectedListener(this);

    amountInput = v.findViewById(R.id.expected_amount);
    messageView = v.findViewById(R.id.salary_message);
    closeButton = v.findViewById(R.id.close_dialog);
    amountInput.setText(currentAmount);


    dialog = new AlertDialog
        .Builder(getActivity(), R.style.BMAlertDialogTheme)
        .setTitle(R.string.choice_salary)
        .setView(v).create();

    // The close button is the only action, and it runs the validation in onClick rather than just
    // dismissing.
    closeButton.setOnClickListener(this);
    return dialog;
  }

  private void setListener(SalaryListener listener) {
    this.listener = listener;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // keys and labels share one order, so the position maps straight to the currency key.
    selectedCurrency = keys.get(position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    // Falls back to the currency passed in.
    selectedCurrency = originalType;
  }

  public interface SalaryListener {
    void onSalarySaved(String currency, String amount);
  }
}
