/*
 * Converts a boxed long list into a primitive array.
 */
package app.helpers;

import java.util.List;

public final class LongListUtils {

    /**
     * Unboxes the list into a new array in list order.
     */
    public static long[] toArray(List<Long> list) {
        long[] array = new long[list.size()];
        for (int i = 0; i < array.length; i++) {
            // Auto-unboxing throws NullPointerException on a null element; an empty list gives an
            // empty array.
            array[i] = list.get(i);
        }
        return array;
    }
}
