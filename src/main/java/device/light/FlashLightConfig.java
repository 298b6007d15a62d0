/*
 * Builds the device command 0x1d 0x02 that flashes indicator lights, with FlashLightTag as its
 * reply. The constructors turn one or several LightColor values into a single bitmask byte with
 * one bit per light, and they store the flash count and interval. The annotated fields give the
 * payload layout by index: count in 1 byte, color mask in 1 byte, interval in 2 bytes.
 */
package device.light;

import app.device.light.LightColor;

import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.ShortSerializer;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;

/**
 * 控制指示灯闪烁  .
 */

@InstructionCommand(code = {0x1d, 0x02}, response = FlashLightTag.class)
public class FlashLightConfig extends BaseListener {
    // Each light gets its own bit, so several lights can be merged with OR into the one color
    // byte.
    private static final int FLAG_BLUE_LIGHT = 0x1;
    private static final int FLAG_GREEN_LIGHT = 0x2;
    private static final int FLAG_YELLOW_LIGHT = 0x4;
    private static final int FLAG_RED_LIGHT = 0x8;
    private static final int FLAG_MAGCARD_LIGHT = 0x10;

    /**
     * 控制单个指示灯闪烁.
     *
     * @param lightColor    指示灯颜色
     * @param flashCount    闪烁次数
     * @param flashInterval 闪烁时间间隔
     */
    public FlashLightConfig(LightColor lightColor, int flashCount, int flashInterval) {
        this.flashCount = flashCount;
        // A color outside the five mapped values, or a null color, leaves the mask at 0.
        if (lightColor == LightColor.BLUE_LIGHT) {
            this.lightColor = FLAG_BLUE_LIGHT;
        } else if (lightColor == LightColor.GREEN_LIGHT) {
            this.lightColor = FLAG_GREEN_LIGHT;
        } else if (lightColor == LightColor.YELLOW_LIGHT) {
            this.lightColor = FLAG_YELLOW_LIGHT;
        } else if (lightColor == LightColor.RED_LIGHT) {
            this.lightColor = FLAG_RED_LIGHT;
        } else if (lightColor == LightColor.MAGCARD_LIGHT) {
            this.lightColor = FLAG_MAGCARD_LIGHT;
        }
        this.flashInterval = flashInterval;
    }

    /**
     * 控制多个指示灯联动闪烁，多个指示灯颜色按位合并.
     */
    public FlashLightConfig(LightColor[] lightColor, int flashCount, int flashInterval) {
        this.flashCount = flashCount;
        // A null array leaves the mask at 0, so no light is selected.
        if (lightColor != null) {
            for (LightColor lc : lightColor) {
                if (lc == LightColor.BLUE_LIGHT) {
                    // Example: {BLUE_LIGHT, RED_LIGHT} gives 0x1 | 0x8 = 0x09. Repeating a color
                    // sets the same bit again and changes nothing.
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

        this.flashInterval = flashInterval;
    }

    /**
     * 闪烁次数.
     */
    @InstructionField(name = "\u95ea\u70c1\u6b21\u6570", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int flashCount;
    /**
     * 指示灯颜色.
     */
    @InstructionField(name = "\u6307\u793a\u706f\u989c\u8272", index = 1, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte lightColor;
    /**
     * 闪烁时间间隔.
     */
    @InstructionField(name = "\u95ea\u70c1\u65f6\u95f4\u95f4\u9694", index = 2, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
    private int flashInterval;
}
