/*
 * Accepts values at least minLength long; a minimum of 3 accepts "abc" but rejects "ab".
 */
package validation;

public class MinLengthValidator extends Validator {
    private final int minLength;

    public MinLengthValidator(int minLength) {
        this.minLength = minLength;
    }

    public boolean isValid(String value) {
        return value.length() >= minLength;
    }
}
