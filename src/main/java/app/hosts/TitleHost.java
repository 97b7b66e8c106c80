/*
 * FindActivity overrides setTitle(int) so that it sets its search hint instead of the toolbar
 * title.
 */
package app.hosts;

/**
 * Implemented by an activity whose toolbar title a fragment sets from a string resource. An
 * activity already has setTitle(int), so implementing this needs no new method.
 */
public interface TitleHost {

    void setTitle(int titleId);
}
