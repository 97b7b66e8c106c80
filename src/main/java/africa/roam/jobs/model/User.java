/*
 * Gson-mapped account profile with string, number, date and verification fields plus nested
 * date-of-birth and social-account objects. It is Serializable with a fixed serialVersionUID, so
 * saved instances stay readable as long as the field layout stays compatible. getFullNameString
 * cleans the name fields in place, which changes what the plain getters return afterwards.
 * toString returns the username.
 */
package africa.roam.jobs.model;

import africa.roam.jobs.model.profile.DateOfBirth;
import africa.roam.jobs.model.profile.SocialAccounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class User implements Serializable {

	private static final long serialVersionUID = 210643655273878424L;

	/**
	 * The literal text "null" that may arrive in name fields. It is compared case-insensitively
	 * and treated like a missing value.
	 */
	private static final String NULL_STRING = "null";

	@SerializedName("domain")
	private String domain;

	@SerializedName("gender")
	private String gender;

	@SerializedName("email")
	private String email;

	@SerializedName("lastname")
	private String lastname;

	@SerializedName("firstname")
	private String firstname;

	@SerializedName("id")
	private int id;

	@SerializedName("additional_domains")
	private List<String> additionalDomains;

	@SerializedName("date_of_birth")
	private DateOfBirth dateOfBirth;

	@SerializedName("mobile_number_country")
	private String mobileNumberCountryIsoCode;

	@SerializedName("message")
	public String message;

	@SerializedName("social_accounts")
	private SocialAccounts socialAccounts;

	@SerializedName("mobile_number")
	private String mobileNumber;

	@SerializedName("username")
	private String username;

	@SerializedName("last_login_at")
	private String lastLoginAt;

	@SerializedName("created_at")
	private Date createdAt;

	@SerializedName("updated_at")
	private Date updatedAt;

	@SerializedName("nationality_id")
	private int nationalityId;

	@SerializedName("is_email_verified")
	private boolean emailVerified;

	@SerializedName("is_mobile_verified")
	private boolean mobileVerified;

	private String facebookToken;

	/**
	 * When no date of birth was sent, a new empty DateOfBirth is returned each call. It is not
	 * stored, so changes to it are lost.
	 */
	public DateOfBirth getDateOfBirth() {
		return dateOfBirth != null ? dateOfBirth : new DateOfBirth();
	}

	/**
	 * Replaces a null or "null" first or last name with "" in the field itself, so getFirstname
	 * and getLastname return "" after this call. When both names are empty the result is "".
	 * Otherwise the two names are joined by one space, so only a first name such as "Jo" gives "Jo
	 * " with a trailing space.
	 */
	public String getFullNameString() {
		// equalsIgnoreCase returns false for a null argument, so running this check before the
		// null check cannot throw.
		if (NULL_STRING.equalsIgnoreCase(this.firstname) || firstname == null) {
			firstname = "";
		}

		if (NULL_STRING.equalsIgnoreCase(this.lastname) || lastname == null) {
			lastname = "";
		}

		if ("".equals(firstname) && "".equals(lastname)) {
			return "";

		} else {
			return String.format("%s %s", firstname, lastname);
		}
	}

	public List<String> getAdditionalDomains() {
		return additionalDomains;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public String getDomain() {
		return domain;
	}

	public String getEmail() {
		return email;
	}

	public String getFacebookToken() {
		return facebookToken;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getGender() {
		return gender;
	}

	public int getId() {
		return id;
	}

	public String getLastLoginAt() {
		return lastLoginAt;
	}

	public String getLastname() {
		return lastname;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getMobileNumberCountryIsoCode() {
		return mobileNumberCountryIsoCode;
	}

	public int getNationalityId() {
		return nationalityId;
	}

	public SocialAccounts getSocialAccounts() {
		return socialAccounts;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public String getUsername() {
		return username;
	}

	public boolean isEmailVerified() {
		return emailVerified;
	}

	public boolean isMobileVerified() {
		return mobileVerified;
	}

	public void setAdditionalDomains(final List<String> additionalDomains) {
		this.additionalDomains = additionalDomains;
	}

	public void setCreatedAt(final Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setDateOfBirth(final DateOfBirth dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setDomain(final String domain) {
		this.domain = domain;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public void setEmailVerified(final boolean emailVerified) {
		this.emailVerified = emailVerified;
	}

	public void setFacebookToken(final String facebookToken) {
		this.facebookToken = facebookToken;
	}

	public void setFirstname(final String firstname) {
		this.firstname = firstname;
	}

	public void setGender(final String gender) {
		this.gender = gender;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setLastLoginAt(final String lastLoginAt) {
		this.lastLoginAt = lastLoginAt;
	}

	public void setLastname(final String lastname) {
		this.lastname = lastname;
	}

	public void setMobileNumber(final String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setMobileNumberCountryIsoCode(final String mobileNumberCountryIsoCode) {
		this.mobileNumberCountryIsoCode = mobileNumberCountryIsoCode;
	}

	public void setMobileVerified(final boolean mobileVerified) {
		this.mobileVerified = mobileVerified;
	}

	public void setNationalityId(final int nationalityId) {
		this.nationalityId = nationalityId;
	}

	public void setSocialAccounts(final SocialAccounts socialAccounts) {
		this.socialAccounts = socialAccounts;
	}

	public void setUpdatedAt(final Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUsername(final String username) {
		this.username = username;
	}

	/**
	 * Returns the username unchanged, so a user with no username prints as null.
	 */
	@Override
	public String toString() {
		return getUsername();
	}

}
