package com.renletro.r;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * JSON object of the reader SDK, kept as a map of plain values, JsonObject and JsonArray.
 */
public class JsonObject extends LinkedHashMap<String, Object> {

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public Integer getInteger(String key) {
        Object value = get(key);
        if (value == null) {
            return null;
        }
        return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString().trim());
    }

    public int getIntValue(String key) {
        Integer value = getInteger(key);
        return value == null ? 0 : value;
    }

    public JsonObject getJsonObject(String key) {
        return (JsonObject) get(key);
    }

    public JsonArray getJsonArray(String key) {
        return (JsonArray) get(key);
    }

    public String toJsonString() {
        return toJson().toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (java.util.Map.Entry<String, Object> e : entrySet()) {
                json.put(e.getKey(), JsonParser.toJsonValue(e.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    static JsonObject from(JSONObject json) {
        JsonObject obj = new JsonObject();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            obj.put(key, JsonParser.fromJsonValue(json.opt(key)));
        }
        return obj;
    }

}
