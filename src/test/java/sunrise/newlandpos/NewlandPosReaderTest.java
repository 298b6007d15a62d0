package sunrise.newlandpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.newland.me.connection.DeviceController;
import com.newland.stub.StubTerminal;
import com.renletro.util.ByteUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import cardreader.CardSlot;

/**
 * The Newland POS reader reads the SIM card in the terminal's IC slot (the stand-in terminal,
 * reached through the K21 driver's settings).
 */
@RunWith(RobolectricTestRunner.class)
public class NewlandPosReaderTest {

    private StubTerminal device;
    private final NewlandPosReader reader = new NewlandPosReader();

    /** A SIM card with ICCID 89860012345678901234 and IMSI 460001234567890 (stored nibble-swapped). */
    static Function<byte[], byte[]> simCard() {
        Map<String, String> answers = new HashMap<>();
        answers.put("A0A40000023F00", "9F17");
        answers.put("A0A40000022FE2", "9F0F");
        answers.put("A0B000000A", "98680021436587092143" + "9000");
        answers.put("A0A40000027F20", "9F17");
        answers.put("A0A40000026F07", "9F0F");
        answers.put("A0B0000009", "084906002143658709" + "9000");
        return apdu -> {
            String answer = answers.get(ByteUtil.toHexString(apdu, 0, 0, apdu.length).toUpperCase());
            return ByteUtil.hexStringToBytes(answer != null ? answer : "6D00");
        };
    }

    @Before
    public void connect() throws Exception {
        device = new StubTerminal();
        System.setProperty("newland.k21.host", device.config().getAddress());
        System.setProperty("newland.k21.port", String.valueOf(device.config().getPort()));
        assertTrue(reader.connect(RuntimeEnvironment.getApplication()));
    }

    @After
    public void close() throws Exception {
        reader.closeDevice();
        DeviceController.getInstance().destroy();
        device.close();
        System.clearProperty("newland.k21.host");
        System.clearProperty("newland.k21.port");
    }

    @Test
    public void readsTheSimCardInTheIcSlot() {
        device.insertCard(CardSlot.IC1.ordinal(), new byte[]{0x3B, 0x16}, simCard());
        assertEquals("89860012345678901234", reader.queryCardSerial());
        assertEquals("460001234567890", reader.queryDeviceInfo());
    }

    @Test
    public void emptySlotGivesNoCard() {
        assertEquals("-2", reader.queryCardSerial());
        assertEquals("-2", reader.queryDeviceInfo());
    }

    @Test
    public void cardThatStopsAnsweringGivesNoResponseCode() {
        // powered on, then each command fails at the terminal (the card was taken out), except
        // that a write's first steps still pass
        device.insertCard(CardSlot.IC1.ordinal(), new byte[]{0x3B, 0x16}, apdu -> {
            String command = ByteUtil.toHexString(apdu, 0, 0, apdu.length).toUpperCase();
            if (command.startsWith("A010") || command.startsWith("A0C2")) {
                return ByteUtil.hexStringToBytes(command.startsWith("A010") ? "9000" : "9F10");
            }
            throw new IllegalStateException("no card");
        });
        assertEquals("-4", reader.queryCardSerial());
        assertEquals("-4", reader.queryByKey("00"));
    }
}
