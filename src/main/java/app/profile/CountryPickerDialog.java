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
	 * Reads the flags written by newInstance under the same keys. When y0() is null, all three
	 * keep their false default.
	 */
	private void readArguments() {
		if (y0() != null) {
			preselect = y0().getBoolean("arg_preselect");
			windowIsFloating = y0().getBoolean("arg_windowIsFloating");
			cancelable = y0().getBoolean("arg_cancelable");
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
		dialog.L2(arguments);

		return dialog;
	}

	private void applyTheme() {
		// A floating window gets DialogTheme. Otherwise the full AppTheme is used.
		q3(2,
				windowIsFloating ? R.style.DialogTheme : R.style.AppTheme);
	}

	@Override
	public void B1(Bundle savedInstanceState) {
		((JobsApplication) C2().getApplication()).getComponent().inject(this);
		super.B1(savedInstanceState);
		// Arguments must be read before applyTheme, because the theme depends on windowIsFloating.
		readArguments();
		applyTheme();
	}

	@Override
	public void Y1() {
		super.Y1();
		// safety measure to set the content to match window
		try {
			Window window = h3().getWindow();
			// -1 is MATCH_PARENT for both width and height. A null window ends in the catch below
			// and leaves the layout unchanged.
			window.setLayout(-1, -1);
			window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void a2(View view, Bundle savedInstanceState) {
		super.a2(view, savedInstanceState);
		o3(cancelable);

		RecyclerView recyclerView = view.findViewById(R.id.domain_recyclerview);
		recyclerView.setLayoutManager(
				new LinearLayoutManager(D2(), RecyclerView.HORIZONTAL, false));

		// getSupportedCountries may return null. In that case no adapter is set and the list stays
		// empty.
		List<Country> countries = CountryUtils.getSupportedCountries(D2(), jobStore);
		if (countries != null) {
			CountryAdapter adapter = new CountryAdapter(this::onCountrySelected, countries,
					preselect ? jobStore.getDefaultCountry() : "");
			recyclerView.setAdapter(adapter);
		}
	}

	@Override
	public View F1(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_country_picker, container, false);
	}

	/**
	 * Fires when a Country in the dialog is selected.
	 *
	 */
	public void onCountrySelected(Country country) {
		// Without a registered listener, the pick only produces a generic error toast. f3() runs
		// either way.
		if (countrySelectListener != null) {
			countrySelectListener.onCountrySelected(country);
		} else {
			Toast.makeText(D2(), c1(R.string.error_generic), Toast.LENGTH_LONG).show();
		}

		f3();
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
