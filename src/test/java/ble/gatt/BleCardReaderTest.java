package ble.gatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import card.CardStatus;
import util.HexCodec;

@RunWith(RobolectricTestRunner.class)
public class BleCardReaderTest {
    private BleCardReader reader;
    private final List<CardStatus> events = new ArrayList<>();
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        reader = new BleCardReader(RuntimeEnvironment.getApplication());
        reader.addListener(new CardReaderListener() {
            @Override public void onScanStopped() { }
            @Override public void onDeviceFound(BluetoothDevice device, int rssi) { }
            @Override public void onConnected() { }
            @Override public void onReset() { }
            @Override public void onBusy() { }
            @Override public void onCardEvent(CardStatus status) { events.add(status); }
            @Override public void onResponse(ResponseFrame fr) { }
            @Override public void onResult(String data) { results.add(data); }
        });
    }

    /** A reader frame: 25, the length (itself and the payload, in bytes), the payload. */
    private static String frame(String payloadHex) {
        return "25" + String.format("%02x", payloadHex.length() / 2 + 1) + payloadHex;
    }

    @Test
    public void swipeInPiecesGivesTracks() {
        String tracks = "%B6222021234567890^ZHANG/SAN^2512101?;6222021234567890=2512101?";
        String payload = HexCodec.bytesToHex(tracks.getBytes(StandardCharsets.US_ASCII)) + "3f4d414750";
        String whole = frame(payload);
        // BLE delivers 20-byte packets; the reader joins them by the length byte
        BleCardReader.onDataReceived(reader, whole.substring(0, 40));
        BleCardReader.onDataReceived(reader, whole.substring(40));

        assertEquals(CardStatus.SWIPED, events.get(0));
        assertEquals("6222021234567890", reader.getCardNumber());
        assertEquals("6222021234567890=2512101", reader.getTrack2());
        assertEquals("2512", reader.getExpiry());
    }

    @Test
    public void slotEventsAndBadFrames() {
        BleCardReader.onDataReceived(reader, "2503363f");
        BleCardReader.onDataReceived(reader, "2503373f");
        assertEquals(CardStatus.INSERTED, events.get(0));
        assertEquals(CardStatus.REMOVED, events.get(1));

        BleCardReader.onDataReceived(reader, "99aa");          // no frame start: dropped
        BleCardReader.onDataReceived(reader, "2502aabbccdd");  // longer than its length byte
        assertEquals(1, results.size());
        assertNull(results.get(0));
    }
}
