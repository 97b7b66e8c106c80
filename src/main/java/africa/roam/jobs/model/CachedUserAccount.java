/*
 * Serializable snapshot of a signed-in account, pairing a User with the password, social login
 * details and site domain used for it. Identity rests on user id plus domain, so the same user on
 * two domains gives two distinct cached accounts. The accessors fall back to empty strings or -1
 * when the user or social part is null.
 */
package africa.roam.jobs.model;

import africa.roam.jobs.model.api.user.UserSocial;

import java.io.Serializable;

@SuppressWarnings({"unused", "WeakerAccess"})
public class CachedUserAccount implements Serializable
{
    // Kept fixed so stored instances still deserialize; changing it makes earlier serialized
    // accounts unreadable.
    private static final long serialVersionUID = 6009141096092520074L;
    private final User mUser;
    private final String mPassword;
    private final UserSocial mUserSocial;
    private final String mDomain;

    public CachedUserAccount(User user, String password, UserSocial userSocial, String domain)
    {
        this.mUser = user;
        this.mPassword = password;
        this.mUserSocial = userSocial;
        // Lowercasing here keeps hashCode, which hashes the string as is, in step with the
        // case-insensitive compare in equals; null becomes an empty string.
        this.mDomain = domain != null ? domain.toLowerCase() : "";
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj) { return true; }

        if(!(obj instanceof CachedUserAccount)) { return false; }

        final CachedUserAccount other = (CachedUserAccount) obj;

        // Both sides need a non-null user, so two accounts with null users are equal only when
        // they are the same reference.
        return (this.mUser != null &&
                other.mUser != null &&
                this.mUser.getId() == other.mUser.getId() &&
                this.mDomain != null &&
                this.mDomain.equalsIgnoreCase(other.mDomain));
    }

    @Override
    public int hashCode()
    {
        int result = mUser != null ? mUser.getId() : 0;

        result = (31 * result) + (mDomain != null ? mDomain.hashCode() : 0);

        return result;
    }

    public String getDomain()
    {
        return this.mDomain;
    }

    public String getEmail()
    {
        return this.mUser != null ? this.mUser.getEmail() : "";
    }

    public String getFullName()
    {
        return this.mUser != null ? this.mUser.getFullNameString() : "";
    }

    public int getId()
    {
        return this.mUser != null ? this.mUser.getId() : -1;
    }

    public String getPassword()
    {
        return this.mPassword;
    }

    public String getSocialProvider()
    {
        return this.mUserSocial != null ? this.mUserSocial.provider : "";
    }

    public String getSocialToken()
    {
        return this.mUserSocial != null ? this.mUserSocial.token : "";
    }

    public User getUser()
    {
        return this.mUser;
    }
}
