/*
 * Gson-mapped job listing that turns nested response objects into text a list or detail screen can
 * show directly. Location, salary, work type, categories and advertiser each sit behind a wrapper
 * object, and the getters here reduce each one to a string, falling back to "" when the wrapper is
 * absent. The string id and the createdAt timestamp are parsed on demand. The id feeds integer and
 * "is new" checks, and the timestamp feeds a day count and a localised age string built from
 * Android plural resources. The hasApplied flag and listingTypeId are set locally by callers
 * rather than read from the server.
 */
package africa.roam.jobs.model;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.job.AdvertiserAPIResponse;

import android.content.Context;
import android.util.Log;

import app.helpers.DateUtils;
import app.listings.ListingItem;
import app.helpers.Logger;

import com.jobberman.R;

import com.google.gson.annotations.SerializedName;

import search.Item;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Listing extends OneAfricaMediaApiResponse implements Item, ListingItem {

	@SerializedName("assessment_id")
	private Long assessmentId;

	@SerializedName("id")
	private String id;

	@SerializedName("title")
	private String title;

	@SerializedName("url")
	private String url;

	@SerializedName("description")
	private String description;

	@SerializedName("bullet_points")
	private List<String> bullet_points;

	@SerializedName("categories")
	private CategoryList categories;

	@SerializedName("work_type")
	private WorkTypeItem work_type;

	@SerializedName("work_type_id")
	private int work_type_id;

	@SerializedName("user")
	private User user;

	@SerializedName("location")
	private LocationItem location;

	@SerializedName("salary")
	private SalaryItem salary;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("company_override_name")
	private String companyName;

	@SerializedName("apply_url")
	private String applyUrl;

	public static String POSTAL_ADDRESS = "postal_address";
	public static String LINK_OUT = "linkout";
	@SerializedName("listing_contact_method")
	private String listingContactMethod;
	/**
	 * Marked transient, so Gson and Java serialization both skip it. Its value exists only on this
	 * instance and is set through setHasApplied.
	 */
	private transient boolean hasApplied;

	@SerializedName("listing_id")
	private String listingId;

	@SerializedName("location_id")
	private int location_id;

	@SerializedName("advertiser")
	private AdvertiserAPIResponse advertiser;

	@SerializedName("additional_questions")
	private HashMap<Integer, String> additionalQuestions;

	@SerializedName("expat_repat_type_slug")
	private String expatRepatType;

	@SerializedName("matching_analysis")
	private List<String> matchAnalysis;
	@SerializedName("is_best_match")
	private boolean isBestMatch;
	@SerializedName("experience_level")
	private String experienceLevel;
	@SerializedName("experience_length")
	private String experienceLength;
	/**
	 * Unlike the snake_case keys around it, this key is camelCase, so the JSON must use exactly
	 * "listingStatus" for the field to be filled.
	 */
	@SerializedName("listingStatus")
	private ListingStatus listingStatus;
	@SerializedName("listing_status_id")
	private int listingStatusId;
	@SerializedName("manual_enquiry_notes")
	private String manualEnquiryNotes;
	@SerializedName("listing_type_slug")
	private String listingType;
	/**
	 * A ListingType id the app tags the listing with; not sent by the server.
	 */
	private int listingTypeId;
	@SerializedName("minimum_qualification")
	private String minimumQualification;
	@SerializedName("require_cover_letter")
	private boolean requireCoverLetter;
	@SerializedName("is_external_application")
	private boolean is_external_application;

	@SerializedName("enable_at")
	private String enableAt;
	@SerializedName("details")
	private String details;
	private static final String TAG = "LISTING_MODEL";

	/**
	 * A missing assessment id is reported as -1, so callers always get a number they can compare.
	 * checkAssessmentIdExists depends on this.
	 */
	private Long getAssessmentId() {
		if (assessmentId == null) {
			return -1L;
		}

		return assessmentId;
	}

	/**
	 * Sets only these four fields. Every other field keeps its Java default (null, 0 or false)
	 * until a setter fills it.
	 */
	public Listing(String id, String title, String url, String description) {
		this.id = id;
		this.title = title;
		this.url = url;
		this.description = description;
	}

	/**
	 * Returns "" when there is no advertiser or its data is null. A null image from the advertiser
	 * data is passed through as null.
	 */
	public String getAdvertiserImage() {
		String retVal = "";

		if (advertiser != null) {
			if (advertiser.getData() != null) {
				// The wrapper's payload is cast to Advertiser, so it must hold that type at
				// runtime or this line throws ClassCastException.
				retVal = ((Advertiser) advertiser.getData()).image;
				// An image value of "true" in any letter case is not treated as a path, so it is
				// replaced by "".
				if ("true".equalsIgnoreCase(retVal)) {
					retVal = "";
				}
			}

		}

		return retVal;
	}

	/**
	 * Same null handling as getAdvertiserImage, but the title is returned without any value check.
	 */
	public String getAdvertiserTitle() {
		String retVal = "";

		if (advertiser != null) {
			if (advertiser.getData() != null) {
				retVal = ((Advertiser) advertiser.getData()).title;
			}

		}

		return retVal;
	}

	/**
	 * Joins the categories with "," through CategoryList, or returns "" when no category list was
	 * sent.
	 */
	public String getCategories() {
		if (categories != null) {
			return categories.getCategoriesAsString(",");

		} else {
			return "";
		}
	}

	/**
	 * A null or non-numeric id is logged and gives 0. For example, "123" gives 123, while "abc"
	 * gives 0.
	 */
	public int getIdAsInt() {
		int retVal = 0;

		try {
			retVal = Integer.parseInt(id);

		} catch (NumberFormatException nfe) {
			Logger.logWithThrowable(Log.ERROR, TAG, nfe.getMessage(), nfe);

		} catch (NullPointerException npe) {
			Logger.logWithThrowable(Log.ERROR, TAG, npe.getMessage(), npe);
		}

		return retVal;
	}

	/**
	 * Builds an age label from the largest non-zero unit, checking years, then months, then weeks,
	 * then days. Each unit is passed both as the plural quantity and as the format argument. Any
	 * exception along the way is logged, and the method returns "" when no label was assigned.
	 */
	public String getListingAge(Context context) {
		int years;
		String listingAge = "";

		int months;
		int weeks;
		int days;
		// The pattern has no zone or locale, so createdAt is read in the device's default time
		// zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {

			Date startDate = null;
			// With no createdAt, startDate stays null and is passed as null to the DateUtils
			// helpers.
			if (createdAt != null) {
				startDate = format.parse(createdAt);
			}

			Date endDate = new Date();
			years = DateUtils.yearsBetween(startDate, endDate);

			if (years > 0) {
				listingAge = context.getResources().getQuantityString(R.plurals.numberOfYears,
						years,
						Integer.valueOf(years));

			} else {
				months = DateUtils.countMonths(startDate, endDate);

				if (months > 0) {
					listingAge = context.getResources().getQuantityString(R.plurals.numberOfMonths,
							months,
							Integer.valueOf(months));

				} else {
					weeks = DateUtils.weeksBetween(startDate, endDate);

					if (weeks > 0) {
						listingAge = context.getResources().getQuantityString(R.plurals.numberOfWeeks,
								weeks,
								Integer.valueOf(weeks));

					} else {
						days = DateUtils.daysBetween(startDate, endDate);
						// A listing created less than a day ago is shown as 1 day rather than 0,
						// so the label never reads "0 days".
						days = (days < 1) ? 1 : days;

						listingAge = context.getResources().getQuantityString(R.plurals.numberOfDays,
								days,
								Integer.valueOf(days));
					}
				}
			}

		} catch (Exception e) {
			// Failures in parsing, in DateUtils or in resource lookup all end here, so the caller
			// gets a label or "" but never an exception.
			Logger.logWithThrowable(Log.ERROR, TAG, e.getMessage(), e);
			e.printStackTrace();
		}

		return listingAge;
	}

	/**
	 * Returns whole days elapsed since createdAt. If parsing throws, the error is logged and 0 is
	 * returned. A createdAt in the future gives a negative count.
	 */
	public long getListingAgeDays() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date startDateModel;

		try {
			startDateModel = format.parse(createdAt);

		} catch (NullPointerException | ParseException npe) {
			Logger.logWithThrowable(Log.ERROR, TAG, npe.getMessage(), npe);
			npe.printStackTrace();
			return 0L;
		}

		Calendar startDate = Calendar.getInstance();
		startDate.setTime(startDateModel);

		long difference = Calendar.getInstance()
				.getTimeInMillis() - startDate.getTimeInMillis();
		// Integer division truncates toward zero. For example, 36 hours is 129,600,000 ms, and
		// dividing by 86,400,000 gives 1.
		return difference / (24 * 60 * 60 * 1000);
	}

	/**
	 * Only the wrapper is null-checked here. The title itself comes from LocationItem.getTitle,
	 * which reads its data directly. getSalary and getWorkType follow the same pattern.
	 */
	public String getLocation() {
		if (location != null) {
			return location.getTitle();
		} else {
			return "";
		}
	}

	public String getSalary() {
		if (salary != null) {
			return salary.getTitle();
		} else {
			return "";
		}
	}

	public String getWorkType() {
		if (work_type != null) {
			return work_type.getTitle();
		} else {
			return "";
		}
	}

	/**
	 * Compares the numeric id with the last-seen id. For example, id "120" with lastSeen 100 gives
	 * true. A null, non-numeric or out-of-int-range id gives false without logging.
	 */
	public boolean isNew(long lastSeen) {
		boolean retVal = false;

		try {
			retVal = (Integer.parseInt(this.id) > lastSeen);

		} catch (NumberFormatException nfe) {
			retVal = false;

		} catch (NullPointerException npe) {
			Logger.logWithThrowable(Log.ERROR, TAG, npe.getMessage(), npe);
		}

		return retVal;
	}

	/**
	 * Because of getAssessmentId, a null, zero or negative assessment id all count as absent.
	 */
	public boolean checkAssessmentIdExists() {
		return getAssessmentId() > 0;
	}

	public HashMap<Integer, String> getAdditionalQuestions() {
		return additionalQuestions;
	}

	public String getApplyUrl() {
		return applyUrl;
	}

	public List<String> getBulletPoints() {
		return bullet_points;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getDescription() {
		return description;
	}

	public String getDetails() {
		return details;
	}

	public String getExpatRepatType() {
		return expatRepatType;
	}

	public String getExperienceLength() {
		return experienceLength;
	}

	public String getExperienceLevel() {
		return experienceLevel;
	}

	public String getId() {
		return id;
	}

	public String getListingContactMethod() {
		return listingContactMethod;
	}

	public String getListingId() {
		return listingId;
	}

	/**
	 * Uses listingId when the server sent one and falls back to id otherwise, so favourites have a
	 * key whenever either field is present.
	 */
	public String getListingIdForFavourite() {
		String idForFavs = null;
		if (getListingId() != null) {
			idForFavs = getListingId();
		} else {
			idForFavs = getId();
		}
		return idForFavs;
	}

	public int getListingStatusId() {
		return listingStatusId;
	}

	public String getListingType() {
		return listingType;
	}

	public int getListingTypeId() {
		return listingTypeId;
	}

	public String getManualEnquiryNotes() {
		return manualEnquiryNotes;
	}

	public List<String> getMatchAnalysis() {
		return matchAnalysis;
	}

	public String getMinimumQualification() {
		return minimumQualification;
	}

	/**
	 * Search matching uses only the title, so a null title gives null search text.
	 */
	@Override
	public String getSearchText() {
		return getTitle();
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public User getUser() {
		return user;
	}

	/**
	 * Reflects only the local setHasApplied call. The server never sets this value, because the
	 * field is transient.
	 */
	public boolean hasApplied() {
		return hasApplied;
	}

	public boolean isBestMatch() {
		return isBestMatch;
	}

	public boolean isExternalApplication() {
		return is_external_application;
	}

	public boolean isRequireCoverLetter() {
		return requireCoverLetter;
	}

	public void setAdditionalQuestions(final HashMap<Integer, String> additionalQuestions) {
		this.additionalQuestions = additionalQuestions;
	}

	public void setAssessmentId(Long assessmentId) {
		this.assessmentId = assessmentId;
	}

	public void setBestMatch(final boolean isBestMatch) {
		this.isBestMatch = isBestMatch;
	}

	public void setCompanyName(final String companyName) {
		this.companyName = companyName;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setExpatRepatType(final String expatRepatType) {
		this.expatRepatType = expatRepatType;
	}

	public void setExperienceLength(final String experienceLength) {
		this.experienceLength = experienceLength;
	}

	public void setExperienceLevel(final String experienceLevel) {
		this.experienceLevel = experienceLevel;
	}

	public void setHasApplied(final boolean hasApplied) {
		this.hasApplied = hasApplied;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setListingContactMethod(final String listingContactMethod) {
		this.listingContactMethod = listingContactMethod;
	}

	public void setListingStatusId(final int listingStatusId) {
		this.listingStatusId = listingStatusId;
	}

	public void setListingType(final String listingType) {
		this.listingType = listingType;
	}

	public void setListingTypeId(final int listingTypeId) {
		this.listingTypeId = listingTypeId;
	}

	public void setManualEnquiryNotes(final String manualEnquiryNotes) {
		this.manualEnquiryNotes = manualEnquiryNotes;
	}

	public void setMatchAnalysis(List<String> matchAnalysis) {
		this.matchAnalysis = matchAnalysis;
	}

	public void setMinimumQualification(final String minimumQualification) {
		this.minimumQualification = minimumQualification;
	}

	public void setRequireCoverLetter(final boolean requireCoverLetter) {
		this.requireCoverLetter = requireCoverLetter;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	public void setUser(final User user) {
		this.user = user;
	}

}
