package com.solravio.jtg.bgt.ui.structure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renletro.reader.AuthServerClient;
import com.renletro.reader.ResultRecorder;
import com.renletro.server.SimulatedReader;
import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.CertificationData;
import com.solravio.jtg.bgt.ui.activity.CertificationActivity;
import com.solravio.jtg.bgt.ui.fragment.IdCardReaderFragment;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;

import carddata.CardResult;

/**
 * The ID-card screen (CertificationActivity's reader page) reads through its SR Bluetooth reader:
 * the reader connects and, with no reader account set (as the app runs), the vendor's authorization
 * check, which stays in force, refuses the read (on the SS reader's driver too);
 * the card that a read past that check gives is then shown field by field.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardScreenTest {
    private static final String MAC = "00:11:22:33:44:DD";
    private static final String REFUSED = (String) ResultRecorder.errorMessages.get(-11);
    private final Map<String, String> authHosts = new LinkedHashMap<>(AuthServerClient.authHosts);
    private AppHost screen;
    private BluetoothSocket socket;

    /** Opens the page with the bonded reader of that name chosen last time, taps read; the toast the read ends with. */
    private String readOn(String readerName) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice reader = adapter.getRemoteDevice(MAC);
        shadowOf(reader).setName(readerName);
        shadowOf(reader).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(reader)));
        socket = reader.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        ShadowBluetoothSocket host = shadowOf(socket);
        new SimulatedReader().serve(host.getOutputStreamSink(), host.getInputStreamFeeder());
        AuthServerClient.authHosts.clear(); // the authorization servers: this machine, where none answers
        AuthServerClient.authHosts.put("127.0.0.1", "");
        MyApplication.getInstance().getSpUtils().putValue("id_card_device", MAC); // the reader chosen last time

        screen = new AppHost(new File("target/screens-test"));
        CertificationData data = new CertificationData();
        data.projectId = "p1";
        data.workerId = "w1";
        screen.start(new Intent(app, CertificationActivity.class).putExtra("certificationData", data));
        screen.tap("subtitle"); // 切换读卡器模式: the page reads from the saved reader at once
        screen.settleUntil(() -> REFUSED.equals(lastToast()));
        return lastToast();
    }

    @After
    public void closeScreen() {
        screen.close();
        AuthServerClient.authHosts.clear();
        AuthServerClient.authHosts.putAll(authHosts);
    }

    @Test
    public void readerPageReadsThroughTheSrReaderAndShowsTheCard() throws Exception {
        assertEquals(REFUSED, readOn("SR0001"));
        assertTrue(socket.isConnected());

        CardResult card = new CardResult();
        card.name = "张三";
        card.sex = "男";
        card.ethnicity = "汉";
        card.birth = "19900105";
        card.address = "北京市东城区";
        card.cardNo = "110101199001051234";
        card.authority = "北京市公安局";
        card.validFrom = "20100101";
        card.validTo = "20300101";
        IdCardReaderFragment.mHandler.obtainMessage(SrCardReader.MSG_CARD, SrCardReader.toInfo(card)).sendToTarget();
        screen.settle(300);

        IdCardReaderFragment page = readerPage(screen);
        assertEquals("张三", text(page, "name"));
        assertEquals("男", text(page, "sex"));
        assertEquals("汉", text(page, "ethnicity"));
        assertEquals("1990 1 5", text(page, "year") + " " + text(page, "month") + " " + text(page, "day"));
        assertEquals("北京市东城区", text(page, "address"));
        assertEquals("110101199001051234", text(page, "idcard"));
        assertEquals("北京市公安局", text(page, "authority"));
        assertEquals("2010.01.01—2030.01.01", text(page, "period"));
        assertEquals("2010-01-01,2030-01-01", page.getAuthenticateBean().getIdentityExpirationDate());
    }

    @Test
    public void ssReaderReadIsRefusedByTheAuthorizationCheckToo() throws Exception {
        assertEquals(REFUSED, readOn("SS0001"));
    }

    @Test
    public void turnedScreenKeepsItsPagesData() {
        screen = new AppHost(new File("target/screens-test"));
        CertificationData data = new CertificationData();
        data.projectId = "p1";
        screen.start(new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class).putExtra("certificationData", data));
        screen.rotate(); // the pages made again read it from their arguments
        assertTrue(screen.toString(), screen.current() instanceof CertificationActivity && !screen.current().isFinishing());
    }

    /** The text of the last toast (the app's toasts carry their own text view). */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((TextView) toast.getView()).getText());
    }

    /** The reader page (the photo page beside it has the same view ids). */
    private static IdCardReaderFragment readerPage(AppHost screen) {
        for (Fragment page : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (page instanceof IdCardReaderFragment) {
                return (IdCardReaderFragment) page;
            }
        }
        throw new IllegalStateException("no reader page");
    }

    private static String text(Fragment page, String id) {
        int viewId = page.getResources().getIdentifier(id, "id", page.requireContext().getPackageName());
        return ((TextView) page.getView().findViewById(viewId)).getText().toString();
    }
}
