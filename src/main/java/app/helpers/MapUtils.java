/*
 * Sorts the keys of a map by their values, in ascending order.
 */
package app.helpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MapUtils {

    /**
     * Example: {a=3, b=1, c=2} gives [b, c, a]. Collections.sort is stable, so keys with equal
     * values keep the map's iteration order.
     */
    public static <T, K extends Comparable<? super K>> List<T> sortKeysByValue(Map<T, K> map) {
        int size = map.size();
        List<Map.Entry<T, K>> list = new ArrayList<>(size);
        list.addAll(map.entrySet());
        Collections.sort(list, new ValueComparator<K>());

        List<T> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            T key = list.get(i).getKey();
            result.add(i, key);
        }
        return result;
    }

    /**
     * Compares entries only by value; the keys play no part in the order.
     */
    private static final class ValueComparator<C extends Comparable<? super C>>
            implements Comparator<Map.Entry<?, C>> {
        @Override
        public int compare(Map.Entry<?, C> left, Map.Entry<?, C> right) {
            return left.getValue().compareTo(right.getValue());
        }
    }
}
