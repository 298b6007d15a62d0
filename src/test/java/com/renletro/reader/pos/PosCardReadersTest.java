package com.renletro.reader.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.newpostech.sdk.nfc.NfcManager;
import com.pax.api.PiccDevice;
import com.renletro.server.SimulatedIdCard;
import com.yifengcom.yfpos.service.PosServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The contactless readers of the PAX, Yifeng and Newpos terminals: card search, then READ BINARY
 * through the reader (its answer gets a 0 terminator).
 */
@RunWith(RobolectricTestRunner.class)
public class PosCardReadersTest {
    private static final byte[] CONTENT = {0x49, 0x44, 0x30, 0x31, 0x32};
    private static final byte[] READ_BINARY = {0x00, (byte) 0xB0, 0x00, 0x00, 0x04};
    private static final byte[] ANSWER = {0x49, 0x44, 0x30, 0x31, (byte) 0x90, 0x00, 0x00};

    private final int[] found = {0};

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void takeCardsAway() {
        PiccDevice.putCard(null);
        PosServiceStub.putCard(null);
        NfcManager.putCard(null);
    }

    @Test
    public void paxReaderFindsAndReadsTheCard() {
        PiccDevice.putCard(new SimulatedIdCard(CONTENT));
        PaxCardReader reader = new PaxCardReader();
        reader.open();
        reader.startSearch(tag -> found[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found[0]);
        assertArrayEquals(ANSWER, reader.transceive(READ_BINARY));
    }

    @Test
    public void yifengReaderFindsAndReadsTheCardThroughTheBoundService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.yifengcom.yfpos", "PosService"), new PosServiceStub() { });
        PosServiceStub.putCard(new SimulatedIdCard(CONTENT));
        YifengCardReader reader = new YifengCardReader(app);
        reader.open();
        shadowOf(Looper.getMainLooper()).idle();
        reader.startSearch(tag -> found[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found[0]);
        assertArrayEquals(ANSWER, reader.transceive(READ_BINARY));
    }

    @Test
    public void newposReaderRefusesUntilItsLicenceIsConfirmed() {
        NfcManager.putCard(new SimulatedIdCard(CONTENT));
        NewposCardReader reader = new NewposCardReader(RuntimeEnvironment.getApplication());
        assertFalse(reader.startSearch(tag -> found[0]++));
        assertEquals(0, found[0]);
    }
}
