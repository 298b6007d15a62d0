package sunrise.wangpos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;

import com.renletro.device.WeiposSdk;
import com.renletro.wui.WuiServiceStub;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import api.ImageAlign;
import api.Printer;

/**
 * On a WangPOS terminal the reader connects to the terminal service (stand-in WuiServiceStub): the
 * device listener keeps the terminal's device info, the printer's status reaches the handler.
 */
@RunWith(RobolectricTestRunner.class)
public class WangPosTerminalTest {

    @Test
    public void terminalInfoIsKeptAndPrinterStatusReachesTheHandler() throws Exception {
        ShadowBuild.setModel("WPOS-3");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("cn.weipass.service", "WeiposService"), WuiServiceStub.terminal());
        List<Integer> statuses = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> statuses.add(msg.what == WangPosDevice.MSG_PRINTER_STATUS ? msg.arg1 : -1));

        WangPosDevice device = new WangPosDevice(handler, app);
        long deadline = System.currentTimeMillis() + 5000;
        while (device.jsonInfo == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("WP0000000001", new JSONObject(device.jsonInfo).getString("sn"));

        // An empty print job: the printer reports status 0 (打印机未知错误).
        Printer printer = (Printer) ((WeiposSdk) WeiposSdk.getInstance()).getServiceOfType(Printer.class);
        printer.printImage(null, ImageAlign.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), statuses);
    }
}
