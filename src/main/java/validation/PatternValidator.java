package validation;

import lc.g_2;
import lc.h_2;

public class PatternValidator extends Validator {
    private final String pattern;

    public PatternValidator(String pattern) {
        this.pattern = pattern;
    }

    public boolean isValid(String value) {
        h_2 phoneUtil = h_2.r();
        // Any g_2 thrown while checking the value counts as invalid instead of propagating.
        try {
            return phoneUtil.E(phoneUtil.R(value, pattern));
        } catch (g_2 e) {
            return false;
        }
    }
}
