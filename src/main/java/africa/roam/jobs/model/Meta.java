package africa.roam.jobs.model;

import africa.roam.jobs.model.api.user.UserSocial;

import ec.c_2;

/**
 * Response metadata: pagination, message, success flag and social user.
 */
public class Meta {
	@c_2("pagination")
	public Pagination pagination;

	@c_2("message")
	public String message;

	@c_2("social")
	public UserSocial socialUser;

	@c_2("success")
	public boolean success;

}
