package app.profile;

public abstract class ContentFragment extends TrackedFragment {
    /**
     * Starts false. Nothing shown keeps it in step with isSignedIn(), which each subclass decides
     * for itself.
     */
    public boolean signedIn = false;
    abstract public boolean isSignedIn();

}
