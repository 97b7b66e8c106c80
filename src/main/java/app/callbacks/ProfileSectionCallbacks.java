/*
 * A CV card's host implements these three; viewing takes a path, deleting takes an id.
 */
package app.callbacks;

/**
 * The CV card's actions: add a CV, view the one uploaded, delete it.
 */
public interface ProfileSectionCallbacks {

  void onAddCvClicked();

  void onViewCv(String path);

  void onDeleteCv(String id);
}
