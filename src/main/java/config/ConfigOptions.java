package config;

/**
 * The options a ConfigHolder is set up with (ConfigHolder.setOptions) and a ConfigProvider hands out.
 */
public interface ConfigOptions {
}
