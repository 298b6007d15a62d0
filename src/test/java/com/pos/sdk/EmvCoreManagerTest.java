package com.pos.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.IBinder;
import android.os.Looper;

import com.pos.sdk.emvcore.EmvCoreListener;
import com.pos.sdk.emvcore.EmvCoreManager;
import com.pos.service.PosCard;
import com.pos.service.PosEmvCoreService;
import com.pos.service.PosTerminal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import pos.PosConstants;

/**
 * Card detection through EmvCoreManager (its listener reaches the test through
 * PosEmvCoreListenerProxy/Stub and EmvEventHandler), the QPboc terminal attributes and the
 * manager's answer when the EMV core service is missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class EmvCoreManagerTest {
    private final PosTerminal terminal = ShadowPosServiceManager.terminal();
    private final List<String> events = new ArrayList<>();
    private final EmvCoreListener listener = new EmvCoreListener() {
        @Override
        public void onCardDetected(EmvCoreManager manager, int result) {
            events.add("detected " + result);
        }

        @Override
        public void onInfo(EmvCoreManager manager, int info, int status) {
            events.add("info " + info);
        }

        @Override
        public void onError(EmvCoreManager manager, int error, int status) {
            events.add("error " + error);
        }
    };
    private EmvCoreManager emv;

    @Before
    public void setUp() {
        emv = EmvCoreManager.getInstance();
        emv.registerListener(listener);
    }

    @After
    public void tearDown() {
        emv.unregisterListener(listener);
        emv.abort();
        terminal.remove();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detectsASwipedCardAndReadsItsTracks() {
        emv.reset();
        assertEquals(0, emv.detectCard(1 | 2 | 4, 30000));
        terminal.present(new PosCard(PosCard.TYPE_MAG, null).track(2, "6222020200112233445=30121010000000000"));
        idle();
        assertEquals(List.of("detected 4"), events);
        assertEquals("6222020200112233445=30121010000000000", new String(emv.getTrackData(2)));
        assertNull(emv.getTrackData(1));
    }

    @Test
    public void reportsErrorOneWhenDetectionTimesOut() {
        emv.detectCard(1, 2000);
        idle();
        assertEquals(List.of(), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("error " + PosEmvCoreService.ERROR_TIMEOUT), events);
    }

    @Test
    public void keepsTheTerminalTransactionAttributesSet() {
        byte[] attr = emv.getTerminalTransAttr();
        attr[0] = 54;
        attr[1] = -128;
        assertEquals(0, emv.setTerminalTransAttr(attr));
        assertArrayEquals(attr, emv.getTerminalTransAttr());
    }

    @Test
    public void answersMinusOneWithoutTheEmvCoreService() {
        IBinder service = ShadowPosServiceManager.get(PosConstants.SERVICE_EMV_CORE);
        ShadowPosServiceManager.set(PosConstants.SERVICE_EMV_CORE, null);
        try {
            assertEquals(-1, emv.detectCard(1, 1000));
            assertNull(emv.getTermInfo());
        } finally {
            ShadowPosServiceManager.set(PosConstants.SERVICE_EMV_CORE, service);
        }
    }
}
