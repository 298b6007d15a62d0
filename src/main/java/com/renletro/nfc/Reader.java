package com.renletro.nfc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import session.IdReaderSession;

/**
 * The card side of an NFC read: opens the identity card and answers the reader server's commands
 * with what the card gives. A failed step returns null and leaves its code in getFailCode(): -4 no
 * card answers, -6 the card stopped answering during the read, -7 the server asked for another card.
 */
public class Reader {
    /** SELECT of the card's identity file. */
    static final byte[] SELECT_ID = {0x00, (byte) 0xA4, 0x00, 0x00, 0x02, 0x60, 0x11};

    private int failCode;

    public int getFailCode() {
        return failCode;
    }

    /** Opens the card; returns its identifier, which the server is told in the open command. */
    public byte[] openId(IdReaderSession session) {
        try {
            if (session.getStatus() != 0 && !isOk(session.exchange(SELECT_ID))) {
                failCode = -4;
                return null;
            }
            failCode = 0;
            return session.getId();
        } catch (IOException e) {
            failCode = -4;
            return null;
        }
    }

    /**
     * The server's 0xA4 command names the card it opened; the card answers with all its data (text
     * block and photo), read with READ BINARY 256 bytes at a time up to the end of its file.
     */
    public byte[] authId(IdReaderSession session, byte[] request) {
        if (!Arrays.equals(request, session.getId())) {
            failCode = -7;
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (int offset = 0; offset <= 0x7FFF; offset += 256) {
                byte[] answer = session.exchange(new byte[] {0x00, (byte) 0xB0, (byte) (offset >> 8), (byte) offset, 0x00});
                if (!isOk(answer)) {
                    break;
                }
                out.write(answer, 0, answer.length - 2);
                if (answer.length - 2 < 256) {
                    break;
                }
            }
        } catch (IOException e) {
            failCode = -6;
            return null;
        }
        failCode = out.size() == 0 ? -6 : 0;
        return out.size() == 0 ? null : out.toByteArray();
    }

    /** The server's 0xA5 command is a frame for the card; returns the card's answer. */
    public byte[] readInfo(IdReaderSession session, byte[] frame) {
        try {
            failCode = 0;
            return session.exchange(frame);
        } catch (IOException e) {
            failCode = -6;
            return null;
        }
    }

    private static boolean isOk(byte[] answer) {
        return answer != null && answer.length >= 2 && answer[answer.length - 2] == (byte) 0x90 && answer[answer.length - 1] == 0;
    }
}
