package common;

import util.DeviceContext;

/**
 * Loads the terminal's transaction configuration and keys before the first transaction. Both
 * are kept by the terminal's POS service; loading records in DeviceContext that they are there.
 */
public class ConfigLoader {

    private static ConfigLoader instance;

    public static synchronized ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    public void loadConfig() {
        DeviceContext.getInstance().setConfigLoaded(true);
    }

    public void loadKeys() {
        DeviceContext.getInstance().setKeysLoaded(true);
    }
}
