/*
 * Read-only view over the platform message's data map; every getter is a lookup by key.
 */
package push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * A push message as the app handles it: its type, title and body and the rest of its data, all taken
 * from the data of the platform's message.
 */
public class PushMessage {
    private final Map<String, String> data;

    public PushMessage(RemoteMessage remoteMessage) {
        this.data = remoteMessage.getData();
    }

    /**
     * The "type" data value, or "" when the message has none.
     */
    public String getType() {
        String type = data.get("type");
        return type != null ? type : "";
    }

    /**
     * Unlike getType, title and body return null when their key is absent.
     */
    public String getTitle() {
        return data.get("title");
    }

    public String getBody() {
        return data.get("body");
    }

    /**
     * Returns any other data value, or null when the key is absent.
     */
    public String getData(String key) {
        return data.get(key);
    }

    @Override
    public String toString() {
        // Prints the whole data map, values included.
        return "PushMessage" + data;
    }
}
