/*
 * Enum of listing kinds, each carrying a fixed int id that is stored once and read through two
 * accessors.
 */
package app.listings;

/**
 * Kind of a listing as the app tags it. A listing that was never tagged has id 0, the plain type;
 * the featured tasks tag theirs FEATURED. Each id equals the constant's ordinal.
 */
public enum ListingType {
    DEFAULT(0),
    FEATURED(1),
    TOP_OF_THE_LIST(2);

    private final int value;

    ListingType(int value) {
        this.value = value;
    }

    public int getId() {
        return value;
    }

    /**
     * Returns the same number as getId.
     */
    public int getValue() {
        return value;
    }
}
