/*
 * Keeps one ConfigHolder per package name in a static map. The concrete implementation is created
 * on the first request under a shared lock, so concurrent callers get the same instance.
 */
package config;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class ConfigHolder implements ConfigReader {
    private static final Map<String, ConfigHolder> instances = new HashMap();
    private static final Object lock = new Object();

    public ConfigHolder() {
    }

    public static ConfigHolder getInstance(Context context) {
        // Prefers the application context, whose package name becomes the cache key.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }

        return getInstanceForPackage(context, context.getPackageName());
    }

    public static ConfigHolder getInstanceForPackage(Context context, String packageName) {
        synchronized(lock) {
            ConfigHolder instance = instances.get(packageName);
            // The new instance is built with the context of the first request for a package, and
            // contexts from later requests are ignored.
            if (instance == null) {
                instance = new com.huawei.agconnect.config.impl.AGConnectServicesConfigImpl(context, packageName);
                instances.put(packageName, instance);
            }

            return instance;
        }
    }

    public abstract void setOptions(ConfigOptions options);

    public abstract void applyConfig(StreamSource streamSource);

    public abstract void putString(String key, String value);

    public abstract void loadFromStream(InputStream inputStream);
}
