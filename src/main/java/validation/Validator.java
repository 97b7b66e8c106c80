/*
 * Abstract base class of the validators, holding only a private flag initialised to false.
 */
package validation;

public abstract class Validator{
    private boolean valid = false;
}
