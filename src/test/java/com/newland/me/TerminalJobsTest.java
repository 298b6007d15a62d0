package com.newland.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.os.Handler;

import org.robolectric.RuntimeEnvironment;

import com.newland.me.connection.DeviceController;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtypex.dispatch.CardRunner;
import com.newland.stub.StubTerminal;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.cardreader.CardReadResult;
import app.cardreader.CardType;

import card2.ChipCardModule;
import cardreader.AlgorithmParams;
import cardreader.CardSlot;
import cardreader.TrackReadMode;
import crypto2.ByteArrayPair;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.KeyType;
import crypto2.MacAlgorithm;
import crypto2.SecurityModule;
import device.io.DeviceStream;
import device.io.StorageManager;
import device2.DeviceModel;
import device2.DeviceRuntimeException;
import device2.DeviceType;
import device2.Terminal;
import device2.UpdateListener;
import display.DisplayDevice;
import display.DisplayPoint;
import display.PicBitmapElement;
import crypto2.PinBlockFormat;
import crypto2.PinInputFinishEvent;
import android.newland.scan.ScanDecoder;
import com.newland.me.module.cardreader.CardReaderDevice;
import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvManager;
import com.newland.mtype.module.common.emv.EmvTerminal;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtype.module.common.emv.EmvTransactionRecord;
import java.math.BigDecimal;
import magcard.SwipResult;
import scanner.ScanCallback;
import scanner.ScannerController;
import scanner.ScannerFactory;
import menu.MenuNode;
import menu.RootMenu;
import serial.SerialPort;
import magcard.SwipStatus;
import magcard.Swiper;
import printer.PrintResult;
import printer.PrinterDriver;
import rfcard.PowerUpResult;

