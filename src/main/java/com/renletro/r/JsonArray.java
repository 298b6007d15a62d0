package com.renletro.r;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * JSON array of the reader SDK.
 */
public class JsonArray extends ArrayList<Object> {

    public JsonObject getJsonObject(int index) {
        return (JsonObject) get(index);
    }

    public String getString(int index) {
        Object value = get(index);
        return value == null ? null : value.toString();
    }

    public String toJsonString() {
        return toJson().toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    JSONArray toJson() {
        JSONArray json = new JSONArray();
        for (Object value : this) {
            json.put(JsonParser.toJsonValue(value));
        }
        return json;
    }

    static JsonArray from(JSONArray json) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < json.length(); i++) {
            array.add(JsonParser.fromJsonValue(json.opt(i)));
        }
        return array;
    }
}
