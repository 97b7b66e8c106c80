/*
 * Maps application status labels to enum constants, each tied to one of three colour resources:
 * unsuccessful, waiting or successful.
 */
package app.helpers;

import com.jobberman.R;

public enum ApplicationStatus {
    NOT_SUITABLE(R.color.application_status_unsuccessful, "not suitable"),
    RECEIVED(R.color.application_status_waiting,"received"),
    IN_REVIEW(R.color.application_status_waiting,"in review"),
    SHORTLISTED(R.color.application_status_waiting,"shortlisted"),
    VIEWED(R.color.application_status_waiting,"viewed"),
    UNKNOWN(R.color.application_status_waiting,"unknown"),
    HIRED(R.color.application_status_successful,"hired");

    private int colorRes;
    private String label;

    ApplicationStatus(int color, String label) {
        this.colorRes = color;
        this.label = label;
    }

    /**
     * Lower-cases the input and compares it with each stored label, so "In Review" yields
     * IN_REVIEW; an unmatched label yields UNKNOWN, and a null label throws NullPointerException.
     */
    public static ApplicationStatus fromLabel(String label) {
        for (ApplicationStatus status : ApplicationStatus.values()) {
            if (status.label.equals(label.toLowerCase())) {
                return status;
            }
        }

        return ApplicationStatus.valueOf("UNKNOWN");
    }

    public int getColorRes() {
        return colorRes;
    }
}
