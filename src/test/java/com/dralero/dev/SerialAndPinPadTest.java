package com.dralero.dev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dralero.dev.error.ParameterException;
import com.dralero.dev.error.Serial1Exception;
import com.dralero.dev.pinpad.GetPinCmd;
import com.dralero.dev.pinpad.PinInputCallback;
import com.dralero.dev.pinpad.PinPadManager;
import com.dralero.dev.serial.SerialManager;
import com.dralero.service.DeviceHosts;
import com.pos.sdk.ShadowPosServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serial port exchange through SerialManager and PIN entry through PinPadManager, each bound to
 * its device stand-in over a RemoteBinder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class SerialAndPinPadTest {
    private final DeviceHosts devices = ShadowPosServiceManager.devices();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void exchangesFramesWithTheDeviceOnPortOne() throws Exception {
        devices.serial1.peer = frame -> new byte[]{0x06, frame[0]};
        SerialManager port = SerialManager.getInstance(context, SerialManager.PORT_SERIAL1);
        List<byte[]> received = new ArrayList<>();
        port.openDefault(received::add);
        port.write(new byte[]{0x02, 0x41, 0x03});
        assertEquals(1, received.size());
        assertArrayEquals(new byte[]{0x06, 0x02}, received.get(0));
        assertEquals(SerialManager.BAUD_RATE_115200, devices.serial1.baudRate);

        port.close();
        try {
            port.write(new byte[]{0x02});
            fail("wrote to a closed port");
        } catch (Serial1Exception expected) {
            // the port's open-failed code names serial port 1
        }
    }

    private static byte[] tdes(byte[] key16, byte[] data, int mode) throws Exception {
        byte[] k = Arrays.copyOf(key16, 24);
        System.arraycopy(key16, 0, k, 16, 8);
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(k, "DESede"));
        return cipher.doFinal(data);
    }

    @Test
    public void returnsTheEncryptedPinBlockOfTheTypedPin() throws Exception {
        byte[] master = new byte[16];
        Arrays.fill(master, (byte) 0x5A);
        byte[] pinKey = new byte[16];
        Arrays.fill(pinKey, (byte) 0x33);
        PinPadManager pinPad = PinPadManager.getInstance(context);
        pinPad.injectKey(1, master, null);
        byte[] wrongKcv = {1, 2, 3};
        try {
            pinPad.loadEncryptedKey(1, tdes(master, pinKey, Cipher.ENCRYPT_MODE), wrongKcv);
            fail("key with a wrong check value loaded");
        } catch (ParameterException expected) {
            // the pad refuses it
        }
        byte[] kcv = Arrays.copyOf(tdes(pinKey, new byte[8], Cipher.ENCRYPT_MODE), 3);
        pinPad.loadEncryptedKey(1, tdes(master, pinKey, Cipher.ENCRYPT_MODE), kcv);

        List<String> masks = new ArrayList<>();
        byte[][] block = new byte[1][];
        pinPad.getPin(new GetPinCmd(1, "4000001234567899".getBytes(), 4, 12, 30), new PinInputCallback() {
            @Override
            public void onCancel() {
                masks.add("cancel");
            }

            @Override
            public void onFailed(int code, String message) {
                masks.add("failed");
            }

            @Override
            public void onPinBlock(byte[] pinBlock) {
                block[0] = pinBlock;
            }

            @Override
            public void updateMask(int length) {
                masks.add("*".repeat(length));
            }
        });
        devices.pinPad.enterPin("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("*", "**", "***", "****"), masks);
        assertArrayEquals(new byte[]{0x04, 0x12, 0x34, (byte) 0xFE, (byte) 0xDC, (byte) 0xBA, (byte) 0x98, 0x76},
                tdes(pinKey, block[0], Cipher.DECRYPT_MODE));
    }
}
