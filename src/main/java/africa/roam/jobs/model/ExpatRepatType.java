/*
 * Expat/repat lookup entry with a slug, plus an enum of the four known slug values. The enum maps
 * a listing's slug back to a constant.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

/**
 * One expat/repat preference of the listing lookups. The slug is the value searches send for it,
 * and the same value a listing carries as its expat_repat_type_slug.
 */
public class ExpatRepatType extends BaseApiObject {

	@SerializedName("slug")
	public String slug;

	public enum Enum {
		ANYONE("anyone"),
		EXPATS_PREFERRED("expats_preferred"),
		REPATS_PREFERRED("repats_preferred"),
		EXPATS_REPATS_PREFERRED("expats_repats_preferred");

		private final String type;

		Enum(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}

		/**
		 * Returns null for a slug that matches no constant, including null.
		 */
		public static Enum find(String slug) {
			for (Enum value : values()) {
				// The constant is compared to the argument, so a null slug never throws. The match
				// is case-sensitive: find("expats_preferred") gives EXPATS_PREFERRED, but "Anyone"
				// gives null.
				if (value.type.equals(slug)) {
					return value;
				}
			}
			return null;
		}
	}
}
