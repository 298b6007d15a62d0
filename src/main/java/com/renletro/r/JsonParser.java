package com.renletro.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses JSON text into JsonObject and JsonArray.
 */
public class JsonParser {

    public static JsonObject parseObject(String text) {
        try {
            return JsonObject.from(new JSONObject(text));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static JsonArray parseArray(String text) {
        try {
            return JsonArray.from(new JSONArray(text));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Object toJsonValue(Object value) {
        if (value instanceof JsonObject) {
            return ((JsonObject) value).toJson();
        }
        if (value instanceof JsonArray) {
            return ((JsonArray) value).toJson();
        }
        return value == null ? JSONObject.NULL : value;
    }

    static Object fromJsonValue(Object value) {
        if (value instanceof JSONObject) {
            return JsonObject.from((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return JsonArray.from((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }
}
