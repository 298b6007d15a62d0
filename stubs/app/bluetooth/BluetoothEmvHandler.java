// part C stand-in for the Bluetooth handler of the imagpay Bluetooth POS SDK (not served by any
// registry). A plain stand-in for the terminal: with auto-connect on, a listener is offered the
// phone's paired devices (what the SDK's scan finds); connect() succeeds for any given device and
// tells the listeners; the card is the one a test puts in with com.imagpay.CardCommands.insertCard.
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BluetoothEmvHandler {
    private final List<BluetoothListener> listeners = new ArrayList<>();
    private boolean autoConnect;
    private boolean autoReconnect;
    private BluetoothDevice device;

    public BluetoothEmvHandler(Context context) {
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void addListener(BluetoothListener listener) {
        listeners.add(listener);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (autoConnect && adapter != null && adapter.isEnabled()) {
            for (BluetoothDevice found : adapter.getBondedDevices()) {
                listener.onDeviceSelected(found);
            }
        }
    }

    /** Offers a device found by a scan to the listeners. */
    public void offerDevice(BluetoothDevice found) {
        for (BluetoothListener l : listeners) {
            l.onDeviceSelected(found);
        }
    }

    public boolean connect(BluetoothDevice target) {
        if (target == null) {
            return false;
        }
        device = target;
        for (BluetoothListener l : listeners) {
            l.onConnected();
        }
        return true;
    }

    public boolean isConnected() {
        return device != null;
    }
}
