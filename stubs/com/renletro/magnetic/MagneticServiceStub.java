// part C stand-in for the WeiPOS terminal's magnetic card reader (service_magnetic; the device's service, not
// served). A test swipes a card with swipe(track 2 data); readData hands over what the head read from its
// stripe: 270 bytes in which track 2 starts at byte 90, as ISO 7811 five-bit characters (four data bits and an
// odd parity bit) between the ';' and '?' sentinels and followed by the LRC, last bit first and inverted (a
// clear bit is a flux change), the rest of the buffer blank (0xFF). Each swipe is read once.
package com.renletro.magnetic;

import android.os.Binder;
import android.os.IBinder;

import java.util.Arrays;

public class MagneticServiceStub extends Binder implements IMagneticService {
    private static final int HEAD_BYTES = 270;
    private static final int TRACK2_OFFSET = 90;

    private String owner;
    private byte[] swiped;

    public static IMagneticService asInterface(IBinder binder) {
        return binder instanceof IMagneticService ? (IMagneticService) binder : null;
    }

    /** Swipes a card whose track 2 holds track2 (digits and the separators :;<=>), without sentinels. */
    public void swipe(String track2) {
        String characters = ";" + track2 + "?";
        int[] groups = new int[characters.length() + 1];
        int lrc = 0;
        for (int i = 0; i < characters.length(); i++) {
            int value = characters.charAt(i) - '0';
            lrc ^= value;
            groups[i] = withParity(value);
        }
        groups[characters.length()] = withParity(lrc);

        byte[] head = new byte[HEAD_BYTES];
        Arrays.fill(head, (byte) 0xFF);
        int bits = groups.length * 5;
        int end = (bits + 7) / 8 * 8;
        for (int g = 0; g < groups.length; g++) {
            for (int j = 0; j < 5; j++) {
                if ((groups[g] >> j & 1) == 1) {
                    int position = end - 1 - g * 5 - j;
                    head[TRACK2_OFFSET + position / 8] &= ~(0x80 >>> position % 8);
                }
            }
        }
        swiped = head;
    }

    private static int withParity(int value) {
        return value | (Integer.bitCount(value) % 2 == 0 ? 0x10 : 0);
    }

    @Override
    public void register(String packageName) {
        owner = packageName;
    }

    @Override
    public byte[] readData() {
        if (owner == null) {
            return null;
        }
        byte[] data = swiped;
        swiped = null;
        return data;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
