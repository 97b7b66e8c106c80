/*
 * Wraps one User and its Meta, read from a JSON response's "data" and "meta" keys, with plain
 * getters over the public fields.
 */
package africa.roam.jobs.model.api.user;

import africa.roam.jobs.model.Meta;
import africa.roam.jobs.model.User;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization also writes data and meta, so their classes must be Serializable for it to
 * succeed.
 */
public class UserAPIResult implements Serializable {

    @SerializedName("data")
    public User data;

    @SerializedName("meta")
    public Meta meta;

    public User getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }
}
