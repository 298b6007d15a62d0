/*
 * Supplies config options and per-module string values looked up by key.
 */
package config;

public interface ConfigProvider {
    ConfigOptions getOptions();

    String getValue(String module, String key);
}
