package com.renletro.protocol;

import com.renletro.apdu.Apdu;
import com.renletro.r.JsonObject;
import com.renletro.r.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A frame whose data is a JSON object of named values; the second flag byte is 1.
 */
public class MessageBuffer extends Apdu {
    private JsonObject values = new JsonObject();

    public MessageBuffer() {
        flag[1] = 1;
    }

    public MessageBuffer put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public MessageBuffer putLong(String key, long value) {
        return put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public MessageBuffer setType(byte type) {
        setCommand(type);
        return this;
    }

    @Override
    public byte[] toBytes() {
        data = values.toJsonString().getBytes(StandardCharsets.UTF_8);
        return super.toBytes();
    }

    @Override
    public Apdu parse(byte[] frame) throws IOException {
        super.parse(frame);
        try {
            values = data.length == 0 ? new JsonObject() : JsonParser.parseObject(new String(data, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            throw new IOException("message body is not JSON", e);
        }
        return this;
    }
}
