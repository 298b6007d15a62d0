// Stand-in for CalendarView (com.haibin.calendarview): reads the calendar attributes of attrs_stubs.xml by name.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;

/** App attributes looked up by name, so the stand-in needs no generated R class. */
final class Attrs {
    private final String[] names;
    private final int[] ids;
    private final int[] sorted;
    private final TypedArray array;

    Attrs(Context context, AttributeSet attrs, String... names) {
        this.names = names;
        ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        sorted = ids.clone();
        Arrays.sort(sorted);
        array = attrs == null ? null : context.obtainStyledAttributes(attrs, sorted);
    }

    private int index(String name) {
        for (int i = 0; array != null && i < names.length; i++) {
            if (names[i].equals(name) && ids[i] != 0) {
                int index = Arrays.binarySearch(sorted, ids[i]);
                return array.hasValue(index) ? index : -1;
            }
        }
        return -1;
    }

    int color(String name, int def) {
        int i = index(name);
        return i < 0 ? def : array.getColor(i, def);
    }

    int dimension(String name, int def) {
        int i = index(name);
        return i < 0 ? def : array.getDimensionPixelSize(i, def);
    }

    int integer(String name, int def) {
        int i = index(name);
        return i < 0 ? def : array.getInt(i, def);
    }

    String string(String name) {
        int i = index(name);
        return i < 0 ? null : array.getString(i);
    }

    void recycle() {
        if (array != null) {
            array.recycle();
        }
    }
}
