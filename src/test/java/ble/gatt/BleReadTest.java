package ble.gatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.renletro.server.SimulatedIdCard;
import com.renletro.server.SimulatedReader;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;

import card.CardStatus;
import card.InitStatus;
import util.HexCodec;

/**
 * A BLE reader (Robolectric's GATT shadows) finds the card put on it and passes READ BINARY to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BleReadTest.GattHost.class)
public class BleReadTest {
    private static final String MAC = "00:11:22:33:44:CC";
    private static final UUID SERVICE = UUID.fromString("11112233-4455-6677-8899-aabbccddeeff");
    private static final UUID NOTIFY = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    /** Robolectric's GATT has no peripheral: the reader's stand-in answers each written frame by a notification. */
    @Implements(BluetoothGatt.class)
    public static class GattHost extends ShadowBluetoothGatt {
        static final SimulatedReader READER = new SimulatedReader();
        static BluetoothGatt gatt;
        static boolean heartbeat;
        /** Like a device: a write is done a moment later, and another one meanwhile is refused. */
        static boolean slowWrites;
        static final StringBuilder SLOW_WRITTEN = new StringBuilder();
        private volatile boolean writing;

        @Implementation
        @Override
        protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
            if (slowWrites) {
                if (writing) {
                    return false;
                }
                writing = true;
                SLOW_WRITTEN.append(HexCodec.bytesToHex(characteristic.getValue()));
                new Thread(() -> {
                    try { Thread.sleep(20); } catch (InterruptedException e) { }
                    writing = false;
                    getGattCallback().onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
                }).start();
                return true;
            }
            boolean written = super.writeCharacteristic(characteristic);
            notifyApp(READER.answerBle(characteristic.getValue()));
            if (heartbeat) {
                notifyApp(new byte[] {0x25, 0x04, 0x23, (byte) 0xFE, 0x23});
            }
            return written;
        }

        static void notifyApp(byte[] frame) {
            BluetoothGattCharacteristic notify = gatt.getService(SERVICE).getCharacteristic(NOTIFY);
            notify.setValue(frame);
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame);
        }
    }

    private final List<CardStatus> events = new ArrayList<>();
    private final List<String> connected = new ArrayList<>();

    @Test
    public void bleReaderFindsAndReadsTheCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BleCardReader reader = new BleCardReader(app);
        reader.setAutoConnect(false);
        reader.addListener(new CardReaderListener() {
            @Override public void onScanStopped() { }
            @Override public void onDeviceFound(BluetoothDevice device, int rssi) { }
            @Override public void onConnected() { connected.add(MAC); }
            @Override public void onReset() { }
            @Override public void onBusy() { }
            @Override public void onCardEvent(CardStatus status) { events.add(status); }
            @Override public void onResponse(ResponseFrame fr) { }
            @Override public void onResult(String data) { }
        });
        assertEquals(InitStatus.SUCCESS, reader.init());

        reader.connectMac(MAC);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        GattHost.gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(GattHost.gatt).addDiscoverableService(service);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        for (int i = 0; i < 100 && connected.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(reader.isBusy());

        GattHost.READER.putCard(new SimulatedIdCard(new byte[] {0x49, 0x44, 0x30, 0x31, 0x32}));
        GattHost.notifyApp(SimulatedReader.BLE_CARD_IN);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CardStatus.INSERTED, events.get(0));

        CompletableFuture<String> answer = CompletableFuture.supplyAsync(() -> reader.getCmd("00B0000004"));
        while (!answer.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("4944303190" + "00", answer.get());

        // the reader's heartbeat right after the answer is not the answer
        GattHost.heartbeat = true;
        answer = CompletableFuture.supplyAsync(() -> reader.getCmd("00B0000004"));
        while (!answer.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        GattHost.heartbeat = false;
        assertEquals("4944303190" + "00", answer.get());
        reader.stop();
    }

    @Test
    public void commandLongerThanAPacketIsWrittenWhole() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BleGattHelper helper = new BleGattHelper(app);
        assertTrue(helper.initialize() && helper.connect(MAC));
        GattHost.gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        String command = "0200a4040010" + "a0000003330101".repeat(4) + "00";

        GattHost.slowWrites = true;
        boolean sent = new CommandSender(helper, write).send(command);
        GattHost.slowWrites = false;
        assertTrue(sent);
        assertEquals(command, GattHost.SLOW_WRITTEN.toString());
    }
}
