package app.profile;

public abstract class ContentFragment extends TrackedFragment {
    /**
     * Starts false. Nothing shown keeps it in step with hasUnsavedChanges(), which each subclass
     * decides for itself.
     */
    public boolean changed = false;
    abstract public boolean hasUnsavedChanges();

}
