package com.renletro.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import com.renletro.apdu.Apdu;
import com.renletro.server.ReaderServer;
import com.renletro.server.SimulatedIdCard;
import com.renletro.server.SimulatedReader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;

import carddata.CardResult;

/**
 * A Bluetooth SPP reader (Robolectric's Bluetooth socket, the reader device's stand-in on its other
 * end) reads the card; the reader server decodes it. The vendor's authorization check stays in force
 * (no authorization server answers here), so the read itself starts behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothReadTest {
    private static final String ADDRESS = "00:11:22:33:AA:BB";
    private static final byte[] PHOTO = {0x42, 0x4D, 7, 8, 9};
    private final SimulatedReader device = new SimulatedReader();
    private final List<CardResult> results = new ArrayList<>();
    private final CardResultListener listener = new CardResultListener() {
        @Override public void onTextData(byte[] textData) { }
        @Override public void onPhoto(byte[] photo) { }
        @Override public void onCardResult(CardResult r) { results.add(r); }
        @Override public void onFinished(long elapsed) { }
    };
    private final ReaderInfo account = new ReaderInfo().setAddress("acct").setToken("secret")
            .setCardType("00112233445566778899AABBCCDDEEFF");
    private final Map<String, String> authHosts = new LinkedHashMap<>(AuthServerClient.authHosts);
    private ReaderServer server;
    private SamSession sam;

    @Before
    public void startReaderAndServer() throws Exception {
        AuthServerClient.authHosts.clear(); // the authorization servers: this machine, where none answers
        AuthServerClient.authHosts.put("127.0.0.1", "");
        server = new ReaderServer();
        server.addAccount("acct", "secret");
        sam = new SamSession(null);
        sam.setServer(new ServerEndpoint().setHost("127.0.0.1").setPort(server.getPort()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothSocket socket = adapter.getRemoteDevice(ADDRESS).createRfcommSocketToServiceRecord(CardSession.SPP_UUID);
        ShadowBluetoothSocket host = shadowOf(socket);
        device.serve(host.getOutputStreamSink(), host.getInputStreamFeeder());
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        AuthServerClient.authHosts.clear();
        AuthServerClient.authHosts.putAll(authHosts);
    }

    private CardSession openSession(BluetoothSppReader spp) {
        CardSession session = new CardSession(listener, state -> { }, null, account, spp);
        assertEquals(0, session.openReader(ADDRESS));
        return session;
    }

    private void assertCardRead() {
        CardResult card = results.get(0);
        assertEquals("张三", card.name);
        assertEquals("110101199001051234", card.cardNo);
        assertEquals("北京市公安局", card.authority);
        assertArrayEquals(PHOTO, card.photo);
    }

    @Test
    public void sppReaderReadsTheCardThroughTheServer() throws Exception {
        device.putCard(new SimulatedIdCard(ServerReadTest.card(PHOTO)));
        BluetoothSppReader spp = new BluetoothSppReader();
        CardSession session = openSession(spp);
        assertEquals(CardSession.RESULT_AUTH_FAILED, session.waitForCard(5000));

        BtCardReadThread read = new BtCardReadThread(session, spp, sam);
        read.run();
        session.closeReader();

        assertEquals(0, read.getResultCode());
        assertCardRead();
    }

    @Test
    public void readerDriverReadsTheCardThroughTheServer() {
        device.putCard(new SimulatedIdCard(ServerReadTest.card(PHOTO)));
        BluetoothReaderDriver driver = new BluetoothReaderDriver(ADDRESS, listener, state -> { }, null, account);
        BluetoothReaderConnection connection = new BluetoothReaderConnection(null);
        assertEquals(0, connection.connect(ADDRESS));

        ReaderTransThread read = new ReaderTransThread(driver, connection, sam);
        read.run();
        connection.disconnect();

        assertEquals(0, read.getStatus());
        assertCardRead();
    }

    @Test
    public void cardDataTooShortFailsTheRead() {
        device.putCard(new SimulatedIdCard(ServerReadTest.card(PHOTO)));
        BluetoothReaderDriver driver = new BluetoothReaderDriver(ADDRESS, listener, state -> { }, null, account);
        BluetoothReaderConnection connection = new BluetoothReaderConnection(null);
        assertEquals(0, connection.connect(ADDRESS));
        SamSession shortReply = new SamSession(null) {
            @Override
            public Apdu transmit(Apdu cardReply) {
                return new Apdu().setCommand((byte) 0xF2).setData(new byte[100]);
            }
        };
        shortReply.setServer(sam.getServer());
        ReaderTransThread read = new ReaderTransThread(driver, connection, shortReply);
        read.run();
        connection.disconnect();

        assertEquals(-7, read.getStatus()); // failed, as for any other bad reply
        assertTrue(results.isEmpty());
    }

    @Test
    public void samCommandForTheCardGoesToTheReader() throws Exception {
        device.putCard(new SimulatedIdCard(ServerReadTest.card(PHOTO)));
        BluetoothSppReader spp = new BluetoothSppReader();
        CardSession session = openSession(spp);
        // Before the read, the SAM asks the reader for the card id (0x91, with a data byte); the
        // reader's acknowledgement carries no data. The reader's reply object is reused, so the
        // open reply is copied for the server.
        SamSession askingSam = new SamSession(null) {
            private Apdu opened;

            @Override
            public Apdu transmit(Apdu cardReply) {
                if (opened == null) {
                    opened = new Apdu().setCommand(cardReply.getCommand()).setData(cardReply.getData().clone());
                    return new Apdu().setCommand(SimulatedReader.CARD_ID).setData(new byte[] {1});
                }
                if (cardReply.getCommand() == SimulatedReader.CARD_ID) {
                    return cardReply.getData().length == 0 ? super.transmit(opened) : new Apdu().setCommand((byte) -1);
                }
                return super.transmit(cardReply);
            }
        };
        askingSam.setServer(sam.getServer());
        BtCardReadThread read = new BtCardReadThread(session, spp, askingSam);
        read.run();
        session.closeReader();

        assertEquals(0, read.getResultCode());
        assertCardRead();
    }

    @Test
    public void noCardOnTheReaderFailsToOpen() {
        BluetoothSppReader spp = new BluetoothSppReader();
        CardSession session = openSession(spp);
        BtCardReadThread read = new BtCardReadThread(session, spp, sam);
        read.run();
        session.closeReader();
        assertEquals(-8, read.getResultCode()); // -8: the card could not be opened
        assertEquals(0, results.size());
    }

    @Test
    public void mobileReplyIsDeliveredOnlyWhole() {
        List<Object> delivered = new ArrayList<>();
        BluetoothReaderDriver driver = new BluetoothReaderDriver(ADDRESS, ServerReadTest.collecting(delivered), state -> { }, null,
                new ReaderInfo().setAddress("china_mobile").setCardType("00112233445566778899AABBCCDDEEFF"));
        try {
            driver.parseCardResponse(new Apdu().setCommand((byte) 0xF2).setData(ServerReadTest.mobileReply("{\"name\":\"张三\"}")));
        } catch (RuntimeException failedRead) {
            // the read thread turns it into a failed read
        }
        assertTrue(delivered.isEmpty());

        driver.parseCardResponse(new Apdu().setCommand((byte) 0xF2).setData(ServerReadTest.mobileReply()));
        assertEquals("男", ((CardResult) delivered.get(2)).sex);
    }
}
