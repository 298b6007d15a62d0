package com.pos.sdk.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key/value settings of a service, carried as one flattened string "key1=value1;key2=value2".
 */
public class PosParameters {
    public static final String KEY_APP_ID = "app-id";

    private final Map<String, String> values = new LinkedHashMap<>();

    /**
     * Replaces the current values with those of flattened; null or empty leaves none.
     */
    public void loadParameters(String flattened) {
        values.clear();
        if (flattened == null) {
            return;
        }
        for (String pair : flattened.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }

    public String flatten() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    public String get(String key) {
        return values.get(key);
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    /**
     * A missing or non-numeric value reads as -1.
     */
    public int getInt(String key) {
        try {
            return Integer.parseInt(values.get(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void setInt(String key, int value) {
        values.put(key, Integer.toString(value));
    }

    /**
     * "true" or "1" read as true; anything else, missing included, as false.
     */
    public boolean getBoolean(String key) {
        String value = values.get(key);
        return "true".equals(value) || "1".equals(value);
    }

    public void setBoolean(String key, boolean value) {
        values.put(key, Boolean.toString(value));
    }

    public String getAppId() {
        return values.get(KEY_APP_ID);
    }
}
