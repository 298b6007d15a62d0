/*
 * Declares light operations keyed by LightColor, mostly over arrays of colors; five report a
 * boolean result and one returns name strings.
 */
package app.device.light;

/**
 * 灯控制接口
 */
public interface LightController {

    boolean turnOnLights(LightColor[] lightColors);

    boolean turnOffLights(LightColor[] lightColors);

    boolean isLightsOn(LightColor[] lightColors);

    boolean setLight(LightColor lightColor, int flag, int cycleType);

    String[] getLightNames();

    boolean blinkLights(LightColor[] lightColors, int blinkTimes, int delayMillis);
}
