// Stand-in for the POS system service's accessory service ("com.pos.service.accessory"): beeper,
// LEDs and the RF register table, reached by com.pos.sdk.accessory.PosAccessoryManager. It keeps
// the state the calls set, for the test to read.
package com.pos.service;

import android.os.Binder;
import android.os.IBinder;

import com.pos.sdk.accessory.PosAccessoryService;
import com.pos.sdk.utils.PosByteArray;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.TreeMap;

public class PosAccessoryHost extends Binder implements PosAccessoryService {
    public static final String VERSION = "stand-in 1.0";
    /** RF register tables by tag (0x3D type A, 0x3E type B), each register number to value. */
    public final Map<Integer, Map<Integer, Integer>> rfRegisters = new TreeMap<>();
    public int leds;
    public int beeps;

    PosAccessoryHost() {
        attachInterface(this, PosAccessoryService.class.getName());
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public synchronized int beep(boolean on, int frequency, int durationMs) {
        if (on) {
            beeps++;
        }
        return 0;
    }

    @Override
    public synchronized int setLed(int mask, boolean on) {
        leds = on ? leds | mask : leds & ~mask;
        return 0;
    }

    /** One outer TLV item (tag 1) holding one item per register table: tag, then register/value pairs. */
    @Override
    public synchronized int getConfig(byte[] tags, PosByteArray rsp) {
        ByteArrayOutputStream inner = new ByteArrayOutputStream();
        for (Map.Entry<Integer, Map<Integer, Integer>> table : rfRegisters.entrySet()) {
            inner.write(table.getKey());
            inner.write(table.getValue().size() * 2);
            for (Map.Entry<Integer, Integer> reg : table.getValue().entrySet()) {
                inner.write(reg.getKey());
                inner.write(reg.getValue());
            }
        }
        ByteArrayOutputStream outer = new ByteArrayOutputStream();
        outer.write(1);
        outer.write(inner.size());
        outer.write(inner.toByteArray(), 0, inner.size());
        rsp.setData(outer.toByteArray());
        return 0;
    }

    @Override
    public synchronized int setRfRegister(int tag, int register, int value) {
        if (value < 0 || value > 255) {
            return -1;
        }
        rfRegisters.computeIfAbsent(tag, t -> new TreeMap<>()).put(register, value);
        return 0;
    }
}
