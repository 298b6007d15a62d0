package ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Each device found by the scan is offered to the listeners.
 */
class LeScanCallbackImpl implements BluetoothAdapter.LeScanCallback {
    private final BleCardReader reader;

    LeScanCallbackImpl(BleCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        for (Object listener : BleCardReader.getListeners(reader)) {
            ((CardReaderListener) listener).onDeviceFound(device, rssi);
        }
    }
}
