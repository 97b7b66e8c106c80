/*
 * Represents a country that can be passed between Android components as a Parcel and shown in a
 * picker dialog. Calling setDomain with a Context looks the domain up through CountryUtils and
 * fills title, flag and domain together, which is what isValidForDialog checks for. The
 * one-argument setter only stores the domain.
 */
package africa.roam.jobs.model;

import country.CountryInfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.helpers.CountryUtils;

@SuppressWarnings({ "WeakerAccess", "unused" })
public class Country extends BaseApiObject implements Parcelable
{
    private String mDomain;
    // -1 marks that no flag resource is known.
    private int mFlagResId = -1;

    public static final Creator<Country> CREATOR = new Creator<Country>()
    {
        @Override public Country createFromParcel(Parcel in) { return new Country(in); }

        @Override public Country[] newArray(int size) { return new Country[size]; }
    };

    public Country() {}

    public void setDomain(String domain)
    {
        this.mDomain = domain;
    }

    public void setDomain(Context context, String domain)
    {
        final CountryInfo countryInfo = CountryUtils.getCountryInfo(domain);

        // An unknown domain leaves every field unchanged, including any previous domain.
        if(countryInfo != null)
        {
            this.title = countryInfo.getName(context);
            this.mFlagResId = countryInfo.getFlagResId();
            this.mDomain = domain;
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order here must match the read order in the Parcel constructor, since Parcel
        // values are read back by position.
        dest.writeString(this.mDomain);
        dest.writeInt(this.mFlagResId);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
    }

    protected Country(Parcel in)
    {
        this.mDomain = in.readString();
        this.mFlagResId = in.readInt();
        this.id = in.readInt();
        this.title = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
    }

    public String getDomain()
    {
        return this.mDomain;
    }

    public int getFlagResId()
    {
        return this.mFlagResId;
    }

    public void setFlagResId(int flagResId)
    {
        this.mFlagResId = flagResId;
    }

    public Drawable getIcon(Context context)
    {
        // Expects mFlagResId to hold a real drawable id, set by setDomain(Context, String) or
        // setFlagResId.
        return ContextCompat.getDrawable(context, this.mFlagResId);
    }

    public String getTitle(Context context)
    {
        // The context is not used; the stored title is returned, which setDomain(Context, String)
        // may have localized.
        return this.title;
    }

    public boolean isValidForDialog()
    {
        return !TextUtils.isEmpty(this.title) &&
               !TextUtils.isEmpty(this.mDomain) &&
               this.mFlagResId != -1;
    }
}
