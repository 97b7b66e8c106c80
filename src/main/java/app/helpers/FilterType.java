/*
 * Keys for the job filter kinds; toString gives the key string, e.g. LOCATION_ENUM prints as
 * "location_filter", not the constant name.
 */
package app.helpers;

public enum FilterType {
    LOCATION_ENUM("location_filter"),
    WORK_TYPE_ENUM("worktype_filter"),
    INDUSTRY_ENUM("industry_filter"),
    FUNCTION_ENUM("function_filter"),
    EXPAT_REPAT_ENUM("expat_repat_filter");

    private String value;

    FilterType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
