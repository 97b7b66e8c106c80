/*
 * Sign-up form data that travels two ways. Gson turns it into a JSON request body, and Android
 * Parcel lets it be passed between components. Fields are public and are filled one by one after
 * the no-argument constructor. Parcelling writes every field in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package africa.roam.jobs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpRequest implements Parcelable {

	@Expose
	@SerializedName("email")
	public String email;

	@Expose
	@SerializedName("firstname")
	public String firstName;

	@Expose
	@SerializedName("lastname")
	public String lastName;

	@Expose
	@SerializedName("gender")
	public String gender;

	@Expose
	@SerializedName("date_of_birth")
	public String dateOfBirth;

	@Expose
	@SerializedName("location_based_id")
	public String locationId;

	@Expose
	@SerializedName("mobile_number")
	public String mobileNumber;

	@Expose
	@SerializedName("mobile_number_country")
	public String mobileNumberCountry;

	@Expose
	@SerializedName("qualification_level_id")
	public String qualificationLevelId;

	@Expose
	@SerializedName("experience_length_id")
	public String experienceLengthId;

	@Expose
	@SerializedName("availability_id")
	public String availabilityId;

	@Expose
	@SerializedName("nationality_id")
	public String nationalityId;

	@Expose
	@SerializedName("current_category_id")
	public String currentJobFunctionId;

	@Expose
	@SerializedName("password")
	public String password;

	@Expose
	@SerializedName("social_token")
	public String socialToken;

	@Expose
	@SerializedName("newsletter_top_jobs")
	public boolean newsLetterTopJobs;

	@Expose
	@SerializedName("cv_services")
	public boolean cvServices;

	/**
	 * Android uses CREATOR to rebuild instances from a Parcel. The field must stay public, static
	 * and named CREATOR.
	 */
	public static final Creator<SignUpRequest> CREATOR = new Creator<SignUpRequest>() {

		@Override
		public SignUpRequest createFromParcel(Parcel parcel) {
			return new SignUpRequest(parcel);
		}

		@Override
		public SignUpRequest[] newArray(int size) {
			return new SignUpRequest[size];
		}
	};

	public SignUpRequest() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.email);
		dest.writeString(this.firstName);
		dest.writeString(this.lastName);
		dest.writeString(this.gender);
		dest.writeString(this.dateOfBirth);
		dest.writeString(this.locationId);
		dest.writeString(this.mobileNumber);
		dest.writeString(this.mobileNumberCountry);
		dest.writeString(this.qualificationLevelId);
		dest.writeString(this.experienceLengthId);
		dest.writeString(this.availabilityId);
		dest.writeString(this.nationalityId);
		dest.writeString(this.currentJobFunctionId);
		dest.writeString(this.password);
		dest.writeString(this.socialToken);
		dest.writeByte(newsLetterTopJobs ? (byte) 1 : (byte) 0);
		dest.writeByte(cvServices ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them. Any field added to one method
	 * must be added at the same position in the other. Each boolean byte is true when it is
	 * non-zero.
	 */
	protected SignUpRequest(Parcel in) {
		this.email = in.readString();
		this.firstName = in.readString();
		this.lastName = in.readString();
		this.gender = in.readString();
		this.dateOfBirth = in.readString();
		this.locationId = in.readString();
		this.mobileNumber = in.readString();
		this.mobileNumberCountry = in.readString();
		this.qualificationLevelId = in.readString();
		this.experienceLengthId = in.readString();
		this.availabilityId = in.readString();
		this.nationalityId = in.readString();
		this.currentJobFunctionId = in.readString();
		this.password = in.readString();
		this.socialToken = in.readString();
		this.newsLetterTopJobs = in.readByte() != 0;
		this.cvServices = in.readByte() != 0;
	}
}
