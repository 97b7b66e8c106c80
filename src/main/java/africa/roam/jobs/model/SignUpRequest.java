package africa.roam.jobs.model;

import android.os.Parcel;
import android.os.Parcelable;

import ec.a_2;
import ec.c_2;

public class SignUpRequest implements Parcelable {

	@a_2
	@c_2("email")
	public String email;

	@a_2
	@c_2("firstname")
	public String firstName;

	@a_2
	@c_2("lastname")
	public String lastName;

	@a_2
	@c_2("gender")
	public String gender;

	@a_2
	@c_2("date_of_birth")
	public String dateOfBirth;

	@a_2
	@c_2("location_based_id")
	public String locationId;

	@a_2
	@c_2("mobile_number")
	public String mobileNumber;

	@a_2
	@c_2("mobile_number_country")
	public String mobileNumberCountry;

	@a_2
	@c_2("qualification_level_id")
	public String qualificationLevelId;

	@a_2
	@c_2("experience_length_id")
	public String experienceLengthId;

	@a_2
	@c_2("availability_id")
	public String availabilityId;

	@a_2
	@c_2("nationality_id")
	public String nationalityId;

	@a_2
	@c_2("current_category_id")
	public String currentJobFunctionId;

	@a_2
	@c_2("password")
	public String password;

	@a_2
	@c_2("social_token")
	public String socialToken;

	@a_2
	@c_2("newsletter_top_jobs")
	public boolean newsLetterTopJobs;

	@a_2
	@c_2("cv_services")
	public boolean cvServices;

	/**
	 * Parcelable requires this CREATOR. It rebuilds instances through the protected Parcel
	 * constructor.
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
		// No file descriptors are written, so this returns 0.
		return 0;
	}

	/**
	 * The write order must match the read order in SignUpRequest(Parcel) exactly. A new field must
	 * go in the same position in both, or every later field reads the wrong value.
	 */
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
		// Booleans are written as one byte, 1 or 0. Any nonzero byte reads back as true.
		dest.writeByte(newsLetterTopJobs ? (byte) 1 : (byte) 0);
		dest.writeByte(cvServices ? (byte) 1 : (byte) 0);
	}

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
