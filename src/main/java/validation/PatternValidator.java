/*
 * Treats the value as a phone number: it is parsed with the stored string, upper-cased under the
 * root locale, as the default region, and accepted only if libphonenumber judges the result valid.
 */
package validation;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class PatternValidator extends Validator {
    private final String pattern;

    public PatternValidator(String pattern) {
        this.pattern = pattern;
    }

    public boolean isValid(String value) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // Any NumberParseException thrown while checking the value counts as invalid instead of propagating.
        try {
            return phoneUtil.isValidNumber(phoneUtil.parse(value, pattern.toUpperCase(Locale.ROOT)));
        } catch (NumberParseException e) {
            return false;
        }
    }
}
