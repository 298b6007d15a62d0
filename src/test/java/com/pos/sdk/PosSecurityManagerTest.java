package com.pos.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pos.sdk.security.PedKcvInfo;
import com.pos.sdk.security.PedKeyInfo;
import com.pos.sdk.security.PosSecurityCallback;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.service.PosSecurityHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key loading and PIN encryption through PosSecurityManager: the PIN block comes back through
 * SecurityListenerProxy/Stub, SecurityListenerRelay and PosSecurityEventHandler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class PosSecurityManagerTest {
    static final byte[] MASTER_KEY = PosBytes.hex("0123456789ABCDEFFEDCBA9876543210");
    static final byte[] PIN_KEY = PosBytes.hex("11111111111111112222222222222222");
    static final String PAN = "4000001234567899";

    private final PosSecurityHost ped = ShadowPosServiceManager.terminal().securityService;
    private final List<Object[]> pinBlocks = new ArrayList<>();
    private final PosSecurityCallback callback = new PosSecurityCallback() {
        @Override
        public void onKeyboardInput(PosSecurityManager src, int key) {
        }

        @Override
        public void onKeyboardShow(PosSecurityManager src, byte[] output, int size) {
        }

        @Override
        public void onPedVerifyPin(PosSecurityManager src, int result, byte[] output) {
        }

        @Override
        public void onInfo(PosSecurityManager src, int arg1, int arg2) {
        }

        @Override
        public void onPedPinBlockRet(PosSecurityManager src, int result, byte[] output) {
            pinBlocks.add(new Object[]{result, output});
        }

        @Override
        public void onPedKeyManageRet(PosSecurityManager src, int result) {
        }

        @Override
        public void onHwSensorTriggered(PosSecurityManager src, int triggered, byte[] sensorValue, byte[] triggerTime) {
        }

        @Override
        public void onHwSelfCheckRet(PosSecurityManager src, int checkType, int ret) {
        }

        @Override
        public void onError(PosSecurityManager src, int arg1, int arg2) {
        }
    };
    private PosSecurityManager security;

    @Before
    public void setUp() {
        security = PosSecurityManager.getInstance();
        security.registerListener(callback);
    }

    @After
    public void tearDown() {
        security.unregisterListener(callback);
    }

    private static byte[] tdes(byte[] key16, byte[] data, int mode) throws Exception {
        byte[] k = new byte[24];
        System.arraycopy(key16, 0, k, 0, 16);
        System.arraycopy(key16, 0, k, 16, 8);
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(k, "DESede"));
        return cipher.doFinal(data);
    }

    private void loadKeys() throws Exception {
        byte[] masterKcv = java.util.Arrays.copyOf(tdes(MASTER_KEY, new byte[8], Cipher.ENCRYPT_MODE), 3);
        assertEquals(0, security.writeKey(new PedKeyInfo(1, 0, 1, 0, 0, 16, MASTER_KEY), new PedKcvInfo(1, masterKcv)));
        byte[] pinKey = PIN_KEY;
        byte[] wrapped = tdes(MASTER_KEY, pinKey, Cipher.ENCRYPT_MODE);
        assertEquals(0, security.writeKey(new PedKeyInfo(2, 1, 2, 0, 0, 16, wrapped), new PedKcvInfo(0, null)));
    }

    @Test
    public void encryptsTheTypedPinUnderTheLoadedPinKey() throws Exception {
        loadKeys();
        assertEquals(0, security.startPinEntry(2, 4, 12, 30000, PAN.getBytes(), "PIN"));
        ped.enterPin("1234");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pinBlocks.size());
        assertEquals(0, pinBlocks.get(0)[0]);
        // ISO 9564 format 0: 041234FFFFFFFFFF xor 0000000123456789 (PAN digits 4-15)
        byte[] clear = tdes(PIN_KEY, (byte[]) pinBlocks.get(0)[1], Cipher.DECRYPT_MODE);
        assertArrayEquals(PosBytes.hex("041234FEDCBA9876"), clear);
    }

    @Test
    public void refusesAKeyWhoseCheckValueDiffers() {
        assertEquals(PosSecurityHost.ERR_KCV,
                security.writeKey(new PedKeyInfo(3, 0, 1, 0, 0, 16, MASTER_KEY), new PedKcvInfo(1, new byte[3])));
        assertEquals(PosSecurityHost.ERR_NO_KEY, security.startPinEntry(3, 4, 12, 30000, PAN.getBytes(), "PIN"));
    }

    @Test
    public void reportsAPinOfTheWrongLengthWithoutABlock() throws Exception {
        loadKeys();
        security.startPinEntry(2, 6, 6, 30000, PAN.getBytes(), "PIN");
        ped.enterPin("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PosSecurityHost.ERR_PIN_LENGTH, pinBlocks.get(0)[0]);
        assertNull(pinBlocks.get(0)[1]);
    }

}
