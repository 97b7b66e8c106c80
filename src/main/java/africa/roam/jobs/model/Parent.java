/*
 * Serializable Gson model that carries only an id and a title read from JSON.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Parent implements Serializable{

	@SerializedName("id")
	public int id;

	@SerializedName("title")
	public String title;
}
