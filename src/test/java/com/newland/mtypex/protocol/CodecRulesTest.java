package com.newland.mtypex.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import codec.TypeCodecBase;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.IntSerializer;
import serializer.StringSerializer;
import tlv.BerTlvContainer;

/**
 * Wire rules of the protocol: field lengths, padding and alignment, frames, TLV, enum codes.
 */
public class CodecRulesTest {

    static class Sample {
        @InstructionField(index = 1, maxLength = 4, minLength = 4, padding = 0x46, align = Alignment.RIGHT, serializer = ByteArraySerializer.class)
        byte[] right;
        @InstructionField(index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
        int number;
        @InstructionField(index = 2, maxLength = 8, serializer = StringSerializer.class)
        String text;
        @InstructionField(index = 3, maxLength = 3, minLength = 3, serializer = ByteArraySerializer.class)
        byte[] left;
    }

    static class Narrow {
        @InstructionField(index = 0, maxLength = 1, minLength = 1, serializer = IntSerializer.class)
        int value;
    }

    private static Sample sample(int number, byte[] right, String text, byte[] left) {
        Sample s = new Sample();
        s.number = number;
        s.right = right;
        s.text = text;
        s.left = left;
        return s;
    }

    @Test
    public void fieldsGoInIndexOrderPaddedOrLengthPrefixed() throws Exception {
        byte[] body = InstructionCodec.encode(sample(7, new byte[]{1, 2}, "ab", new byte[]{9}));
        assertArrayEquals(new byte[]{7, 0x46, 0x46, 1, 2, 0, 2, 'a', 'b', 9, 0, 0}, body);
        Sample back = InstructionCodec.decode(body, new Sample());
        assertEquals(7, back.number);
        assertEquals("ab", back.text);
        assertArrayEquals(new byte[]{0x46, 0x46, 1, 2}, back.right);
    }

    @Test
    public void lengthRulesAreEnforced() throws Exception {
        try {
            InstructionCodec.encode(sample(1, new byte[5], "", new byte[0]));
            fail("5 bytes in a 4-byte field");
        } catch (IllegalArgumentException expected) {
        }
        Narrow narrow = new Narrow();
        narrow.value = 200;
        assertArrayEquals(new byte[]{(byte) 200}, InstructionCodec.encode(narrow));
        narrow.value = 300;
        try {
            InstructionCodec.encode(narrow);
            fail("300 in one byte");
        } catch (IllegalArgumentException expected) {
        }
        try {
            InstructionCodec.decode(new byte[]{1, 0, 0, 0, 0, 0, 9}, new Sample());
            fail("text longer than its 8-byte maximum");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void framesCarryTheirChecksum() throws IOException {
        byte[] bytes = new Frame(0x0102, Frame.RESPONSE, new byte[]{(byte) 0xD1, 5}, new byte[]{1, 2, 3}).toBytes();
        Frame back = Frame.read(new ByteArrayInputStream(bytes));
        assertEquals(0x0102, back.serial);
        assertEquals(Frame.RESPONSE, back.type);
        assertArrayEquals(new byte[]{1, 2, 3}, back.body);

        bytes[bytes.length - 3] ^= 0x01;
        try {
            Frame.read(new ByteArrayInputStream(bytes));
            fail("corrupted frame accepted");
        } catch (IOException expected) {
        }
        Frame error = new Frame(1, Frame.ERROR, new byte[]{1, 1}, Frame.errorBody(-2, "no card"));
        assertEquals(-2, error.errorCode());
        assertEquals("no card", error.errorMessage());
    }

    @Test
    public void tlvHandlesLongTagsAndLengths() {
        BerTlvContainer out = new BerTlvContainer();
        out.setBytes(0x9F02, new byte[]{0, 0, 0, 1, 0, 0});
        out.setBytes(0xDF02, new byte[200]);
        BerTlvContainer in = new BerTlvContainer();
        in.setData(out.getEntries());
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0, 0}, in.getBytesByTag(0x9F02));
        assertEquals(200, in.getBytesByTag(0xDF02).length);
        assertEquals(0x0100, in.getInt(0x9F02) >>> 8);
    }

    enum Mode { A, B }

    static class ModeCodec extends TypeCodecBase {
        ModeCodec() {
            super(Mode.class, new byte[][]{{0x30, 0x30}, {0x34, 0x31}});
        }
    }

    @Test
    public void enumCodesMapBothWays() throws Exception {
        ModeCodec codec = new ModeCodec();
        assertArrayEquals(new byte[]{0x34, 0x31}, codec.encode(Mode.B));
        assertEquals(Mode.A, codec.decode(new byte[]{9, 0x30, 0x30}, 1, 2));
        try {
            codec.decode(new byte[]{0x31, 0x31}, 0, 2);
            fail("unknown code accepted");
        } catch (IllegalArgumentException expected) {
        }
    }
}
