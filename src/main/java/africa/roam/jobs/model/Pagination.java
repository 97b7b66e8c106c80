/*
 * Gson fills the private fields by key, and no setters exist, so the rest of the app only reads
 * them.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Paging part of a response's meta: the total number of results and the link to the next page,
 * which is null on the last page.
 */
public class Pagination implements Serializable {

	@SerializedName("total")
	private int total;

	/**
	 * Left null when the answer has no "links" key, so callers need to check it before calling
	 * getNext.
	 */
	@SerializedName("links")
	private Links links;

	public int getTotal() {
		return total;
	}

	public Links getLinks() {
		return links;
	}

	public static class Links implements Serializable {

		@SerializedName("next")
		private String next;

		public String getNext() {
			return next;
		}
	}
}
