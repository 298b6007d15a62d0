/*
 * Wraps one named SharedPreferences file in a helper cached per name, whose get and put methods
 * pick the typed accessor from the runtime type of the value passed in. getInstance and
 * getInstanceWithMode return the cached helper. Every write builds an editor and finishes it
 * through SpEditorCompat, which calls apply when the Editor class exposes it and commit otherwise.
 */
package com.solravio.jtg.bgt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SpHelper {
    /**
     * Keyed only by preferences file name, so a later call with the same name returns the first
     * helper even if a different mode is passed.
     */
    private static Map<String, SpHelper> cache = new HashMap<>();
    private SharedPreferences prefs;

    private SpHelper(@NonNull Context context, @NonNull String sp_name, int mode) {
        prefs = context.getSharedPreferences(sp_name, mode);
    }

    public static SpHelper getInstance(@NonNull Context context, @NonNull String sp_name) {
        return getInstanceWithMode(context, sp_name, Context.MODE_PRIVATE);
    }

    public static SpHelper getInstanceWithMode(@NonNull Context context, @NonNull String sp_name, int mode) {
        SpHelper helper = cache.get(sp_name);
        synchronized (SpHelper.class) {
            // Creates and caches a helper only when none was found for this name, so the first
            // caller's context and mode open the file.
            if (helper == null) {
                helper = new SpHelper(context, sp_name, mode);
                cache.put(sp_name, helper);
            }
        }
        return helper;
    }

    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        SpEditorCompat.apply(editor);
    }

    public boolean contains(@NonNull String key) {
        return prefs.contains(key);
    }

    /**
     * Picks the getter from the type of defValue, so getValue("count", 0) reads through getInt and
     * getValue("user", "guest") through getString. A null default returns null without reading.
     * Any other type is read as a string, with defValue.toString() as the default.
     */
    public Object getValue(@NonNull String key, Object defValue) {
        if (defValue == null) {
            return null;
        } else if (defValue instanceof String) {
            return prefs.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (int) defValue);
        } else if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (boolean) defValue);
        } else if (defValue instanceof Float) {
            return prefs.getFloat(key, (float) defValue);
        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (long) defValue);
        }
        return prefs.getString(key, defValue.toString());
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }


    public void putValue(@NonNull String key, Object value) {
        // A null value is ignored and does not remove the key; only remove deletes one.
        if (value == null) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else {
            editor.putString(key, value.toString());
        }
        SpEditorCompat.apply(editor);
    }

    public void remove(@NonNull String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        SpEditorCompat.apply(editor);
    }

    private static class SpEditorCompat {
        /**
         * Looked up once, when the nested class is first used. It is null when Editor has no
         * public apply method, which selects the commit path below.
         */
        private static final Method applyMethod = lookupApplyMethod();

        public static void apply(SharedPreferences.Editor editor) {
            if (applyMethod != null) {
                try {
                    // apply writes asynchronously. If the call throws, the exception is printed
                    // and the method returns without calling commit.
                    applyMethod.invoke(editor);
                } catch (IllegalAccessException ignored) {

                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                return;
            }
            editor.commit();
        }

        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }
    }
}
