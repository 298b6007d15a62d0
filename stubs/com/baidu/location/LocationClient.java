// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (not served). The position is
// the one this machine's setting gives: the system property "bgt.location" = "lat,lng" or
// "lat,lng,address" (in the option's coordinate type). While started, the client reports it to the
// listeners on the main thread, once per start or every scan span; without the setting it reports a failed fix
// (locType 62) and the matching diagnostic.
package com.baidu.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationClient {
    public static final String SETTING = "bgt.location";
    private static final String VERSION = "9.0-standin";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int fixCount;
    private final Runnable report = this::report;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
        // Nothing leaves this machine, so there is no consent to record.
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public synchronized void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public String getVersion() {
        return VERSION;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void enableLocInForeground(int id, Notification notification) {
        // Reporting does not depend on a foreground service here.
    }

    public void disableLocInForeground(boolean removeNotification) {
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = fromSetting(System.getProperty(SETTING));
        location.setCoorType(option.coorType);
        location.setLocationID(String.valueOf(++fixCount));
        List<BDAbstractLocationListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (BDAbstractLocationListener listener : targets) {
            listener.onReceiveLocation(location);
            if (location.getLocType() == BDLocation.TypeCriteriaException) {
                listener.onLocDiagnosticMessage(BDLocation.TypeCriteriaException, 4,
                        "no position is set on this machine (" + SETTING + ")");
            }
        }
        if (started && !option.onceLocation && option.scanSpan >= 1000) {
            handler.postDelayed(report, option.scanSpan);
        }
        // A single-location client is done after its fix: the next start() locates again.
        started &= !option.onceLocation;
    }

    static BDLocation fromSetting(String setting) {
        BDLocation location = new BDLocation();
        if (setting == null) {
            return location;
        }
        String[] parts = setting.split(",", 3);
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setRadius(10f);
            location.setLocType(BDLocation.TypeGpsLocation);
            if (parts.length > 2 && !parts[2].trim().isEmpty()) {
                String address = parts[2].trim();
                location.setAddrStr(address);
                location.setPoiList(Collections.singletonList(new Poi(address, address)));
            }
        } catch (RuntimeException e) {
            // A malformed setting gives no position.
        }
        return location;
    }
}
