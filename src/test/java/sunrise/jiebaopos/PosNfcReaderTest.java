package sunrise.jiebaopos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.pos.sdk.ShadowPosServiceManager;
import com.pos.sdk.card.CardManager;
import com.pos.service.PosCard;
import com.pos.service.PosTerminal;
import com.renletro.device2.ServiceManager2;
import com.renletro.util.ByteUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The Jiebao POS reader waits for the terminal's card service to detect the SIM card, then reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class PosNfcReaderTest {

    private final PosTerminal terminal = ShadowPosServiceManager.terminal();
    private final List<String> results = new ArrayList<>();
    private final PosNfcReader reader = new PosNfcReader(results::add);

    /** A SIM card with ICCID 89860012345678901234 (stored nibble-swapped). */
    private static PosCard simCard() {
        return new PosCard(PosCard.TYPE_ICC, new byte[]{0x3B, 0x16})
                .answer(ByteUtil.hexStringToBytes("A0A40000023F00"), ByteUtil.hexStringToBytes("9F17"))
                .answer(ByteUtil.hexStringToBytes("A0A40000022FE2"), ByteUtil.hexStringToBytes("9F0F"))
                .answer(ByteUtil.hexStringToBytes("A0B000000A"), ByteUtil.hexStringToBytes("98680021436587092143" + "9000"));
    }

    private void detected() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        terminal.remove();
        CardManager.getInstance().abort();
    }

    @Test
    public void readsThePresentedSimCard() {
        assertTrue(reader.readStatus());
        terminal.present(simCard());
        detected();
        assertEquals("[89860012345678901234]", results.toString());
    }

    @Test
    public void cardRemovedBeforeTheReadGivesNotReady() {
        assertTrue(reader.readStatus());
        terminal.present(simCard());
        terminal.remove();
        detected();
        assertEquals("[-2]", results.toString());
    }

    /** The bank-card path: the PBOC service detects the swiped card and hands back its PAN and track. */
    @Test
    public void readsASwipedBankCard() throws Exception {
        ServiceManager2.getInstance().init(RuntimeEnvironment.getApplication());
        reader.readBankCard(0, new Intent(), results::add);
        terminal.present(new PosCard(PosCard.TYPE_MAG, null).track(2, "6222020200112233445=30121010000000000"));
        detected();
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(20); // the card service reports on a thread of its own
        }
        assertEquals("[PAN:6222020200112233445,TRACK:6222020200112233445=30121010000000000]", results.toString());
    }
}
