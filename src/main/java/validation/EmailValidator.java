/*
 * Whole-string match: some text, "@", more text; "a@b" passes, "@b" fails.
 */
package validation;

public class EmailValidator extends Validator{

    public boolean isValid(String value) {
        return value.matches(".+@.+");
    }
}
