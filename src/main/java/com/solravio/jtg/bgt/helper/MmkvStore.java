/*
 * Wraps three named MMKV stores behind one lazily created singleton. Values are read and written
 * as String, Boolean, Integer or Long, chosen by the runtime type of the value or the default. The
 * first getInstance call initializes MMKV with its context, and later contexts are ignored. The
 * short aliases at the end delegate to the typed methods, and the forms that take only a key use
 * the general store.
 */
package com.solravio.jtg.bgt.helper;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    /**
     * Volatile so that double-checked creation publishes a fully constructed instance.
     */
    private static volatile MmkvStore instance;

    private MMKV generalStore;
    private MMKV perpetualStore;
    private MMKV mapTypeStore;

    public enum StorageType {
        GENERAL, PERPETUAL, MAP_TYPE
    }

    private MmkvStore(Context context) {
        // MMKV must be initialized before any mmkvWithID call.
        MMKV.initialize(context);

        generalStore = MMKV.mmkvWithID("general_mmkv");
        perpetualStore = MMKV.mmkvWithID("perpetual_mmkv");
        mapTypeStore = MMKV.mmkvWithID("map_type_mmkv");
    }

    public static MmkvStore getInstance(Context context) {
        if (instance == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    instance = new MmkvStore(context);
                }
            }
        }

        return instance;
    }

    /**
     * Every enum value has its own case; the final return only completes the method.
     */
    private MMKV getStore(StorageType type) {
        switch (type) {
            case GENERAL:
                return generalStore;
            case PERPETUAL:
                return perpetualStore;
            case MAP_TYPE:
                return mapTypeStore;
        }

        return generalStore;
    }

    /**
     * Empties only the general store, so perpetual and map-type entries remain.
     */
    public void clearGeneral() {
        generalStore.clearAll();

    }

    /**
     * A null store, a null or empty key, or a null default returns the default without reading.
     * The default's type picks the decoder and so the result's type. A default of any other type,
     * such as a Double, yields null.
     */
    public Object getValue(StorageType type, String key, Object defaultValue) {
        MMKV store = getStore(type);
        Object result = null;
        if (null != store && !TextUtils.isEmpty(key) && null != defaultValue) {
            if (defaultValue instanceof String) {
                result = store.decodeString(key, (String) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                result = store.decodeBool(key, (boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                result = store.decodeInt(key, (int) defaultValue);
            } else if (defaultValue instanceof Long) {
                result = store.decodeLong(key, (long) defaultValue);
            }
        } else {
            result = defaultValue;
        }

        return result;
    }


    public Object getGeneralValue(String key, Object defaultValue) {
        return getValue(StorageType.GENERAL, key, defaultValue);
    }

    public void putValue(StorageType type, String key, Object value) {
        MMKV store = getStore(type);
        // A null value or an empty key writes nothing, and values of any other type are dropped
        // without an error.
        if (null != store && !TextUtils.isEmpty(key) && null != value) {
            if (value instanceof String) {
                store.encode(key, (String) value);
            } else if (value instanceof Boolean) {
                store.encode(key, (boolean) value);
            } else if (value instanceof Integer) {
                store.encode(key, (int) value);
            } else if (value instanceof Long) {
                store.encode(key, (long) value);
            }
        }
    }

    public void putGeneralValue(String key, Object value) {
        putValue(StorageType.GENERAL, key, value);
    }

    public void removeValue(StorageType type, String key) {
        MMKV store = getStore(type);
        if (null != store && !TextUtils.isEmpty(key)) {
            store.removeValueForKey(key);
        }
    }

    public void removeGeneralValue(String key) {
        removeValue(StorageType.GENERAL, key);
    }

    // ---- the names the screens call the methods above by ----

    /** Same as getValue. */
    public Object get(StorageType type, String key, Object defaultValue) {
        return getValue(type, key, defaultValue);
    }

    /** Same as putValue. */
    public void put(StorageType type, String key, Object value) {
        putValue(type, key, value);
    }

    /** Same as putValue. */
    public void putTypedValue(StorageType type, String key, Object value) {
        putValue(type, key, value);
    }

    /** Same as putValue. */
    public void putWithType(StorageType type, String key, Object value) {
        putValue(type, key, value);
    }

    /** Same as putGeneralValue. */
    public void put(String key, Object value) {
        putGeneralValue(key, value);
    }

    /** Same as getGeneralValue. */
    public Object getValue(String key, Object defaultValue) {
        return getGeneralValue(key, defaultValue);
    }
}
