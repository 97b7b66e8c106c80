/*
 * Industry lookup entry that adds a slug to the shared id and title.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the listing lookups. The slug is the value searches send for it.
 */
public class Industry extends BaseApiObject {

	@SerializedName("slug")
	public String slug;
}
