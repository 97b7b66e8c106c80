/*
 * Declares the session view of one user's account: the User and Profile, the current CV, saved
 * listings, enquiries split into notifications and messages, and many string-to-string maps that
 * group profile data by section, such as contacts, skills, experience and education, along with
 * label lookups. Setters let callers load users, listings, enquiries, CVs and the ProfileLookup
 * into it.
 */
package app.api2;

import africa.roam.jobs.model.Enquiry;
import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.User;
import africa.roam.jobs.model.api.profile.ProfileLookup;
import africa.roam.jobs.model.profile.CV;
import africa.roam.jobs.model.profile.Profile;

import app.jobs.model.ProfileFormViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extending Serializable means each implementation, with every non-transient field it keeps, must
 * itself be serializable, or Java serialization fails at run time.
 */
public interface AccountSession extends Serializable {
  boolean isComplete();

  List<Listing> getSavedListings();

  Profile getProfile();

  void setProfile(Profile profile);

  Map<String, String> getDataMap();

  Map<String, String> getProfileFields();

  ProfileFormViewModel getSettings();

  boolean hasField(String field);

  void setProfileLookup(ProfileLookup profileLookup);

  String getLabelFor(String s);

  Map<String, String> getOptionMap();

  Map<String, String> getHeaderMap();

  void refresh();

  Map<String, String> getContactMap();

  Map<String, String> getWebMap();

  Map<String, String> getSkillMap();

  Map<String, String> getLanguageMap();

  Map<String, String> getExperienceMap();

  Map<String, String> getEducationMap();

  Map<String, String> getPortfolioMap();

  Map<String, String> getCertificationMap();

  Map<String, String> getAssociationMap();

  Map<String, String> getFavouriteMap();

  Map<String, String> getAddressMap();

  Map<String, String> getSkillLevelMap();

  Map<String, String> getMetaMap();

  Map<String, String> getStatusMap();

  Map<String, String> getPreferenceMap();

  List<Enquiry> getEnquiryList();

  List<Enquiry> getNotifications();

  List<Enquiry> getMessages();

  String getLabel(String label);

  User getUser();

  void setUser(User user);

  void setVisible(boolean b);

  /**
   * Takes an ArrayList, not any List, so a caller holding another List type must copy it first;
   * setListings works the same way.
   */
  void setEnquiries(ArrayList<Enquiry> enquiries);

  void setMobileVerified(boolean b);

  void setListings(ArrayList<Listing> listings);

  String getFirstName();

  String getSurname();

  String getTitle();

  String getPhoneNumber();

  CV getCv();

  String getNationality();

  void setCvs(List<CV> cvs);

  String getSummary();

  String getKey();

  String getValueOf(String key);

  String getVersion();

  String getSlug();
}
