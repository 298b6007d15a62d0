// part C stand-in for the card-slot monitor of the imagpay Bluetooth POS SDK (not served by any
// registry): reports card insertion and removal to its listeners once started, until stopped.
package pos;

import android.content.Context;

import app.bluetooth.BluetoothListener;
import card.CardStatus;

import java.util.ArrayList;
import java.util.List;

public class DeviceMonitor {
    private static final List<DeviceMonitor> RUNNING = new ArrayList<>();
    private final List<BluetoothListener> listeners = new ArrayList<>();
    private boolean enabled;

    public DeviceMonitor(Context context) {
    }

    public void addListener(BluetoothListener listener) {
        listeners.add(listener);
    }

    public void init() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void start() {
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
    }

    public void stop() {
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
    }

    /** Tells every started, enabled monitor that the card slot changed. */
    public static void notifyCard(CardStatus status) {
        synchronized (RUNNING) {
            for (DeviceMonitor m : RUNNING) {
                if (m.enabled) {
                    for (BluetoothListener l : m.listeners) {
                        l.onCardEvent(status);
                    }
                }
            }
        }
    }
}
