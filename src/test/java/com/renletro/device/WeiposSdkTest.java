package com.renletro.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.renletro.authorize.AuthorizeServiceStub;
import com.renletro.magnetic.MagneticServiceStub;
import com.renletro.print.PrintServiceStub;
import com.renletro.wui.WuiServiceStub;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.LatticePrinter;
import api.MagneticCardReader;
import api.TextAlign;
import api.TextSize;
import api.TextStyle;
import sdkapi.AuthorizationApi;
import sdkapi.InitListener;

/**
 * The WeiPOS wrapper against the terminal service stand-in, bound as the SDK binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiposSdkTest {
    private final WuiServiceStub terminal = WuiServiceStub.terminal();
    private final List<String> events = new ArrayList<>();
    private WeiposSdk sdk;

    @Before
    public void offerTheTerminalService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("cn.weipass.service", "WeiposService"), terminal);
        sdk = (WeiposSdk) WeiposSdk.getInstance();
        if (!sdk.isConnected()) {
            connect();
        }
    }

    private void connect() throws InterruptedException {
        sdk.init(RuntimeEnvironment.getApplication(), new InitListener() {
            @Override
            public void onConnected() {
                events.add("connected");
            }

            @Override
            public void onDisconnected() {
                events.add("disconnected");
            }

            @Override
            public void onError(String message) {
                events.add(message);
            }
        });
        long deadline = System.currentTimeMillis() + 5000;
        while (!events.contains("connected") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void initBindsTheTerminalServiceAndReportsItsDeviceInfo() throws Exception {
        sdk.onDisconnected();
        events.clear();
        connect();
        assertEquals(Collections.singletonList("connected"), events);
        assertEquals("WP0000000001", new JSONObject(sdk.getDeviceInfo()).getString("sn"));
    }

    @Test
    public void receiptIsPrintedOnTheTerminalPrinter() {
        List<Integer> results = new ArrayList<>();
        LatticePrinter printer = (LatticePrinter) sdk.getServiceOfType(LatticePrinter.class);
        printer.registerListener((result, text) -> results.add(result));
        printer.printText("RECEIPT", TextAlign.CENTER, TextSize.MEDIUM, TextStyle.BOLD);
        printer.printText("Total 12.50", TextAlign.LEFT, TextSize.MEDIUM, TextStyle.NORMAL);
        printer.submitPrint();
        shadowOf(Looper.getMainLooper()).idle();
        String paper = ((PrintServiceStub) terminal.getServiceBinder("service_lattice_print")).paper();
        assertTrue(paper, paper.endsWith("            RECEIPT\nTotal 12.50\n"));
        assertEquals(Collections.singletonList(3), results);
    }

    @Test
    public void swipedCardTrackIsReadOnceAndTooShortTrackIsNoTrack() {
        MagneticServiceStub swiper = (MagneticServiceStub) terminal.getServiceBinder("service_magnetic");
        MagneticCardReader reader = (MagneticCardReader) sdk.getServiceOfType(MagneticCardReader.class);
        swiper.swipe("6222021234567890123=2512101");
        assertEquals("6222021234567890123=2512101", reader.readTrack());
        assertNull(reader.readTrack());
        swiper.swipe("123");
        assertNull(reader.readTrack());
    }

    @Test
    public void terminalRefusesTheAuthorization() {
        List<Integer> results = new ArrayList<>();
        AuthorizationApi authorization = (AuthorizationApi) sdk.getServiceOfType(AuthorizationApi.class);
        authorization.registerListener(results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(AuthorizeServiceStub.REFUSED), results);
    }
}
