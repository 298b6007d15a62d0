package ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

/**
 * The GATT connection to one BLE card reader: connects by address, discovers services once
 * connected, writes characteristics and hands connection, disconnection and notification events
 * to the reader's listeners.
 */
public class BleGattHelper {
    private final Context context;
    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;
    private String address;
    private GattConnectListener connectListener;
    private GattDisconnectListener disconnectListener;
    private GattCharacteristicListener characteristicListener;
    private GattServicesListener servicesListener;
    private boolean writing;

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (connectListener != null) {
                    connectListener.onGattConnected(g);
                }
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                writeFinished();
                if (disconnectListener != null) {
                    disconnectListener.onGattDisconnected(g);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS && servicesListener != null) {
                servicesListener.onServicesDiscovered(g);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            if (characteristicListener != null) {
                characteristicListener.onCharacteristicRead(g, ch, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            writeFinished();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            if (characteristicListener != null) {
                characteristicListener.onCharacteristicChanged(g, ch);
            }
        }
    };

    public BleGattHelper(Context context) {
        this.context = context;
    }

    /** Gets the Bluetooth adapter; false when the device has none. */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
        return adapter != null;
    }

    public boolean connect(String mac) {
        if (adapter == null || mac == null) {
            return false;
        }
        if (mac.equals(address) && gatt != null) {
            return gatt.connect();
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        if (device == null) {
            return false;
        }
        gatt = device.connectGatt(context, false, callback);
        address = mac;
        Log.d(BleCardReader.getLogTag(), "connecting " + mac);
        return gatt != null;
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        writeFinished();
    }

    /**
     * Writes and waits until the stack has finished the write, as it takes one at a time; false
     * when it could not write.
     */
    public synchronized boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        writing = true;
        if (gatt == null || !gatt.writeCharacteristic(characteristic)) {
            return false;
        }
        try {
            while (writing) {
                wait();
            }
        } catch (InterruptedException e) {
            return false;
        }
        return true;
    }

    /** Ends the wait for a write: it is done, or will never be (disconnected, closed or stopped). */
    synchronized void writeFinished() {
        writing = false;
        notifyAll();
    }

    public void setConnectListener(GattConnectListener listener) {
        connectListener = listener;
    }

    public void setDisconnectListener(GattDisconnectListener listener) {
        disconnectListener = listener;
    }

    public void setCharacteristicListener(GattCharacteristicListener listener) {
        characteristicListener = listener;
    }

    public void setServicesListener(GattServicesListener listener) {
        servicesListener = listener;
    }
}
