package com.dralero.dev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.nfc.Tag;
import android.os.Looper;

import com.dralero.dev.error.DeviceTimeoutException;
import com.dralero.dev.error.IcCardException;
import com.dralero.dev.error.RfCardException;
import com.dralero.dev.iccard.ICCardService;
import com.dralero.dev.idcard.IDCardInfo;
import com.dralero.dev.idcard.IDCardManager;
import com.dralero.dev.idcard.ReadCallback;
import com.dralero.dev.barcode.BarCodeService;
import com.dralero.dev.emv.EmvDevice;
import com.dralero.dev.emv.EmvOperations;
import com.dralero.service.DeviceEmvHost;
import com.dralero.dev.rfcard.RfCardDevice;
import com.dralero.dev.rfcard.RfCardListener;
import com.dralero.dev.rfcard.RfCardManager;
import com.dralero.service.DeviceHosts;
import com.pos.sdk.ShadowPosServiceManager;
import com.pos.service.PosCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading cards and barcodes through the com.dralero.dev services, each bound to its device
 * stand-in over a RemoteBinder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class CardReadersTest {
    static final byte[] SELECT = {0x00, (byte) 0xA4, 0x04, 0x00, 0x02, 0x3F, 0x00};
    static final byte[] OK = {0x6F, 0x01, (byte) 0x90, 0x00};

    private final DeviceHosts devices = ShadowPosServiceManager.devices();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void exchangesApdusWithAnInsertedIcCard() throws Exception {
        ICCardService ic = ICCardService.getInstance(context);
        devices.icCard.insert(new PosCard(PosCard.TYPE_ICC, new byte[]{0x3B, 0x00}).answer(SELECT, OK));
        assertTrue(ic.isCardPresent());
        assertArrayEquals(new byte[]{0x3B, 0x00}, ic.resetCard());
        assertArrayEquals(OK, ic.transceive(SELECT));

        devices.icCard.remove();
        try {
            ic.transceive(SELECT);
            fail("no card, no answer");
        } catch (IcCardException e) {
            assertEquals(0x81, e.getErrorCode());
        }
    }

    @Test
    public void detectsAContactlessCardAndTalksToIt() throws Exception {
        List<String> events = new ArrayList<>();
        RfCardManager.getInstance(context).startDetect(new RfCardListener() {
            @Override
            public void onCardDetected(int cardType, Tag tag) {
                events.add("detected " + cardType);
            }

            @Override
            public void onCardRemoved() {
                events.add("removed");
            }
        });
        devices.rfCard.bring(new PosCard(PosCard.TYPE_PICC, new byte[]{4, 1, 2, 3}).answer(SELECT, OK));
        RfCardDevice rf = RfCardDevice.getInstance(context);
        assertArrayEquals(new byte[]{4, 1, 2, 3}, rf.getAtr());
        assertArrayEquals(OK, rf.transceive(SELECT));
        devices.rfCard.takeAway();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("detected " + RfCardManager.TYPE_A, "removed"), events);

        try {
            rf.transceive(SELECT);
            fail("no card in the field");
        } catch (RfCardException e) {
            assertEquals(0x82, e.getErrorCode());
        } finally {
            RfCardManager.getInstance(context).stopDetect();
        }
    }

    @Test
    public void readsAnIdCardOrTimesOut() {
        List<Object> results = new ArrayList<>();
        ReadCallback callback = new ReadCallback() {
            @Override
            public void onError(int errorCode) {
                results.add("error " + errorCode);
            }

            @Override
            public void onTimeout() {
                results.add("timeout");
            }

            @Override
            public void onCardRead(IDCardInfo cardInfo) {
                results.add(cardInfo.getName() + " " + cardInfo.getIdNumber());
            }
        };
        IDCardInfo card = new IDCardInfo();
        card.setName("Zhang San");
        card.setIdNumber("110101199003077777");
        IDCardManager reader = IDCardManager.getInstance(context);
        reader.openDevice();
        reader.readCard(5, callback);
        devices.idCard.place(card);
        reader.readCard(5, callback);
        reader.closeDevice();
        devices.idCard.place(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("timeout", "Zhang San 110101199003077777"), results);
    }

    @Test
    public void scansABarcodeOrTimesOut() throws Exception {
        BarCodeService scanner = BarCodeService.getInstance(context);
        devices.barcode.show("6901234567892");
        assertEquals("6901234567892", new String(scanner.scan()));
        try {
            scanner.scan();
            fail("nothing to scan");
        } catch (DeviceTimeoutException expected) {
            // the scanner's timeout code becomes DeviceTimeoutException
        }
    }

    @Test
    public void runsAnEmvTransactionOnTheInsertedCard() throws Exception {
        byte[] aid = {(byte) 0xA0, 0, 0, 0, 0x03, 0x10, 0x10};
        byte[] selectAid = {0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xA0, 0, 0, 0, 0x03, 0x10, 0x10, 0x00};
        byte[] amount = {(byte) 0x9F, 0x02, 0x06, 0, 0, 0, 0, 0x12, 0x00};
        EmvOperations emv = EmvDevice.getInstance(context).getEmvOperations();
        emv.setConfig(aid);
        List<String> results = new ArrayList<>();
        devices.icCard.insert(new PosCard(PosCard.TYPE_ICC, new byte[]{0x3B}).answer(selectAid, new byte[]{(byte) 0x90, 0x00}));
        emv.startTransaction(amount, (code, data) -> results.add(code + " " + (data == null ? "-" : data.length)));
        devices.icCard.insert(new PosCard(PosCard.TYPE_ICC, new byte[]{0x3B}));
        emv.startTransaction(amount, (code, data) -> results.add(code + " " + (data == null ? "-" : data.length)));
        devices.icCard.remove();
        assertEquals(List.of("0 18", DeviceEmvHost.NO_APPLICATION + " -"), results);
    }
}
