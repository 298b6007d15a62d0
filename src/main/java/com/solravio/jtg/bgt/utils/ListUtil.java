/*
 * Small list helpers: building a list of placeholder objects, testing for a non-null, non-empty
 * list, and rendering an array as text.
 */
package com.solravio.jtg.bgt.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListUtil {

    /**
     * Each entry is a distinct new Object, and a size of zero or less gives an empty list.
     */
    public static List<Object> createObjectList(int size) {
        List<Object> appointList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            appointList.add(new Object());
        }
        return appointList;
    }

    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    public static String toArrayString(Object[] array) {
        // Arrays.toString returns "null" for a null array and "[]" for an empty one.
        return Arrays.toString(array);
    }
}
