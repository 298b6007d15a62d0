package com.renletro.apdu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.renletro.packet.FrameCodec;

import java.io.IOException;

import org.junit.Test;

public class ApduTest {

    @Test
    public void frameLayoutAndParse() throws IOException {
        byte[] frame = new Apdu().setCommand((byte) 0x12).setParam((byte) 0).setData(new byte[] {1, 2, 3})
                .setCheckCode((byte) 0x55).toBytes();
        assertArrayEquals(new byte[] {0, 0, 5, 0, 0x12, 0, 1, 2, 3, 0x55}, frame);

        Apdu reply = new Apdu().parse(frame);
        assertEquals(0x12, reply.getCommand());
        assertArrayEquals(new byte[] {1, 2, 3}, reply.getData());
        assertEquals(0x55, reply.getStatus());
    }

    @Test
    public void frameShorterThanItsLengthIsRejected() {
        byte[] cut = {0, 0, 9, 0, 0x12, 0, 1, 0};
        try {
            new Apdu().parse(cut);
            fail();
        } catch (IOException expected) {
            // the length field says 9, only 4 bytes follow it
        }
    }

    @Test
    public void wireFramePackAndUnpack() {
        byte[] body = new Apdu().setCommand((byte) 0x90).toBytes();
        byte[] wire = new byte[256];
        short[] len = new short[1];
        assertEquals(0, FrameCodec.pack(body, (short) body.length, wire, len, 2));
        assertEquals((byte) 0xA0, wire[0]);
        assertEquals((byte) 0xB0, wire[len[0] - 1]);

        byte[] out = new byte[256];
        short[] outLen = new short[1];
        assertEquals(0, FrameCodec.unpack(wire, len[0], out, outLen, 2));
        assertEquals(body.length, outLen[0]);

        wire[3] ^= 1;
        assertEquals("tampered body", -2, FrameCodec.unpack(wire, len[0], out, outLen, 2));
        wire[0] = 0;
        assertEquals("missing start mark", -1, FrameCodec.unpack(wire, len[0], out, outLen, 2));
    }
}
