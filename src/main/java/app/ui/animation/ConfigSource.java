package app.ui.animation;

import com.google.gson.o_2;

import source.Provider;

/**
 * Exposes configuration through a Provider whose value type is o_2.
 */
public interface ConfigSource {

    Provider<o_2> getSource();
}
