// part C stand-in for the WeiPOS terminal's UI system service ("WeiposService", bound through the action
// cn.weipass.action.bizservice of cn.weipass.service). The service runs on the terminal and is not served;
// this one answers in process: it reports the device it was made for and hands out its sub-services by name.
// The SDK is a process-wide singleton that keeps what it bound, so tests share the one terminal of terminal().
package com.renletro.wui;

import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.renletro.authorize.AuthorizeServiceStub;
import com.renletro.magnetic.MagneticServiceStub;
import com.renletro.print.PrintServiceStub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WuiServiceStub extends Binder implements WuiService {
    private static WuiServiceStub terminal;

    private final Map<String, IBinder> services = new HashMap<>();
    private final String serialNumber;

    /** A terminal with the given serial number, its data channel, printer, card swiper and authorize service. */
    public WuiServiceStub(String serialNumber) {
        this.serialNumber = serialNumber;
        PrintServiceStub printer = new PrintServiceStub();
        services.put("service_biz", new DataChannelServiceStub());
        services.put("service_print", printer);
        services.put("service_lattice_print", printer);
        services.put("service_magnetic", new MagneticServiceStub());
        services.put("service_authorize", new AuthorizeServiceStub());
    }

    /** The terminal of this process (serial number WP0000000001), made on first use. */
    public static synchronized WuiServiceStub terminal() {
        if (terminal == null) {
            terminal = new WuiServiceStub("WP0000000001");
        }
        return terminal;
    }

    public static WuiService asInterface(IBinder binder) {
        return binder instanceof WuiService ? (WuiService) binder : null;
    }

    @Override
    public String getDeviceInfo() {
        try {
            return new JSONObject().put("sn", serialNumber).put("model", Build.MODEL)
                    .put("manufacturer", Build.MANUFACTURER).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public IBinder getServiceBinder(String name) {
        return services.get(name);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
