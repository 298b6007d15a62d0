// Stand-in for Huawei AppGallery Connect's services-config implementation (the SDK is not served):
// keeps the configuration strings read from a JSON stream (nested objects flattened to "a/b" keys)
// or put by hand, and answers getString from them.
package com.huawei.agconnect.config.impl;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import config.ConfigHolder;
import config.ConfigOptions;
import config.StreamSource;

public class AGConnectServicesConfigImpl extends ConfigHolder {
    private final Map<String, String> values = new HashMap<>();
    private ConfigOptions options;

    public AGConnectServicesConfigImpl(Context context, String packageName) {
    }

    @Override
    public void setOptions(ConfigOptions options) {
        this.options = options;
    }

    @Override
    public void applyConfig(StreamSource streamSource) {
        try {
            loadFromStream(streamSource.getStream());
        } finally {
            streamSource.close();
        }
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void loadFromStream(InputStream inputStream) {
        if (inputStream == null) {
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = inputStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            flatten("", new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("unreadable configuration", e);
        }
    }

    private void flatten(String prefix, JSONObject object) throws JSONException {
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                flatten(prefix + key + "/", (JSONObject) value);
            } else {
                values.put(prefix + key, String.valueOf(value));
            }
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }
}
