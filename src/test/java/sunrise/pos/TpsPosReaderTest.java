package sunrise.pos;

import static org.junit.Assert.assertEquals;

import com.renletro.server.SimulatedIdCard;
import com.telpo.tps550.api.reader.SmartCardReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TpsPosReaderTest {

    @After
    public void emptySlot() {
        SmartCardReader.putCard(null);
    }

    @Test
    public void readsTheSimNumberThroughTheTerminalSlot() {
        // EF ICCID holds the digits nibble-swapped: 89 86 00 12 ... is stored as 98 68 00 21 ...
        SmartCardReader.putCard(new SimulatedIdCard(new byte[] {(byte) 0x98, 0x68, 0x00, 0x21, 0x43, 0x65, (byte) 0x87, 0x09, 0x21, 0x43}));
        TpsPosReader reader = new TpsPosReader(RuntimeEnvironment.getApplication());
        reader.tpsReader.k();
        assertEquals("89860012345678901234", reader.readNumber());
    }

    @Test
    public void emptySlotIsNotReady() {
        TpsPosReader reader = new TpsPosReader(RuntimeEnvironment.getApplication());
        reader.tpsReader.k();
        assertEquals("-2", reader.readNumber());
    }
}
