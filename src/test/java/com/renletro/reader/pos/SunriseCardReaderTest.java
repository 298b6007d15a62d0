package com.renletro.reader.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pos.sdk.ShadowPosServiceManager;
import com.pos.service.PosCard;
import com.pos.service.PosTerminal;
import com.renletro.device2.ServiceManager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Sunrise POS reader: card search and APDUs go through ServiceManager2's card service to the
 * terminal's POS card service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class SunriseCardReaderTest {
    private static final byte[] GET_UID = {0x00, 0x36, 0x00, 0x00, 0x08};
    private static final byte[] UID = {0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x90, 0x00};

    private final PosTerminal terminal = ShadowPosServiceManager.terminal();

    @Before
    public void setUp() {
        ServiceManager2.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        terminal.remove();
    }

    @Test
    public void exchangesApdusWithTheIdCard() {
        SunriseCardReader reader = new SunriseCardReader();
        terminal.present(new PosCard(PosCard.TYPE_PICC, new byte[] {0x50}).answer(GET_UID, UID));
        byte[] answer = reader.transceive(GET_UID);
        assertArrayEquals(new byte[] {0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x90, 0x00, 0x00}, answer);
    }

    @Test
    public void searchFindsThePresentedCard() {
        SunriseCardReader reader = new SunriseCardReader();
        terminal.present(new PosCard(PosCard.TYPE_PICC, new byte[] {0x50}).answer(GET_UID, UID));
        final boolean[] found = {false};
        assertTrue(reader.startSearch(tag -> found[0] = true));
        for (int i = 0; i < 50 && !found[0]; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(found[0]);
    }

    @Test
    public void noCardGivesNoAnswer() {
        assertNull(new SunriseCardReader().transceive(GET_UID));
    }
}
