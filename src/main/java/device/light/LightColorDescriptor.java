/*
 * Gives LightColor five one-byte codes, 0x1 to 0x10, matching the bit flags used by the light
 * commands.
 */
package device.light;

import app.device.light.LightColor;

import codec.TypeCodecBase;

/**
 * 指示灯颜色代码描述器 .
 */

public class LightColorDescriptor extends TypeCodecBase {

    public LightColorDescriptor() {
        super(LightColor.class, new byte[][]{{0x1}, {0x2}, {0x4}, {0x8},
                {0x10}});
    }
}
