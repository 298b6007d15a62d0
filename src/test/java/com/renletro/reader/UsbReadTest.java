package com.renletro.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import com.renletro.apdu.Apdu;
import com.renletro.server.ReaderServer;
import com.renletro.server.SimulatedIdCard;
import com.renletro.server.SimulatedReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import carddata.CardResult;

/**
 * A USB (OTG) reader reads the card through Robolectric's UsbManager; the reader server decodes it.
 * The read starts behind the vendor's authorization check, which stays in force.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbReadTest.UsbReaderHost.class)
public class UsbReadTest {
    private static final byte[] PHOTO = {0x42, 0x4D, 1, 2, 3, 4};

    /**
     * Robolectric's UsbDeviceConnection takes no data in from the device: here the reader's
     * stand-in answers each frame sent out, in 64-byte packets that the IN transfers take.
     */
    @Implements(UsbDeviceConnection.class)
    public static class UsbReaderHost extends ShadowUsbDeviceConnection {
        static final SimulatedReader READER = new SimulatedReader();
        private final ByteArrayOutputStream request = new ByteArrayOutputStream();
        private final ArrayDeque<byte[]> packets = new ArrayDeque<>();

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                byte[] packet = packets.poll();
                if (packet == null) {
                    return 0;
                }
                System.arraycopy(packet, 0, buffer, 0, 64);
                return 64;
            }
            request.write(buffer, 0, length);
            byte[] r = request.toByteArray();
            int total = ((r[2] & 0xFF) | (r[3] & 0xFF) << 8) + 5;
            if (r.length >= total) {
                request.reset();
                try {
                    byte[] answer = READER.answer(new Apdu().parse(Arrays.copyOf(r, total))).toBytes();
                    for (int i = 0; i < answer.length; i += 64) {
                        packets.add(Arrays.copyOf(Arrays.copyOfRange(answer, i, Math.min(answer.length, i + 64)), 64));
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return length;
        }
    }

    private static UsbDevice reader() {
        UsbInterface usb = new UsbInterface(0, 0, "reader", UsbConstants.USB_CLASS_HID, 0, 0);
        usb.setEndpoints(new Parcelable[] {
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1)});
        UsbConfiguration configuration = new UsbConfiguration(1, "reader", 0, 0);
        configuration.setInterfaces(new Parcelable[] {usb});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 8213, 8, 0, 0, 0, "SUNRISE", "ID reader", "1.0",
                new UsbConfiguration[] {configuration}, "0001", false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    @Test
    public void otgReaderReadsTheCardThroughTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(reader(), true);
        UsbReaderHost.READER.putCard(new SimulatedIdCard(ServerReadTest.card(PHOTO)));
        ReaderServer server = new ReaderServer();
        server.addAccount("acct", "secret");
        List<CardResult> results = new ArrayList<>();
        ReaderInfo account = new ReaderInfo().setAddress("acct").setToken("secret");
        account.setTerminalType("00112233445566778899AABBCCDDEEFF");
        CardRunner runner = new CardRunner(app, new CardResultListener() {
            @Override public void onTextData(byte[] textData) { }
            @Override public void onPhoto(byte[] photo) { }
            @Override public void onCardResult(CardResult r) { results.add(r); }
            @Override public void onFinished(long elapsed) { }
        }, state -> { }, null, account);
        UsbCardReader usb = new UsbCardReader(app);
        assertTrue(usb.findAndOpenDevice());

        SamSession sam = new SamSession(null);
        sam.setServer(new ServerEndpoint().setHost("127.0.0.1").setPort(server.getPort()));
        new OtgCardReadThread(runner, usb, sam).run();

        assertEquals(0, runner.lastResultCode);
        CardResult card = results.get(0);
        assertEquals("张三", card.name);
        assertEquals("110101199001051234", card.cardNo);
        assertEquals("20100101-20300101", card.period);
        assertArrayEquals(PHOTO, card.photo);
        server.close();
    }

    @Test
    public void readThatEndsBeforeTheCallerWaitsStillWakesIt() throws Exception {
        ReaderInfo account = new ReaderInfo().setAddress("acct").setToken("secret");
        account.setTerminalType("00112233445566778899AABBCCDDEEFF");
        CardRunner runner = new CardRunner(RuntimeEnvironment.getApplication(), null, state -> { }, null, account);
        Method execute = CardRunner.class.getDeclaredMethod("executeCommand", SamSession.class);
        execute.setAccessible(true);
        Thread caller = new Thread(() -> {
            try {
                execute.invoke(runner, new SamSession(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        // No reader is attached, so the read thread ends at once, while this holds waitLock.
        synchronized (runner.waitLock) {
            caller.start();
            while (caller.getState() != Thread.State.BLOCKED) {
                Thread.sleep(5);
            }
            Thread.sleep(300);
        }
        caller.join(3000);
        assertFalse(caller.isAlive());
    }

    @Test
    public void commandTheReaderDoesNotAnswerRaisesIOException() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(reader(), true);
        ReaderInfo account = new ReaderInfo().setAddress("acct").setToken("secret");
        account.setTerminalType("00112233445566778899AABBCCDDEEFF");
        CardRunner runner = new CardRunner(app, null, state -> { }, null, account);
        assertEquals(0, runner.activate());
        // 0x13 (resetCard's command) gets no reply from the OTG transport
        assertThrows(IOException.class, () -> runner.transmit(new Apdu().setCommand((byte) 0x13)));
    }

    @Test
    public void mobileReplyIsDeliveredOnlyWhole() {
        List<Object> delivered = new ArrayList<>();
        ReaderInfo account = new ReaderInfo().setAddress("china_mobile").setToken("secret");
        account.setTerminalType("00112233445566778899AABBCCDDEEFF");
        CardRunner runner = new CardRunner(RuntimeEnvironment.getApplication(), ServerReadTest.collecting(delivered), state -> { }, null, account);
        try {
            runner.parseCardData(new Apdu().setCommand((byte) 0xF2).setData(ServerReadTest.mobileReply("{\"name\":\"张三\"}")));
        } catch (RuntimeException failedRead) {
            // the read thread turns it into a failed read
        }
        assertTrue(delivered.isEmpty());

        runner.parseCardData(new Apdu().setCommand((byte) 0xF2).setData(ServerReadTest.mobileReply()));
        assertEquals("男", ((CardResult) delivered.get(2)).sex);
    }
}
