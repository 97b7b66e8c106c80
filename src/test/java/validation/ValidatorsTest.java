/*
 * Checks each validator in this package at the edge of what it accepts: one value that passes and
 * failing ones just past it.
 */
package validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorsTest {

    @Test
    public void emailNeedsTextOnBothSidesOfAnAt() {
        EmailValidator validator = new EmailValidator();
        assertTrue(validator.isValid("ada@example.com"));
        // Fails when the @ is missing, then when nothing comes before it, then when nothing comes
        // after it.
        assertFalse(validator.isValid("ada.example.com"));
        assertFalse(validator.isValid("@example.com"));
        assertFalse(validator.isValid("ada@"));
    }

    @Test
    public void minLengthAcceptsTheLimitItself() {
        MinLengthValidator validator = new MinLengthValidator(6);
        // Six letters pass and five fail, so a length equal to the limit counts as valid.
        assertTrue(validator.isValid("secret"));
        assertFalse(validator.isValid("short"));
    }

    @Test
    public void phoneNumberIsCheckedForItsRegion() {
        PatternValidator nigeria = new PatternValidator("ng");
        // The full number passes with spaces in it; for region "ng", a cut-short number and plain
        // words both fail.
        assertTrue(nigeria.isValid("0803 123 4567"));
        assertFalse(nigeria.isValid("0803 123"));
        assertFalse(nigeria.isValid("not a number"));
    }
}
