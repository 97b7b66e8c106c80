/*
 * Resolves per-country settings and region data. Most getters build a resource name from the
 * lowercased country or domain plus a fixed suffix, look it up with getIdentifier, and return "",
 * false or an app-wide default when it is missing. Phone and name helpers use libphonenumber's
 * supported regions and build static maps once, cached for the process. Domain lookups loaded by
 * getDomainLookups sit in a static list that the name and id lookups read directly, so loading
 * must happen first. Country selection goes through applyCountry, which updates JobsState and
 * notifies subscribers.
 */
package app.helpers;

import africa.roam.jobs.model.Country;
import africa.roam.jobs.model.DomainLookup;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import com.jobberman.R;

import app.jobs.events.ApplicantTag;
import app.api2.JobsState;
import app.profile.CountryPickerDialog;

import org.greenrobot.eventbus.EventBus;

import validation.PatternValidator;

import country.CountryInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CountryUtils {

    /**
     * Filled once by getDomainLookups and null until that runs with a non-null context;
     * getCountryNameByDomain and getCountryId iterate it without a null check.
     */
    protected static List<DomainLookup> countries;
    /**
     * Display name to region code, built lazily by getCountryCodeMap and never rebuilt, so a later
     * change of default locale does not rename its keys.
     */
    protected static Map<String, String> countryCodesByName;
    /**
     * Calling code to display name, built lazily by getCountryNames; regions that share a calling
     * code collapse into one entry.
     */
    protected static Map<Integer, String> countryNamesById;
    static String countryPrefix = "country_support_";

    /**
     * Looks up the string "<country>_google_client_secret", so "NG" gives ng_google_client_secret,
     * and returns "" when getIdentifier yields 0. Most string getters below follow this pattern
     * with their own suffix.
     */
    public static String getGoogleClientSecret(Context context, String country) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_google_client_secret", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    public static String getInstagramUrl(Context context, String country) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_instagram_url", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    public static String getLinkedinAppId(Context context, String country) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_linkedin_app_id", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    public static String getLinkedinAppSecret(Context context, String country) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_linkedin_app_secret", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    public static String getLinkedinUrl(Context context, String country) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_linkedin_url", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    /**
     * The country argument is a display name, which is mapped to a region code first. Parsing uses
     * that region for numbers without a leading +. The E.164 result must then also pass
     * PatternValidator for the same region, and both a parse error and a failed check surface as
     * NumberParseException, the latter with NOT_A_NUMBER.
     */
    public static String normalizePhone(String country, String phone) throws NumberParseException {
        String countryCode = getCountryCodeMap().get(country);
        PatternValidator validator = new PatternValidator(countryCode);
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        PhoneNumber phoneNumber = phoneNumberUtil.parse(phone, countryCode);
        String finalPhone = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
        if (finalPhone == null || !validator.isValid(finalPhone)) {
            throw new NumberParseException(NumberParseException.ErrorType.NOT_A_NUMBER, "validation failed");
        }
        return finalPhone;
    }

    public static String getPrivacyPolicyUrl(Context context, String country) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_privacy_policy_url", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    // Sorted display names of all supported regions
    public static List<String> getCountryCodes() {
        // Copies the keys into a new list, so sorting never touches the cached map;
        // Collections.sort uses plain String order, which is case-sensitive and not locale-aware.
        final Set<String> countries = getCountryCodeMap().keySet();
        List<String> countryNames = new ArrayList<>(countries.size());
        countryNames.addAll(countries);
        Collections.sort(countryNames);
        return countryNames;
    }

    public static String getTermsUrl(Context context, String country) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_terms_and_conditions_url", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    public static String getTwitterUrl(Context context, String country) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_twitter_url", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    /**
     * Each side is lowercased and trimmed before comparing, so " NG " matches "ng"; null options
     * are skipped and a null domain gives false.
     */
    public static boolean hasDomain(JobsState jobsState, String domain) {
        if (domain == null) {
            return false;
        }

        for (final String country : jobsState.getSortOptions()) {
            if (country != null && country.toLowerCase().trim().equals(domain.toLowerCase().trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing for a null country or domain, or when the domain equals the current default
     * country ignoring case. Otherwise it sets the new sort, posts an ApplicantTag event on the
     * default EventBus, and then refreshes listings.
     */
    public static void applyCountry(Country country, JobsState jobsState) {
        if (country != null && country.getDomain() != null && !country.getDomain().equalsIgnoreCase(jobsState.getDefaultCountry())) {
            jobsState.setSortBy(country.getDomain());
            EventBus.getDefault().post(new ApplicantTag());
            jobsState.refreshListings();
        }
    }

    /**
     * Builds a Country for every sort option and keeps those valid for the picker dialog. Returns
     * null rather than an empty list when none qualify, so callers must check for null.
     */
    public static List<Country> getSupportedCountries(Context context, JobsState jobsState) {
        boolean found = false;
        List<Country> countries = new ArrayList<>();
        for (final String domain : jobsState.getSortOptions()) {
            Country country = createCountry(context, domain);

            if (country.isValidForDialog()) {
                countries.add(country);
                found = true;
            }
        }
        if (found)
            return countries;

        return null;
    }

    /**
     * Creates the picker dialog with the given display flags and attaches the listener that
     * applies the chosen country.
     */
    public static CountryPickerDialog createFragment(CountryPicker listener, boolean hideTitle, boolean allowTapOutside, boolean baseCurrency) {
        CountryPickerDialog dialogFragment = CountryPickerDialog.newInstance(hideTitle, allowTapOutside, baseCurrency);
        dialogFragment.setCountrySelectListener(listener);
        return dialogFragment;
    }

    /**
     * Loads R.array.countries once. Each entry is the id of a string array whose first three items
     * become a DomainLookup. Synchronized so that concurrent first calls load only once. A null
     * context before loading returns null, and later calls return the cached list whatever context
     * is passed.
     */
    public static synchronized List<DomainLookup> getDomainLookups(Context context) {
        if (countries == null && context != null) {
            Resources resources = context.getResources();
            TypedArray ta = resources.obtainTypedArray(R.array.countries);
            int n = ta.length();
            countries = new ArrayList<>(n);
            for (int i = 0; i < n; ++i) {
                int id = ta.getResourceId(i, 0);
                countries.add(new DomainLookup(resources.getStringArray(id)[0], resources.getStringArray(id)[1],
                        resources.getStringArray(id)[2]));
            }
            // Returns the TypedArray to the framework; it must not be read after this.
            ta.recycle();
        }
        return countries;
    }

    /**
     * Maps each libphonenumber calling code to a display name. Regions that share a code overwrite
     * each other, so for +1 the stored name is whichever region the set yields last.
     */
    public static synchronized Map<Integer, String> getCountryNames() {
        if (countryNamesById == null) {
            final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            final Set<String> regions = phoneNumberUtil.getSupportedRegions();
            countryNamesById = new HashMap<>(regions.size());
            for (String region : regions) {
                int countryId = phoneNumberUtil.getCountryCodeForRegion(region);
                // getDisplayCountry() with no argument names the region in the default display
                // locale, so the English language set here does not force English names.
                final Locale locale = new Locale(Locale.ENGLISH.getISO3Language(), region);
                String name = locale.getDisplayCountry();
                countryNamesById.put(countryId, name);
            }
        }

        return countryNamesById;
    }

    // Maps each region's display name to its region code
    private static synchronized Map<String, String> getCountryCodeMap() {
        // Built once from every supported region, with the array indexed in step with the set's
        // order; two regions with the same display name would leave only the last one.
        if (countryCodesByName == null) {
            final Set<String> regions = PhoneNumberUtil.getInstance().getSupportedRegions();
            final String[] countryCodes = regions.toArray(new String[regions.size()]);
            countryCodesByName = new HashMap<>(regions.size());
            for (int i = 0; i < regions.size(); i++) {
                final Locale locale = new Locale(Locale.ENGLISH.getISO3Language(), countryCodes[i]);
                countryCodesByName.put(locale.getDisplayCountry(), countryCodes[i]);
            }
        }
        return countryCodesByName;
    }

    /**
     * Unlike most getters here, a missing "<country>_url" falls back to R.string.default_url
     * instead of "".
     */
    public static String getUrl(Context context, String country) {
        int resId = context.getResources().getIdentifier(String.format("%s_url", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return context.getString(R.string.default_url);

        return context.getString(resId);
    }

    public static String getAppStatusUrl(Context context, String country) {
        int resId = context.getResources().getIdentifier(String.format("%s_app_status_url", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    /**
     * Falls back to the app-wide admob_banner_id string when the country has no banner id of its
     * own.
     */
    public static String getAdmobBannerId(Context context, String country) {
        int resId = context.getResources().getIdentifier(String.format("%s_admob_banner_id", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return context.getString(R.string.admob_banner_id);

        return context.getString(resId);
    }

    /**
     * Falls back to default_url_base when there is no "<country>_url_base" string.
     */
    public static String getUrlBase(Context context, String country) {
        int resId = context.getResources().getIdentifier(String.format("%s_url_base", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return context.getString(R.string.default_url_base);

        return context.getString(resId);
    }

    /**
     * Reads a bool resource rather than a string; a country without
     * "<country>_cv_services_enabled" counts as disabled.
     */
    public static boolean isCvServicesEnabled(final Context context, final String country) {
        int resId = context.getResources().getIdentifier(String.format("%s_cv_services_enabled", country.toLowerCase()), "bool", context.getPackageName());
        if (resId == 0)
            return false;

        return context.getResources().getBoolean(resId);
    }

    public static String getContactAddress(final Context context, final String country) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_contact_address", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    public static String getContactPhoneNumbers(final Context context, final String country) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_contact_phone_numbers", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    public static String getContactUrl(final Context context, final String country) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_contact_url", country.toLowerCase()), "string", context.getPackageName());
        if (resId == 0)
            return "";

        return context.getString(resId);
    }

    /**
     * Creates an empty Country and passes the context and domain to setDomain.
     */
    public static Country createCountry(Context context, final String domain) {
        Country country = new Country();
        country.setDomain(context, domain);

        return country;
    }

    /**
     * Scans the cached domain lookups for a case-insensitive domain match; getDomainLookups must
     * have loaded them. Returns "" when nothing matches.
     */
    public static String getCountryNameByDomain(final String domain) {
        for (DomainLookup lookup : countries) {
            if (lookup.getDomain().equalsIgnoreCase(domain)) {
                return lookup.getCountry();
            }
        }
        return "";
    }

    /**
     * Reverse lookup by linear scan: returns the first name whose code matches ignoring case, so
     * "gh" finds the name stored for "GH", or "" when none matches.
     */
    public static String getCountryName(String countryCode) {
        for (Map.Entry<String, String> entry : getCountryCodeMap().entrySet()) {
            if (countryCode.equalsIgnoreCase(entry.getValue())) {
                return entry.getKey();
            }
        }
        return "";
    }

    /**
     * Exact, case-sensitive lookup of a display name; unknown names give "" rather than null.
     */
    public static String getCountryCode(String country) {
        if (getCountryCodeMap().containsKey(country)) {
            return getCountryCodeMap().get(country);
        }
        return "";
    }

    // Returns the region code for the number's country calling code
    public static String getFormattedNumber(String phone) throws NumberParseException {
        String finalFormattedNumber;
        final PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        // Parses with an empty default region, so the input must start with + and a calling code,
        // or parse throws. For example "+234 ..." yields code 234 and region "NG", and code 1
        // yields its main region "US".
        final PhoneNumber phoneNumber = instance.parse(phone, "");
        finalFormattedNumber = instance.getRegionCodeForCountryCode(phoneNumber.getCountryCode());

        return finalFormattedNumber;
    }

    /**
     * Same scan as getCountryNameByDomain but returns the lookup's id; it also needs the cache
     * filled and returns "" when nothing matches.
     */
    public static String getCountryId(final String domain) {
        for (final DomainLookup item : countries) {
            if (item.getDomain().equalsIgnoreCase(domain)) {

                return item.getId();
            }
        }
        return "";
    }

    /**
     * Builds "<domain>_enugu_jobs_private_key" from the domain; the getters after it repeat this
     * lookup with their own suffixes and return "" when the string is missing.
     */
    public static String getEnuguJobsPrivateKey(final Context context, final String domain) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_enugu_jobs_private_key", domain.toLowerCase()), "string", context.getPackageName());
        if (resId == 0) {

            return "";
        }
        return context.getString(resId);
    }

    public static String getEnuguJobsPublicKey(final Context context, final String domain) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_enugu_jobs_public_key", domain.toLowerCase()), "string", context.getPackageName());
        if (resId == 0) {

            return "";
        }
        return context.getString(resId);
    }

    public static String getEnuguJobsAuthUrl(final Context context, final String domain) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_enugu_jobs_auth_url", domain.toLowerCase()), "string", context.getPackageName());
        if (resId == 0) {

            return "";
        }
        return context.getString(resId);
    }

    public static String getFacebookAppId(final Context context, final String domain) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_facebook_app_id", domain.toLowerCase()), "string", context.getPackageName());
        if (resId == 0) {

            return "";
        }
        return context.getString(resId);
    }

    public static String getFacebookUrl(final Context context, final String domain) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_facebook_url", domain.toLowerCase()), "string", context.getPackageName());
        if (resId == 0) {

            return "";
        }
        return context.getString(resId);
    }

    public static String getGoogleClientId(Context context, String domain) {
        int resId = context.getResources()
                .getIdentifier(String.format("%s_google_client_id", domain.toLowerCase()), "string", context.getPackageName());
        if (resId == 0) {

            return "";
        }
        return context.getString(resId);
    }

    /**
     * Lowercases and trims first, so " Ghana " and "ghana" pass the same key to fromName.
     */
    public static CountryInfo getCountryInfo(String country) {
        return CountryInfo.fromName(country.toLowerCase().trim());
    }

    /**
     * Joins countryPrefix and key, so "gh" becomes "country_support_gh".
     */
    public static String getPrefixedKey(String key) {
        return countryPrefix + key;
    }

    /**
     * Base for picker listeners. It holds the JobsState that selections apply to, and
     * onCountrySelected records the choice and runs applyCountry, which ignores a pick equal to
     * the current default.
     */
    public abstract static class CountryPicker {

        private final JobsState host;
        private Country selectedCountry;

        public CountryPicker(JobsState host) {
            this.host = host;
        }

        public void onCountrySelected(Country country) {
            selectedCountry = country;
            applyCountry(country,
                    host);
        }
    }


}
