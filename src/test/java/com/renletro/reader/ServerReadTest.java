package com.renletro.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renletro.apdu.Apdu;
import com.renletro.server.ReaderServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import carddata.CardResult;

@RunWith(RobolectricTestRunner.class)
public class ServerReadTest {
    private ReaderServer server;

    @Before
    public void startServer() throws Exception {
        server = new ReaderServer();
        server.addAccount("acct", "secret");
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    private SamSession session() {
        SamSession session = new SamSession(null);
        session.setServer(new ServerEndpoint().setHost("127.0.0.1").setPort(server.getPort()));
        return session;
    }

    /** What the card holds: its 256-byte text block, then its photo. */
    public static byte[] card(byte[] photo) {
        byte[] text = new String(new char[128]).replace('\0', ' ').getBytes(StandardCharsets.UTF_16LE);
        put(text, 0, "张三");
        put(text, 30, "1");
        put(text, 32, "01");
        put(text, 36, "19900105");
        put(text, 52, "北京市东城区");
        put(text, 122, "110101199001051234");
        put(text, 158, "北京市公安局");
        put(text, 188, "20100101");
        put(text, 204, "20300101");
        byte[] all = new byte[256 + photo.length];
        System.arraycopy(text, 0, all, 0, 256);
        System.arraycopy(photo, 0, all, 256, photo.length);
        return all;
    }

    /** A mobile operator's reader server's answer: the card as JSON. */
    static byte[] mobileReply() {
        return mobileReply("{\"name\":\"张三\",\"address\":\"北京市东城区\",\"authority\":\"北京市公安局\","
                + "\"birth\":\"19900105\",\"cardNo\":\"110101199001051234\",\"ethnicity\":\"汉\",\"period\":\"20100101-20300101\","
                + "\"sex\":\"1\",\"picture\":\"Qk0BAgM=\",\"dn\":\"0A\",\"UUID\":\"u\",\"nfcSignature\":\"s\",\"timeTag\":\"t\"}");
    }

    /** The answer holding the given JSON, padded to its 300 bytes; {"name":…} alone lacks every other field. */
    static byte[] mobileReply(String json) {
        return String.format("%-300s", json).getBytes(StandardCharsets.UTF_8);
    }

    /** A listener that keeps, in order, the text, photo and card result it is handed. */
    static CardResultListener collecting(List<Object> delivered) {
        return new CardResultListener() {
            @Override public void onTextData(byte[] textData) { delivered.add(textData); }
            @Override public void onPhoto(byte[] photo) { delivered.add(photo); }
            @Override public void onCardResult(CardResult r) { delivered.add(r); }
            @Override public void onFinished(long elapsed) { }
        };
    }

    private static void put(byte[] text, int offset, String value) {
        byte[] b = value.getBytes(StandardCharsets.UTF_16LE);
        System.arraycopy(b, 0, text, offset, b.length);
    }

    @Test
    public void serverDecodesTheCardAndTheDriverParsesIt() {
        SamSession session = session();
        assertEquals(0, session.connect(new ReaderInfo().setAddress("acct").setToken("secret")));

        // the reader opened the card; the server asks for its data, the card answers
        Apdu command = session.transmit(new Apdu().setCommand((byte) 0x90).setData(new byte[] {1, 2, 3, 4}));
        assertEquals((byte) 0xA4, command.getCommand());
        byte[] photo = {0x42, 0x4D, 1, 2, 3};
        Apdu result = session.transmit(new Apdu().setCommand((byte) 0xA4).setData(card(photo)));
        assertEquals((byte) 0xF2, result.getCommand());
        assertEquals(0, result.getStatus());

        final List<CardResult> results = new ArrayList<>();
        CardSession reader = new CardSession(new CardResultListener() {
            @Override public void onTextData(byte[] textData) { }
            @Override public void onPhoto(byte[] p) { }
            @Override public void onCardResult(CardResult r) { results.add(r); }
            @Override public void onFinished(long elapsed) { }
        }, null, null, new ReaderInfo().setAddress("acct").setToken("secret").setCardType("00112233445566778899AABBCCDDEEFF"),
                new BluetoothSppReader());
        reader.parseCardData(result);

        assertEquals(1, results.size());
        CardResult card = results.get(0);
        assertEquals("张三", card.name);
        assertEquals("男", card.sex);
        assertEquals("汉", card.ethnicity);
        assertEquals("110101199001051234", card.cardNo);
        assertEquals("20100101-20300101", card.period);
        assertArrayEquals(photo, card.photo);
        session.release();
    }

    @Test
    public void refusedAccountLostConnectionAndNoServer() throws Exception {
        assertEquals(ReaderServer.REFUSED, session().connect(new ReaderInfo().setAddress("acct").setToken("wrong")));

        SamSession session = session();
        assertEquals(0, session.connect(new ReaderInfo().setAddress("acct").setToken("secret")));
        server.close();
        Apdu reply = session.transmit(new Apdu().setCommand((byte) 0x90).setData(new byte[] {1}));
        reply = reply.getStatus() == 0 ? session.transmit(new Apdu().setCommand((byte) 0xA4)) : reply;
        assertEquals(-1, reply.getStatus());

        assertTrue(session().connect(new ReaderInfo().setAddress("acct").setToken("secret")) < 0);
    }

    @Test
    public void mobileReplyMissingAFieldDeliversNothing() {
        List<Object> results = new ArrayList<>();
        CardSession reader = new CardSession(collecting(results), null, null,
                new ReaderInfo().setAddress("china_mobile").setCardType("00112233445566778899AABBCCDDEEFF"), new BluetoothSppReader());
        try {
            reader.parseCardData(new Apdu().setCommand((byte) 0xF2).setData(mobileReply("{\"name\":\"张三\"}")));
        } catch (RuntimeException failedRead) {
            // the read thread turns it into a failed read
        }
        assertTrue(results.isEmpty());
    }
}
