package utils;

/**
 * Base of the static helper classes. It holds nothing of its own.
 */
public class BaseUtils {
}
