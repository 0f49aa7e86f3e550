package com.rentalor.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    /**
     * Get the item at the specified position in a list.
     * <p>This will return null if the index is out of range.</p>
     *
     * @param list the list
     * @param index the position of the item in the list
     * @param <T> the type of the item returned
     * @return the item at the specified position or null if the index is out of range
     */
    public static <T> T getOrNull(List<T> list, int index) {
        return isValidIndex(list, index) ? list.get(index) : null;
    }
    
    public static ArrayList<String> splitToList(String info,
            String patternStr) {
        ArrayList<String> list = new ArrayList<String>();

        if (!StringUtils.isEmpty(info)) {
            String[] array = info.split(StringUtils
                    .filterNull(patternStr));
            if (!(array == null || array.length == 0)) {
                for (int i = 0; i < array.length; i++) {
                    list.add(array[i]);
                }
            }
        }

        return list;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * Check if the given index is valid.
     *
     * @param list the list
     * @param index the position of the item in the list
     * @return true if the index is valid
     */
    public static boolean isValidIndex(Collection<?> list, int index)
    {
        return index >= 0 && index < size(list);
    }

    /**
     * Gets the size of the collection specified.
     *
     * @param collection  the collection to get the size of, may be null
     * @return the size of the specified collection or 0 if it is null
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

}
