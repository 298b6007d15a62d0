package com.renletro.bluetooth;

import com.renletro.apdu.Apdu;
import com.renletro.reader.BluetoothReaderConnection;
import com.renletro.reader.EventLog;
import com.renletro.reader.UsbCardReader;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The secure channel to a reader that holds an operator key: each reader frame travels inside a
 * frame with command 0xE0 whose data is the inner frame encrypted with the key
 * (AES/ECB/PKCS5Padding); without a key the inner frame travels as it is. The read_cmcc methods
 * send one command over a Bluetooth or USB connection and return the reader's plain reply frame
 * (an empty array when the reader does not answer).
 */
public class Reader {
    static final byte SECURE = (byte) 0xE0;
    private static byte[] key;
    private static String protocol;

    public static void setKey(byte[] newKey) {
        key = newKey;
    }

    public static void setProtocol(String version) {
        protocol = version;
        EventLog.debugTagged("Reader", "protocol " + version);
    }

    /** Opens the card: command 0x90. */
    public static byte[] read_cmcc0(BluetoothReaderConnection conn) {
        return exchange(conn, new Apdu().setCommand((byte) 0x90).toBytes());
    }

    public static byte[] read_cmcc0(UsbCardReader conn) {
        return exchange(conn, new Apdu().setCommand((byte) 0x90).toBytes());
    }

    /** Reads the card identifier: command 0x91. */
    public static byte[] read_cmcc1(BluetoothReaderConnection conn) {
        return exchange(conn, new Apdu().setCommand((byte) 0x91).toBytes());
    }

    /** Selects the card by the identifier of the open reply: command 0x92. */
    public static byte[] read_cmccid(BluetoothReaderConnection conn, byte[] id) {
        return exchange(conn, new Apdu().setCommand((byte) 0x92).setData(id).toBytes());
    }

    /** Passes a server read command (0xA4 frame) to the card. */
    public static byte[] read_cmcc2(BluetoothReaderConnection conn, byte[] frame) {
        return exchange(conn, frame);
    }

    public static byte[] read_cmcc2(UsbCardReader conn, byte[] frame) {
        return exchange(conn, frame);
    }

    /** Passes a server write command (0xA5 frame) to the card. */
    public static byte[] read_cmcc3(BluetoothReaderConnection conn, byte[] frame) {
        return exchange(conn, frame);
    }

    public static byte[] read_cmcc3(UsbCardReader conn, byte[] frame) {
        return exchange(conn, frame);
    }

    private static byte[] exchange(BluetoothReaderConnection conn, byte[] frame) {
        return unwrap(conn.transceive(wrap(frame)));
    }

    private static byte[] exchange(UsbCardReader conn, byte[] frame) {
        return unwrap(conn.exchange(wrap(frame)));
    }

    static byte[] wrap(byte[] frame) {
        if (key == null) {
            return frame;
        }
        return new Apdu().setCommand(SECURE).setData(crypt(Cipher.ENCRYPT_MODE, frame)).toBytes();
    }

    static byte[] unwrap(byte[] reply) {
        if (reply == null || reply.length == 0) {
            return new byte[0];
        }
        if (key == null) {
            return reply;
        }
        try {
            Apdu outer = new Apdu().parse(reply);
            byte[] inner = crypt(Cipher.DECRYPT_MODE, outer.getData());
            return inner == null ? new byte[0] : inner;
        } catch (IOException e) {
            return new byte[0];
        }
    }

    private static byte[] crypt(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            EventLog.errorTagged("Reader", "secure channel: " + e.getMessage());
            return null;
        }
    }
}
