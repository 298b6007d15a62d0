package com.pos.sdk;

import static org.junit.Assert.assertEquals;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlvParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * RF register settings written through PosAccessoryManager and read back as nested TLV, walked
 * with PosTlvParser the way the card reader service reads its defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class PosAccessoryManagerTest {
    @Test
    public void readsBackTheRfRegistersItSet() {
        ShadowPosServiceManager.terminal();
        PosAccessoryManager accessory = PosAccessoryManager.getInstance();
        assertEquals(0, accessory.setRfRegister(0x3D, 0x27, 0xF8));
        assertEquals(0, accessory.setRfRegister(0x3E, 0x27, 0x40));
        assertEquals(-1, accessory.setRfRegister(0x3E, 0x27, 256));

        PosByteArray rsp = new PosByteArray();
        assertEquals(0, accessory.getConfig(null, rsp));
        StringBuilder found = new StringBuilder();
        PosTlvParser outer = new PosTlvParser(rsp.buffer);
        while (outer.hasNext()) {
            PosTlvParser inner = new PosTlvParser(outer.getValue());
            while (inner.hasNext()) {
                byte[] pairs = inner.getValue();
                found.append(Integer.toHexString(inner.getTag())).append(':')
                        .append(Integer.toHexString(pairs[0] & 0xFF)).append('=')
                        .append(Integer.toHexString(pairs[1] & 0xFF)).append(' ');
                inner.next();
            }
            outer.next();
        }
        assertEquals("3d:27=f8 3e:27=40 ", found.toString());
    }
}
