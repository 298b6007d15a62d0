// part C stand-in for an ID-card reader device (the Bluetooth SPP, BLE and USB/OTG readers: hardware
// that cannot be had). It answers the SDK's reader frames (com.renletro.apdu.Apdu) from the card a
// test puts on it: open (0x90) gives the card's identifier (its first 8 bytes), the server's read
// command (0xA4) gives everything the card holds (read from it with READ BINARY), the card-id query
// (0x91) is acknowledged; without a card, or for any other command, the answer has status -1.
// As a BLE reader it passes the APDU of each command frame to the card and returns the card's answer.
package com.renletro.server;

import com.renletro.apdu.Apdu;
import com.renletro.network.NetworkReader;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class SimulatedReader {
    public static final byte OPEN = (byte) 0x90;
    public static final byte CARD_ID = (byte) 0x91;
    public static final byte READ = (byte) 0xA4;

    /** A BLE reader's notification that a card was put on it. */
    public static final byte[] BLE_CARD_IN = {0x25, 0x03, 0x36, 0x3f};

    private volatile SimulatedIdCard card;

    public void putCard(SimulatedIdCard newCard) {
        card = newCard;
    }

    public Apdu answer(Apdu request) {
        Apdu reply = new Apdu().setCommand(request.getCommand()).setParam(request.getParam());
        SimulatedIdCard c = card;
        if (c == null) {
            return reply.setCheckCode((byte) -1);
        }
        if (request.getCommand() == OPEN) {
            return reply.setData(read(c, 8));
        }
        if (request.getCommand() == READ) {
            return reply.setData(read(c, Integer.MAX_VALUE));
        }
        if (request.getCommand() == CARD_ID) {
            return reply;
        }
        return reply.setCheckCode((byte) -1);
    }

    /**
     * A BLE reader's command frame (0x02, an APDU, the APDU's bytes XORed) gives its answer frame:
     * 0x25, the length (itself included), the card's answer; 6F00 without a card, 6F01 for a wrong
     * check byte.
     */
    public byte[] answerBle(byte[] frame) {
        byte[] apdu = Arrays.copyOfRange(frame, 1, frame.length - 1);
        byte check = 0;
        for (byte b : apdu) {
            check ^= b;
        }
        SimulatedIdCard c = card;
        byte[] answer = c == null ? new byte[] {0x6F, 0x00}
                : check != frame[frame.length - 1] ? new byte[] {0x6F, 0x01} : c.answer(apdu);
        byte[] out = new byte[answer.length + 2];
        out[0] = 0x25;
        out[1] = (byte) (answer.length + 1);
        System.arraycopy(answer, 0, out, 2, answer.length);
        return out;
    }

    /** Up to max bytes of the card, read 256 at a time until the card has no more. */
    private static byte[] read(SimulatedIdCard c, int max) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (out.size() < max) {
            int offset = out.size();
            int le = Math.min(256, max - offset);
            byte[] r = c.answer(new byte[] {0x00, (byte) 0xB0, (byte) (offset >> 8), (byte) offset, (byte) le});
            if (r.length < 2 || r[r.length - 2] != (byte) 0x90 || r.length == 2) {
                break;
            }
            out.write(r, 0, r.length - 2);
        }
        return out.toByteArray();
    }

    /** Answers the frames of a Bluetooth SPP connection (the reader's side of the socket) until it closes. */
    public Thread serve(InputStream fromPhone, OutputStream toPhone) {
        final NetworkReader channel = NetworkReader.fromStreams(new DataInputStream(fromPhone), new DataOutputStream(toPhone));
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    channel.send(answer(channel.receive()));
                }
            } catch (IOException e) {
                // connection closed
            }
        }, "simulated-reader");
        t.setDaemon(true);
        t.start();
        return t;
    }
}
