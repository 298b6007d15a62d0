// Stand-in for the MobPush SDK's BundleSerializer (com.mob.pushsdk.util, not served): a Bundle as JSON text.
package com.mob.pushsdk.util;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleSerializer {

    private BundleSerializer() {
    }

    /**
     * Each entry under its key: nested bundles as objects, arrays and collections as arrays, strings, numbers and
     * booleans as they are, any other value as its toString(); null for a null bundle.
     */
    public static String serialize(Bundle bundle) throws JSONException {
        return bundle == null ? null : toJson(bundle).toString();
    }

    private static JSONObject toJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            Object wrapped = value instanceof Bundle ? toJson((Bundle) value) : JSONObject.wrap(value);
            json.put(key, wrapped != null || value == null ? wrapped : String.valueOf(value));
        }
        return json;
    }
}
