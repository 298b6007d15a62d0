/*
 * Builds the device command 0x1d 0x12, answered by IndicatorLightTag, which sets a status on one
 * or more indicator lights. The status byte is stored as given, and constants are provided for
 * off, on and blink. The constructor merges the listed colors into one bitmask byte, using the
 * same bit flags as FlashLightConfig. The two annotated fields form a two-byte payload with the
 * status first.
 */
package device.light;

import app.device.light.LightColor;

import serializer.ByteSerializer;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

/**
 * 指示灯控制配置 .
 */

@InstructionCommand(code = {0x1d, 0x12}, response = IndicatorLightTag.class)
public class IndicatorLightConfig extends BaseListener {
    // Each light gets one bit, matching FlashLightConfig, so lights combine with OR.
    private static final int FLAG_BLUE_LIGHT = 0x1;
    private static final int FLAG_GREEN_LIGHT = 0x2;
    private static final int FLAG_YELLOW_LIGHT = 0x4;
    private static final int FLAG_RED_LIGHT = 0x8;
    private static final int FLAG_MAGCARD_LIGHT = 0x10;
    /**
     * 指示灯状态:开.
     */
    public final static byte STATUS_ON = 0x01;
    /**
     * 指示灯状态:关.
     */
    public final static byte STATUS_OFF = 0x00;
    /**
     * 指示灯状态:闪烁.
     */
    public final static byte STATUS_BLINK = 0x02;
    /**
     * 指示灯状态.
     */
    @InstructionField(name = "\u6307\u793a\u706f\u72b6\u6001", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte lightStatus;
    /**
     * 指示灯颜色.
     */
    @InstructionField(name = "\u6307\u793a\u706f\u989c\u8272", index = 1, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte lightColor;


    /**
     * 设置指示灯状态，多个指示灯颜色按位合并.
     *
     * @param lightStatus 指示灯状态
     * @param lightColor  指示灯列表
     */
    public IndicatorLightConfig(byte lightStatus, LightColor[] lightColor) {
        this.lightStatus = lightStatus;
        // A null list returns early, leaving the color mask at 0 with only the status set.
        if (lightColor == null) {
            return;
        }

        for (LightColor lc : lightColor) {
            // Example: {GREEN_LIGHT, YELLOW_LIGHT} yields 0x2 | 0x4 = 0x06. Unmapped or null
            // entries add no bit.
            if (lc == LightColor.BLUE_LIGHT) {
                this.lightColor |= FLAG_BLUE_LIGHT;
            } else if (lc == LightColor.GREEN_LIGHT) {
                this.lightColor |= FLAG_GREEN_LIGHT;
            } else if (lc == LightColor.YELLOW_LIGHT) {
                this.lightColor |= FLAG_YELLOW_LIGHT;
            } else if (lc == LightColor.RED_LIGHT) {
                this.lightColor |= FLAG_RED_LIGHT;
            } else if (lc == LightColor.MAGCARD_LIGHT) {
                this.lightColor |= FLAG_MAGCARD_LIGHT;
            }
        }

    }
}
