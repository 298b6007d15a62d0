// Stand-in for ShapeView (com.hjq.shape): reads the shape_* attributes of attrs_stubs.xml by name.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;

/** Reads app attributes looked up by name, so the stand-in needs no generated R class. */
public final class AttrReader {

    private final String[] names;
    private final int[] ids;
    private final int[] sortedIds;
    private final TypedArray array;

    public AttrReader(Context context, AttributeSet attrs, String... names) {
        this.names = names;
        this.ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        this.sortedIds = ids.clone();
        Arrays.sort(sortedIds);
        this.array = attrs == null ? null : context.obtainStyledAttributes(attrs, sortedIds);
    }

    private int index(String name) {
        if (array == null) {
            return -1;
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return ids[i] == 0 ? -1 : Arrays.binarySearch(sortedIds, ids[i]);
            }
        }
        return -1;
    }

    public boolean has(String name) {
        int i = index(name);
        return i >= 0 && array.hasValue(i);
    }

    public int getColor(String name, int def) {
        return has(name) ? array.getColor(index(name), def) : def;
    }

    public float getDimension(String name, float def) {
        return has(name) ? array.getDimension(index(name), def) : def;
    }

    public int getInt(String name, int def) {
        return has(name) ? array.getInt(index(name), def) : def;
    }

    public boolean getBoolean(String name, boolean def) {
        return has(name) ? array.getBoolean(index(name), def) : def;
    }

    public int getResourceId(String name, int def) {
        return has(name) ? array.getResourceId(index(name), def) : def;
    }

    public void recycle() {
        if (array != null) {
            array.recycle();
        }
    }
}
