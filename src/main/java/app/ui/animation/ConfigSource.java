package app.ui.animation;

import com.google.gson.JsonObject;

import javax.inject.Provider;

/**
 * Exposes configuration through a Provider whose value type is JsonObject.
 */
public interface ConfigSource {

    Provider<JsonObject> getSource();
}
