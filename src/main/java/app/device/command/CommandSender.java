/*
 * Adapts the LightController interface onto a device module: each light operation wraps its colors
 * and timings in a config object and hands it to the inherited run method, which works against the
 * DeviceSession given at construction. Every light method returns true when run returns and false
 * when it throws. The remaining members return fixed values or throw.
 */
package app.device.command;

import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.AbstractDeviceModule;

import device2.DeviceType;

import app.device.light.LightColor;

import app.device.light.LightController;

import device.light.FlashLightConfig;

import device.light.IndicatorLightConfig;

public class CommandSender extends AbstractDeviceModule implements LightController {
    /**
     * The session goes straight to AbstractDeviceModule; this class keeps no state of its own.
     */
    public CommandSender(DeviceSession session) {
        super(session);
    }

    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public boolean turnOnLights(LightColor[] colors) {
        // Any Exception from building or running the config becomes false; Error subclasses still
        // propagate to the caller.
        try {
            this.run(new IndicatorLightConfig((byte)0, colors));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean turnOffLights(LightColor[] colors) {
        try {
            this.run(new IndicatorLightConfig((byte)1, colors));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Differs from the two methods above only in the first config byte; the boolean shows only
     * that run completed, since nothing is read back from the device here.
     */
    @Override
    public boolean isLightsOn(LightColor[] colors) {
        try {
            this.run(new IndicatorLightConfig((byte)2, colors));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean blinkLights(LightColor[] colors, int onTime, int offTime) {
        try {
            this.run(new FlashLightConfig(colors, onTime, offTime));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses the single-color FlashLightConfig constructor, where blinkLights passes the whole
     * array.
     */
    @Override
    public boolean setLight(LightColor color, int onTime, int offTime) {
        try {
            this.run(new FlashLightConfig(color, onTime, offTime));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isOpened() {
        return false;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_INDICATOR_LIGHT;
    }

    @Override
    public String[] getLightNames() throws UnsupportedOperationException {
        throw new UnsupportedOperationException("not suppported this method yet!");
    }
}
