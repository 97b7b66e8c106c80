/*
 * Response metadata read by Gson: pagination, a message, a social user and a success flag. All
 * four fields are public and can be changed directly.
 */
package africa.roam.jobs.model;

import africa.roam.jobs.model.api.user.UserSocial;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Meta implements Serializable {
	@SerializedName("pagination")
	public Pagination pagination;

	@SerializedName("message")
	public String message;

	@SerializedName("social")
	public UserSocial socialUser;

	@SerializedName("success")
	public boolean success;

}
