// Stand-in for MobTools' Hashon (com.mob.tools.utils.Hashon, MobSDK core, not served): JSON to maps and back.
package com.mob.tools.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Hashon {

    /**
     * A JSON object as a map; nested objects become maps, arrays lists, null JSON values null.
     *
     * @throws IllegalArgumentException when json is not a JSON object
     */
    public HashMap<String, Object> fromJson(String json) {
        try {
            return toMap(new JSONObject(json == null ? "" : json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a JSON object: " + json, e);
        }
    }

    /** A map (of strings, numbers, booleans, maps and collections) as JSON text. */
    public String fromObject(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }

    private static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
