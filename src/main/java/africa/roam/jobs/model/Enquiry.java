/*
 * Holds one enquiry on a job listing, with advertiser, location, salary expectation, assessment
 * state and enquiry status, as parsed by Gson from the annotated keys. The created and posted
 * timestamps are reformatted on read through getDateFormatted, while updated_at is returned raw.
 * Implementing search.Item lets enquiries be filtered by job title.
 */
package africa.roam.jobs.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import search.Item;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.helpers.Logger;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Enquiry implements Item
{
    @SerializedName("advertiser_title") private String advertiserTitle;
    @SerializedName("assessment_status") private String assessmentStatus;
    @SerializedName("assessment_text_grade") private String assessmentTextGrade;
    @SerializedName("assessment_url") private String assessmentUrl;
    @SerializedName("created_at") private String createdAt;
    @SerializedName("enquiry_status_title") private String enquiryStatusTitle;
    @SerializedName("id") private int id;
    @SerializedName("is_online") private boolean isOnline;
    @SerializedName("job_title") private String jobTitle;
    @SerializedName("listing_category") private String listingCategory;
    @SerializedName("listing_id") private String listingId;
    @SerializedName("location") private String location;
    @SerializedName("posted_at") private String postedAt;
    @SerializedName("salary_expectation") private String salaryExpectation;
    @SerializedName("salary_expectation_currency") private String salaryCurrency;
    @SerializedName("updated_at") private String updatedAt;

    // Parses a timestamp of the form year-month-day hours:minutes:seconds on a 24-hour clock. It
    // returns it as a two-digit day, full month name and four-digit year. A null or unparseable
    // input is logged and yields an empty string.
    private String getDateFormatted(String dateString)
    {
        // Both formats use the device's default locale, so the month name follows the device
        // language.
        final DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final DateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");

        String outputDateStr = "";

        Date createdDate;

        try
        {
            // parse throws NullPointerException for a null input, such as a key absent from the
            // JSON, so that is caught along with ParseException.
            createdDate = inputFormat.parse(dateString);
            outputDateStr = outputFormat.format(createdDate);
        }
        catch(NullPointerException | ParseException e)
        {
            Logger.logWithThrowable(Log.ERROR, "Enquiry", e.getMessage(), e);
            e.printStackTrace();
        }

        return outputDateStr;
    }

    public String getAdvertiserTitle()
    {
        return advertiserTitle;
    }

    public String getAssessmentStatus()
    {
        return assessmentStatus;
    }

    public String getAssessmentTextGrade()
    {
        return assessmentTextGrade;
    }

    public String getAssessmentUrl()
    {
        return assessmentUrl;
    }

    public String getCreatedAt()
    {
        // Formatted on every call rather than stored, so the raw created_at string is never
        // returned.
        return getDateFormatted(createdAt);
    }

    public String getEnquiryStatusTitle()
    {
        return enquiryStatusTitle;
    }

    public int getId()
    {
        return id;
    }

    public String getJobTitle()
    {
        return jobTitle;
    }

    public String getListingCategory()
    {
        return listingCategory;
    }

    public String getListingId()
    {
        return listingId;
    }

    public String getLocation()
    {
        return location;
    }

    public String getPostedAt()
    {
        return getDateFormatted(postedAt);
    }

    public String getSalaryCurrency()
    {
        return salaryCurrency;
    }

    public String getSalaryExpectation()
    {
        return salaryExpectation;
    }

    @Override
    public String getSearchText()
    {
        // Search filtering matches on the job title only.
        return getJobTitle();
    }

    public String getUpdatedAt()
    {
        // Unlike the created and posted dates, this one is returned unformatted.
        return updatedAt;
    }

    public boolean isOnline()
    {
        return isOnline;
    }

    // The three assessment fields are the only ones with setters, so they can be updated after
    // parsing while the rest stay as received.
    public void setAssessmentStatus(String assessmentStatus)
    {
        this.assessmentStatus = assessmentStatus;
    }

    public void setAssessmentTextGrade(String assessmentTextGrade)
    {
        this.assessmentTextGrade = assessmentTextGrade;
    }

    public void setAssessmentUrl(String assessmentUrl)
    {
        this.assessmentUrl = assessmentUrl;
    }
}
