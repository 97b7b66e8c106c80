/*
 * Builds the device details sent with a user's device registration. Operating system version,
 * manufacturer and model are filled from Build when the object is created, and only the instance
 * id and user id come from the caller. Getters expose all six values, and setters exist only for
 * the two caller-supplied ids.
 */
package africa.roam.jobs.model.api.user;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDeviceRegistration implements Serializable{

    @SerializedName("operating_system")
    String operating_system = "Android";

    /**
     * Read once per object, so a registration keeps the Build values seen at construction.
     */
    @SerializedName("operating_system_version")
    String operating_system_version = Build.VERSION.RELEASE;

    @SerializedName("manufacturer")
    String manufacturer = android.os.Build.MANUFACTURER;

    @SerializedName("model")
    String model = android.os.Build.MODEL;

    @SerializedName("instance_id")
    String instance_id;

    @SerializedName("user_id")
    String user_id;

    public UserDeviceRegistration(String instance_id, String user_id) {
        this.instance_id = instance_id;
        this.user_id = user_id;
    }

    public String getInstance_id() {
        return instance_id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getOperating_system() {
        return operating_system;
    }

    public String getOperating_system_version() {
        return operating_system_version;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setInstance_id(String instance_id) {
        this.instance_id = instance_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
