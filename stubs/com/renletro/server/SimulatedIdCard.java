// part C stand-in for an identity card on a POS terminal's contactless reader (hardware that
// cannot be had). It answers ISO 7816 APDUs from what it holds: SELECT (INS A4) is accepted, READ
// BINARY (INS B0, offset P1P2, length Le, 0 = 256) returns its bytes, anything else 6D00. A test
// creates one from the card's content and puts it on a terminal stand-in.
package com.renletro.server;

public class SimulatedIdCard {
    private final byte[] content;

    public SimulatedIdCard(byte[] content) {
        this.content = content;
    }

    public byte[] answer(byte[] apdu) {
        if (apdu == null || apdu.length < 4) {
            return new byte[] {0x67, 0x00};
        }
        byte ins = apdu[1];
        if (ins == (byte) 0xA4) {
            return new byte[] {(byte) 0x90, 0x00};
        }
        if (ins == (byte) 0xB0) {
            int offset = ((apdu[2] & 0xFF) << 8) | (apdu[3] & 0xFF);
            int le = apdu.length > 4 ? apdu[4] & 0xFF : 0;
            if (le == 0) {
                le = 256;
            }
            if (offset >= content.length) {
                return new byte[] {0x6B, 0x00};
            }
            int n = Math.min(le, content.length - offset);
            byte[] out = new byte[n + 2];
            System.arraycopy(content, offset, out, 0, n);
            out[n] = (byte) 0x90;
            out[n + 1] = 0x00;
            return out;
        }
        return new byte[] {0x6D, 0x00};
    }
}
