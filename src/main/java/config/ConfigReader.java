/*
 * Reads a string setting by key, with a caller-supplied default value.
 */
package config;

public interface ConfigReader {
    String getString(String key, String defaultValue);
}
