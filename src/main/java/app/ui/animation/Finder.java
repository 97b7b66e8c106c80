/*
 * Looks up a value of type B from a string key through its single method.
 */
package app.ui.animation;

public interface Finder<B> {

    B find(String targetKey);
}
