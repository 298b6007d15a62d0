package sunrise.wangpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import com.renletro.server.SimulatedIdCard;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * The WangPOS terminal's card reader: a card put on the terminal's contactless reader (Android NFC,
 * Robolectric's adapter) is found and read through WangPosDevice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WangPosDeviceTest.CardOnReader.class)
public class WangPosDeviceTest {
    /** ICCID 89860012345678901234 as a SIM stores it, digits swapped in each byte. */
    private static final byte[] ICCID_FILE = {(byte) 0x98, 0x68, 0x00, 0x21, 0x43, 0x65, (byte) 0x87, 0x09, 0x21, 0x43};

    /** Robolectric's IsoDep, answering from the card that lies on the reader (none: the tag is lost). */
    @Implements(IsoDep.class)
    public static class CardOnReader extends ShadowIsoDep {
        static SimulatedIdCard card;

        @Implementation
        protected void connect() throws IOException {
            if (card == null) {
                throw new TagLostException();
            }
            super.connect();
        }

        /** As Android's: connected only while the tag is still present. */
        @Implementation
        protected boolean isConnected() {
            return card != null && super.isConnected();
        }

        @Implementation
        protected byte[] transceive(byte[] apdu) throws IOException {
            if (card == null) {
                throw new TagLostException();
            }
            return card.answer(apdu);
        }
    }

    private final int[] ready = {0};
    private WangPosDevice device;
    private NfcAdapter adapter;

    @Before
    public void openTheReader() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        adapter = NfcAdapter.getDefaultAdapter(activity);
        shadowOf(adapter).setEnabled(true);
        device = new WangPosDevice(activity);
        device.setCardListener(() -> ready[0]++);
        assertTrue(device.startDetect(tag -> device.onTagDiscovered(tag)));
    }

    @After
    public void takeTheCardAway() {
        CardOnReader.card = null;
    }

    private void putCard(byte[] content) {
        CardOnReader.card = new SimulatedIdCard(content);
        Tag tag = Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.ISO_DEP},
                new Bundle[] {new Bundle()}, 0L);
        shadowOf(adapter).dispatchTagDiscovered(tag);
    }

    @Test
    public void readsTheSerialNumberOfTheCardOnTheReader() {
        putCard(ICCID_FILE);
        assertEquals(1, ready[0]);
        assertEquals("89860012345678901234", device.readCardNumber());
    }

    @Test
    public void noCardOrACardThatLeftTheReaderGivesMinusTwo() {
        assertEquals("-2", device.readCardNumber());
        putCard(ICCID_FILE);
        CardOnReader.card = null;
        assertEquals("-2", device.readCardNumber());
    }
}
