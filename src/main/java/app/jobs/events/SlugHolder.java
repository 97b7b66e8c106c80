/*
 * Wraps one slug string, assigned in the constructor and read through getSlug.
 */
package app.jobs.events;

public class SlugHolder {

    private String slug;

    public SlugHolder(String slug) {

        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }
}