/**
 * The SDK's jobs against the stand-in terminal, through its public classes.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubTerminal device;
    private Device sdk;
    private Terminal terminal;

    @Before
    public void connect() throws Exception {
        device = new StubTerminal();
        sdk = DeviceController.getInstance();
        sdk.init(RuntimeEnvironment.getApplication(), new MeTerminalFactory(), device.config(),
                new DeviceEventListener<DeviceEvent>() {
                    @Override
                    public void onEvent(DeviceEvent event, Handler handler) {
                    }

                    @Override
                    public Handler getHandler() {
                        return null;
                    }
                });
        sdk.connect();
        terminal = sdk.getTerminal();
    }

    @After
    public void disconnect() throws Exception {
        terminal.destroy();
        sdk.destroy();
        device.close();
    }

    @Test
    public void readsTerminalInfo() {
        assertEquals(DeviceState.CONNECTED, sdk.getState());
        assertEquals("NL0000000001", terminal.getDeviceInfo().getSerialNumber());
        assertEquals(DeviceModel.ME30, terminal.getDeviceInfo().getModel());
        assertTrue(terminal.getDeviceInfo().isMainKeyLoaded());
    }

    @Test
    public void swipesMagneticCard() {
        byte[] track2 = "6222021234567890=3005101".getBytes(Charset.forName("US-ASCII"));
        device.swipe("6222021234567890", null, track2, null);
        CardReadResult found = ((CardReaderDevice) terminal.findDevice(DeviceType.COMMON_CARDREADER))
                .searchCard("请刷卡", new DeviceType[]{DeviceType.COMMON_SWIPER}, null, false, false, 5, TimeUnit.SECONDS);
        assertArrayEquals(new CardType[]{CardType.MSCARD}, found.getCardTypes());
        assertTrue(found.isEnabled());
        Swiper swiper = (Swiper) terminal.findDevice(DeviceType.COMMON_SWIPER);
        SwipResult result = swiper.startSwipe(new TrackReadMode[]{TrackReadMode.READ_SECOND_TRACK},
                new KeyIndexData(1), new AlgorithmParams(KeyDerivationScheme.MKSK));
        assertEquals(SwipStatus.SUCCESS, result.getStatus());
        assertEquals("6222021234567890", result.getCardInfo().getCardNo());
        assertArrayEquals(track2, result.getTrack2());
        assertEquals("3005", result.getExpiryDate());
        assertEquals("101", result.getServiceCode());
    }

    @Test
    public void exchangesApdusWithIcAndRfCards() {
        byte[] atr = {0x3B, 0x65, 0x00, 0x00};
        device.insertCard(CardSlot.IC1.ordinal(), atr, apdu -> new byte[]{0x6F, 0x00, (byte) 0x90, 0x00});
        device.insertCard(CardSlot.BCARD.ordinal(), new byte[]{0x50}, apdu ->
                apdu[1] == (byte) 0xB2 ? new byte[]{0x70, apdu[2], (byte) 0x90, 0x00} : new byte[]{0x6A, (byte) 0x82});

        ChipCardModule ic = (ChipCardModule) terminal.findDevice(DeviceType.COMMON_ICCARDREADER);
        PowerUpResult up = ic.powerUp(new CardSlot[]{CardSlot.IC1}, 5, TimeUnit.SECONDS);
        assertArrayEquals(atr, up.getAtr());
        assertArrayEquals(new byte[]{0x6F, 0x00, (byte) 0x90, 0x00},
                ic.transmit(new byte[]{0x00, (byte) 0xA4, 0x04, 0x00}, 5, TimeUnit.SECONDS));

        ChipCardModule rf = (ChipCardModule) terminal.findDevice(DeviceType.COMMON_RFCARDREADER);
        assertEquals(CardSlot.BCARD, rf.powerUp(new CardSlot[]{CardSlot.ACARD, CardSlot.BCARD}, 5, TimeUnit.SECONDS).getSlot());
        assertArrayEquals(new byte[]{0x70, 0x03, (byte) 0x90, 0x00}, rf.readRecord(new byte[]{0x03}, 5, TimeUnit.SECONDS));
    }

    @Test
    public void loadsKeyAndComputesMac() throws Exception {
        byte[] key = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
        SecurityModule security = (SecurityModule) terminal.findDevice(DeviceType.COMMON_PININPUT);
        assertArrayEquals(StubTerminal.checkValue(key),
                security.injectKey(KeyType.MAINKEY_TYPE, 3, new byte[10], key, 0, new byte[0]).getData());
        byte[] data = "0200 amount 100".getBytes(Charset.forName("US-ASCII"));
        ByteArrayPair mac = security.calculateMac(MacAlgorithm.MAC_X99, KeyDerivationScheme.MKSK, new KeyIndexData(3), data);
        assertArrayEquals(StubTerminal.mac(key, data), mac.getFirst());

        // X9.19: DES-CBC with the key's left half, the last result decrypted with its right half and encrypted again
        Cipher left = Cipher.getInstance("DES/CBC/NoPadding");
        left.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 8, "DES"), new IvParameterSpec(new byte[8]));
        byte[] chained = Arrays.copyOfRange(left.doFinal(Arrays.copyOf(data, 16)), 8, 16);
        Cipher right = Cipher.getInstance("DES/ECB/NoPadding");
        right.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 8, 8, "DES"));
        left.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 8, "DES"), new IvParameterSpec(new byte[8]));
        assertArrayEquals(left.doFinal(right.doFinal(chained)),
                security.calculateMac(MacAlgorithm.MAC_X919, KeyDerivationScheme.MKSK, new KeyIndexData(3), data).getFirst());
    }

    @Test(timeout = 30000)
    public void oversizedKeyAndWrongKeyIndexGiveTheCodesErrors() {
        SecurityModule security = (SecurityModule) terminal.findDevice(DeviceType.COMMON_PININPUT);
        try {
            security.injectKey(KeyType.MAINKEY_TYPE, 4, new byte[10], new byte[40], 0, new byte[0]);
            fail();
        } catch (DeviceRuntimeException e) {
            assertEquals(-100, e.getCode());
        }
        try {
            security.calculateMac(MacAlgorithm.MAC_X99, KeyDerivationScheme.MKSK, new KeyIndexData(9), new byte[8]);
            fail();
        } catch (DeviceRuntimeException e) {
            assertEquals(-103, e.getCode());
        }
    }

    @Test
    public void entersPinOnInternalAndExternalPad() {
        byte[] workKey = {0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88};
        String pan = "6222021234567890";
        SecurityModule security = (SecurityModule) terminal.findDevice(DeviceType.COMMON_PININPUT);
        security.injectKey(KeyType.MAINKEY_TYPE, 5, new byte[10], workKey, 0, new byte[0]);

        device.enterPin("123456");
        PinInputFinishEvent internal = security.startPinInput(new KeyIndexData(5), KeyDerivationScheme.MKSK,
                PinBlockFormat.USE_ACCOUNT, pan, 6, new byte[10], true, "请输入密码", 10, TimeUnit.SECONDS);
        assertEquals(6, internal.getPinLength());
        assertArrayEquals(StubTerminal.encryptedPinBlock(workKey, "123456", pan), internal.getPinBlock());

        device.enterPin("0000");
        SerialPort external = (SerialPort) terminal.findDevice(DeviceType.EXTERNAL_PININPUT);
        PinInputFinishEvent ext = external.startPinInput(new KeyIndexData(5), KeyDerivationScheme.MKSK,
                PinBlockFormat.USE_ACCOUNT, pan, 6, new byte[10], true, 10, TimeUnit.SECONDS, 0);
        assertArrayEquals(StubTerminal.encryptedPinBlock(workKey, "0000", pan), ext.getPinBlock());
    }

    @Test
    public void walksMenu() {
        RootMenu root = new RootMenu("主菜单");
        MenuNode sale = new MenuNode("00010", "消费");
        MenuNode query = new MenuNode("00020", "查询");
        query.addSubMenu(new MenuNode("00021", "余额"));
        root.addSubMenu(sale).addSubMenu(query);
        device.chooseMenu("00021");
        DisplayDevice lcd = (DisplayDevice) terminal.findDevice(DeviceType.COMMON_LCD);
        assertEquals("余额", lcd.receive(root, 10, TimeUnit.SECONDS).getTitle());
        lcd.transmit(root, 1, new byte[8], new byte[8], 10, TimeUnit.SECONDS);
        assertTrue(device.last(0xA1, 0x10).text().contains("余额"));
        // both menu commands number the levels alike: 1000, 2000, 2100
        byte[] listed = device.last(0xA1, 0x0F).body;
        assertArrayEquals(listed, Arrays.copyOf(device.last(0xA1, 0x10).body, listed.length));
    }

    @Test
    public void takesATransactionRecordWithALongMerchantNameAndLocation() {
        EmvManager level2 = (EmvManager) terminal.findDeviceByName("EMV_L2");
        EmvTransactionRecord record = new EmvTransactionRecord();
        record.putTag(0x9F4E, "Test Mart, 88 Jiangnan Avenue, Hangzhou".getBytes());
        assertTrue(level2.sendTransactionRecord(record));
    }

    @Test
    public void scansCode() throws Exception {
        ScannerController scanner = ((ScannerFactory) terminal.findDevice(DeviceType.COMMON_BARCODESCANNER)).getDefaultScanner();
        scanner.init(RuntimeEnvironment.getApplication());
        final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        final String[][] codes = new String[1][];
        scanner.startScan(5, TimeUnit.SECONDS, new ScanCallback() {
            @Override
            public void onScanResult(String[] result) {
                codes[0] = result;
                done.countDown();
            }

            @Override
            public void onScanComplete() {
            }
        });
        ScanDecoder.present("6901234567892");
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertArrayEquals(new String[]{"6901234567892"}, codes[0]);
        scanner.stopScan();
    }

    @Test
    public void runsEmvTransactionToItsResult() throws Exception {
        // the card's cryptogram: the end of the amount and the other amount its GENERATE AC carries
        device.insertCard(CardSlot.IC1.ordinal(), new byte[]{0x3B}, apdu -> {
            byte[] answer = Arrays.copyOfRange(apdu, 9, 19);
            answer[8] = (byte) 0x90;
            return answer;
        });
        CardReaderDevice reader = (CardReaderDevice) terminal.findDevice(DeviceType.COMMON_CARDREADER);
        reader.searchCard("请插卡", new DeviceType[]{DeviceType.COMMON_ICCARDREADER}, null, false, false, 10, TimeUnit.SECONDS);

        final java.util.concurrent.BlockingQueue<Object> outcome = new java.util.concurrent.LinkedBlockingQueue<>();
        EmvManager emv = (EmvManager) terminal.findDevice(DeviceType.COMMON_EMV);
        EmvTerminal transfer = emv.createTerminal(new EmvCallback() {
            public void onFailure(EmvTerminal t, Exception e) {
                outcome.add(e);
            }

            public void onAuthorized(EmvTerminal t, EmvTransactionData d) {
            }

            public void onTransactionStart(EmvTerminal t, EmvTransactionData d) {
            }

            public void onCardDataReady(EmvTerminal t, EmvTransactionData d) {
                t.setPinBypass(true);
            }

            public void onOnlineResult(boolean online, EmvTransactionData d) {
                outcome.add(online ? d : "offline");
            }

            public void onFinished(EmvTransactionData d) {
            }

            public void onDataSent(EmvTerminal t, EmvTransactionData d) {
            }

            public void onCompleted(EmvTerminal t, EmvTransactionData d) {
            }
        });
        transfer.setAmounts(new BigDecimal("12.34"), new BigDecimal("1.05"), true);
        Object result = outcome.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(result), result instanceof EmvTransactionData);
        EmvTransactionData data = (EmvTransactionData) result;
        assertEquals("6222021234567890", data.getPan());
        assertArrayEquals(new byte[]{0x12, 0x34, 0, 0, 0, 0, 0x01, 0x05}, data.getCryptogram());
    }

    @Test
    public void printsText() {
        PrinterDriver printer = (PrinterDriver) terminal.findDevice(DeviceType.COMMON_PRINTER);
        assertEquals(PrintResult.SUCCESS, printer.sendText("合计 100.00", 5, TimeUnit.SECONDS));
        assertArrayEquals("合计 100.00".getBytes(Charset.forName("GBK")), device.printed().get(0));
        // a closed terminal opens again for the next timed request
        terminal.close();
        assertEquals(PrintResult.SUCCESS, printer.sendText("合计 200.00", 5, TimeUnit.SECONDS));
        assertArrayEquals("合计 200.00".getBytes(Charset.forName("GBK")), device.printed().get(1));
    }

    @Test
    public void showsTextOnDisplay() {
        DisplayDevice lcd = (DisplayDevice) terminal.findDevice(DeviceType.COMMON_LCD);
        lcd.clearScreen();
        lcd.writeText("请刷卡");
        assertTrue(device.last(0xA1, 0x01) != null);
        assertTrue(device.last(0xA1, 14).text().endsWith("请刷卡"));

        Bitmap logo = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        lcd.drawElement(new PicBitmapElement(new DisplayPoint(4, 2), 16, 8, logo));
        byte[] sent = device.last(0xA1, 7).body;
        assertArrayEquals(new byte[]{0, 4, 0, 2}, Arrays.copyOf(sent, 4));
        assertEquals("PNG", new String(sent, 11, 3, Charset.forName("US-ASCII")));
    }

    @Test
    public void readsAndRenamesFiles() throws Exception {
        device.putFile("param.dat", "k=v".getBytes());
        StorageManager storage = (StorageManager) terminal.findDevice(DeviceType.COMMON_STORAGE);
        assertTrue(storage.exists("param.dat"));
        DeviceStream file = storage.openFile("param.dat");
        byte[] buf = new byte[16];
        assertEquals(3, file.read(buf));
        assertEquals("k=v", new String(buf, 0, 3));
        file.close();
        storage.rename("param.dat", "param.bak");
        assertTrue(storage.exists("param.bak"));
    }

    @Test
    public void downloadsFirmwareInChunks() throws Exception {
        byte[] image = new byte[2500];
        new java.util.Random(2500).nextBytes(image);
        File file = tmp.newFile("fw.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        final int[] progress = new int[2];
        terminal.downloadFirmware(file, new UpdateListener() {
            public void onStart(long cmds) {
            }

            public void onProgress(long current, long total) {
                progress[0] = (int) current;
            }

            public void onError(String info, Throwable exception) {
                fail(info);
            }

            public void onComplete() {
                progress[1] = 1;
            }
        });
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        for (byte[] chunk : device.firmware()) {
            received.write(chunk);
        }
        assertArrayEquals(image, received.toByteArray());
        assertEquals(3, progress[0]);
        assertEquals(1, progress[1]);
    }

    @Test
    public void emptySlotAndSilentDeviceGiveErrors() {
        ChipCardModule ic = (ChipCardModule) terminal.findDevice(DeviceType.COMMON_ICCARDREADER);
        try {
            ic.powerUp(new CardSlot[]{CardSlot.IC2}, 5, TimeUnit.SECONDS);
            fail();
        } catch (DeviceRuntimeException e) {
            assertEquals(StubTerminal.NO_CARD, e.getCode());
        }
        device.insertCard(CardSlot.IC2.ordinal(), new byte[]{0x3B}, apdu -> apdu);
        device.mute(0xE1, 0x03);
        try {
            ic.powerUp(new CardSlot[]{CardSlot.IC2}, 1, TimeUnit.SECONDS);
            fail();
        } catch (DeviceRuntimeException e) {
            assertEquals(CardRunner.TIMEOUT_CODE, e.getCode());
        }
    }
}
