package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Country;

import app.api2.JobsState;
import app.helpers.CountryUtils;
import app.listings.adapters.CountryAdapter;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jobberman.R;

import java.util.List;

/**
 * A dialog for selecting a country.
 */
public class CountryPickerDialog extends BaseTrackedFragment {

	JobsState jobStore;

	private CountryUtils.CountryPicker countrySelectListener;
	private boolean windowIsFloating;
	private boolean preselect;
	private boolean cancelable;

	/**
	 * Reads the flags written by newInstance under the same keys. When getArguments() is null, all three
	 * keep their false default.
	 */
	private void readArguments() {
		if (getArguments() != null) {
			preselect = getArguments().getBoolean("arg_preselect");
			windowIsFloating = getArguments().getBoolean("arg_windowIsFloating");
			cancelable = getArguments().getBoolean("arg_cancelable");
		}
	}

	/**
	 * The flags go into a Bundle rather than fields so that readArguments can recover them by key.
	 */
	public static CountryPickerDialog newInstance(boolean preselect, boolean windowIsFloating,
			boolean cancelable) {
		CountryPickerDialog dialog = new CountryPickerDialog();
		Bundle arguments = new Bundle();
		arguments.putBoolean("arg_preselect", preselect);
		arguments.putBoolean("arg_windowIsFloating", windowIsFloating);
		arguments.putBoolean("arg_cancelable", cancelable);
		dialog.setArguments(arguments);

		return dialog;
	}

	private void applyTheme() {
		// A floating window gets DialogTheme. Otherwise the full AppTheme is used.
		setStyle(2,
				windowIsFloating ? R.style.DialogTheme : R.style.AppTheme);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		((JobsApplication) requireActivity().getApplication()).getComponent().injectCountryPicker(this);
		super.onCreate(savedInstanceState);
		// Arguments must be read before applyTheme, because the theme depends on windowIsFloating.
		readArguments();
		applyTheme();
	}

	@Override
	public void onStart() {
		super.onStart();
		// safety measure to set the content to match window
		try {
			Window window = getDialog().getWindow();
			// -1 is MATCH_PARENT for both width and height. A null window ends in the catch below
			// and leaves the layout unchanged.
			window.setLayout(-1, -1);
			window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setCancelable(cancelable);

		RecyclerView recyclerView = view.findViewById(R.id.domain_recyclerview);
		recyclerView.setLayoutManager(
				new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

		// getSupportedCountries may return null. In that case no adapter is set and the list stays
		// empty.
		List<Country> countries = CountryUtils.getSupportedCountries(requireContext(), jobStore);
		if (countries != null) {
			CountryAdapter adapter = new CountryAdapter(this::onCountrySelected, countries,
					preselect ? jobStore.getDefaultCountry() : "");
			recyclerView.setAdapter(adapter);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_country_picker, container, false);
	}

	/**
	 * Fires when a Country in the dialog is selected.
	 *
	 */
	public void onCountrySelected(Country country) {
		// Without a registered listener, the pick only produces a generic error toast. dismiss() runs
		// either way.
		if (countrySelectListener != null) {
			countrySelectListener.onCountrySelected(country);
		} else {
			Toast.makeText(requireContext(), getString(R.string.error_generic), Toast.LENGTH_LONG).show();
		}

		dismiss();
	}

	/**
	 * Set a country select listener to be fired when a country is picked.
	 *
	 * @param listener country select listener responsible for handling the onCountrySelected
	 *                 event.
	 */
	public void setCountrySelectListener(CountryUtils.CountryPicker listener) {
		countrySelectListener = listener;
	}
}
