package com.pos.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pos.sdk.card.CardListener;
import com.pos.sdk.card.CardManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.service.PosCard;
import com.pos.service.PosCardService;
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

/**
 * Card detection and reading through CardManager, against the card service stand-in reached
 * over a RemoteBinder (so PosCardServiceProxy, the stub and the callback proxy all run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class CardManagerTest {
    static final byte[] SELECT_PPSE = PosBytes.hex("00A404000E325041592E5359532E444446303100");
    static final byte[] ATR = PosBytes.hex("3B6800000073C84013009000");

    private final PosTerminal terminal = ShadowPosServiceManager.terminal();
    private final List<String> events = new ArrayList<>();
    private final CardListener listener = new CardListener() {
        @Override
        public void onInfo(CardManager manager, int event, int flags) {
            events.add("info " + event);
        }

        @Override
        public void onError(CardManager manager, int error, int extra) {
            events.add("error " + error);
        }

        @Override
        public void onCardDetected(CardManager manager, int state) {
            events.add("detected " + state);
        }
    };
    private CardManager manager;

    @Before
    public void setUp() {
        manager = CardManager.getInstance();
        manager.registerListener(listener);
    }

    @After
    public void tearDown() {
        manager.unregisterListener(listener);
        manager.abort();
        terminal.remove();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detectsAnIcCardAndExchangesApdus() {
        assertEquals(0, manager.startDetection(CardManager.CARD_TYPE_ICC | CardManager.CARD_TYPE_PICC, null));
        terminal.present(new PosCard(PosCard.TYPE_ICC, ATR).answer(SELECT_PPSE, PosBytes.hex("6F0A84085041592E53595390 00".replace(" ", ""))));
        idle();
        assertEquals(List.of("detected 1"), events);

        PosByteArray atr = new PosByteArray();
        assertEquals(0, manager.getAtr(atr));
        assertArrayEquals(ATR, atr.buffer);

        PosByteArray data = new PosByteArray();
        PosByteArray status = new PosByteArray();
        byte[] apdu = PosBytes.concat(SELECT_PPSE, new byte[]{0x55, 0x55});
        assertEquals(0, manager.exchangeApdu(apdu, SELECT_PPSE.length, data, status));
        assertArrayEquals(PosBytes.hex("6F0A84085041592E535953"), data.buffer);
        assertArrayEquals(PosBytes.hex("9000"), status.buffer);
    }

    @Test
    public void detectsAContactlessCardPresentedBeforeDetection() {
        terminal.present(new PosCard(PosCard.TYPE_PICC, PosBytes.hex("04A1B2C3")));
        manager.startDetection(CardManager.CARD_TYPE_ICC_PICC_MAG, null);
        idle();
        assertEquals(List.of("detected 2"), events);

        PosByteArray data = new PosByteArray();
        PosByteArray status = new PosByteArray();
        manager.exchangeApdu(SELECT_PPSE, SELECT_PPSE.length, data, status);
        assertArrayEquals(PosCard.SW_INS_NOT_SUPPORTED, status.buffer);
    }

    @Test
    public void readsTheTracksOfASwipedMagneticCard() {
        manager.startDetection(CardManager.CARD_TYPE_MAG, null);
        terminal.present(new PosCard(PosCard.TYPE_MAG, null).track(2, "6222020200112233445=30121010000000000"));
        idle();
        assertEquals(List.of("detected 4"), events);

        PosByteArray tracks = new PosByteArray();
        assertEquals(0, manager.readCardData(CardManager.CARD_TYPE_MAG, tracks));
        assertEquals(2, tracks.buffer[0]);
        assertEquals("6222020200112233445=30121010000000000", new String(tracks.buffer, 2, tracks.buffer[1]));
    }

    @Test
    public void reportsATimeoutWhenNoCardComes() {
        manager.configure(null, 5000);
        manager.startDetection(CardManager.CARD_TYPE_ICC, null);
        idle();
        assertEquals(List.of(), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("error " + PosCardService.ERROR_TIMEOUT), events);
        manager.configure(null, 0);
    }

    @Test
    public void aNewListenerReplacesTheOldOneWithoutMultiListenerSupport() {
        List<Integer> second = new ArrayList<>();
        CardListener other = new CardListener() {
            @Override
            public void onInfo(CardManager m, int event, int flags) {
            }

            @Override
            public void onError(CardManager m, int error, int extra) {
            }

            @Override
            public void onCardDetected(CardManager m, int state) {
                second.add(state);
            }
        };
        manager.registerListener(other);
        try {
            terminal.present(new PosCard(PosCard.TYPE_ICC, ATR));
            manager.startDetection(CardManager.CARD_TYPE_ICC, null);
            idle();
            assertEquals(List.of(), events);
            assertEquals(List.of(1), second);
        } finally {
            manager.unregisterListener(other);
        }
    }
}
