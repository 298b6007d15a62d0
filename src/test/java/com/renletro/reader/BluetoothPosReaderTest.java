package com.renletro.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import com.imagpay.CardCommands;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import carddata.CardInfo;
import sunrise.bluetooth.BluetoothCardReader2;

/** The Bluetooth POS reader (imagpay SDK stand-in over Robolectric's adapter) connects to the paired reader and reads the SIM. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPosReaderTest {
    private static final String MAC = "00:11:22:33:44:EE";

    @After
    public void takeCardOut() {
        CardCommands.insertCard(null);
    }

    @Test
    public void posReaderConnectsToThePairedReaderAndReadsTheSim() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(adapter.getRemoteDevice(MAC))));
        BluetoothCardReader2 reader = new BluetoothCardReader2(app);
        assertEquals(CardInfo.NOT_CONNECTED, reader.readCardNumber());

        assertTrue(reader.connect(MAC));
        assertEquals(CardInfo.POWER_FAILED, reader.readCardNumber()); // no card in the slot; the read closes the reader
        Map<String, String> sim = new HashMap<>(); // a blank SIM: its IMSI file holds only F
        sim.put("A0A40000023F00", "9F16");
        sim.put("A0A40000027F20", "9F16");
        sim.put("A0A40000027FF0", "9F16");
        sim.put("A0A40000026F07", "9F0F");
        sim.put("A0C0000016", "0000000000000000000000000000000000000000009000");
        sim.put("A0B0000009", "FFFFFFFFFFFFFFFFFF9000");
        CardCommands.insertCard(sim);
        assertTrue(reader.connect(MAC));
        assertEquals("0", reader.readCardNumber());
    }

    @Test
    public void releasedManagerNoLongerTakesCardEvents() {
        BluetoothReaderManager manager = new BluetoothReaderManager(RuntimeEnvironment.getApplication());
        CardCommands.insertCard(new HashMap<>());
        assertTrue(ReflectionHelpers.<Boolean>getField(manager, "cardInserted"));
        manager.release();
        CardCommands.insertCard(null); // the monitor is stopped, so the removal no longer reaches the manager
        assertTrue(ReflectionHelpers.<Boolean>getField(manager, "cardInserted"));
    }
}
