/*
 * Immutable triple that is set once in the constructor. All three values stay strings, the id
 * included, exactly as the array entry gives them.
 */
package africa.roam.jobs.model;

/**
 * One entry of R.array.countries: the domain code, the country name and the country id, in that
 * order.
 */
public class DomainLookup {

	private final String domain;
	private final String country;
	private final String id;

	public DomainLookup(String domain, String country, String id) {
		this.domain = domain;
		this.country = country;
		this.id = id;
	}

	public String getDomain() {
		return domain;
	}

	public String getCountry() {
		return country;
	}

	public String getId() {
		return id;
	}
}
