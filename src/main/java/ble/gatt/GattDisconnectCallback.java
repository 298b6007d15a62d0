package ble.gatt;

import android.bluetooth.BluetoothGatt;

/**
 * Disconnected: clears the receive state and, unless the app disconnected on purpose,
 * reconnects.
 */
class GattDisconnectCallback implements GattDisconnectListener {
    private final BleCardReader reader;

    GattDisconnectCallback(BleCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void onGattDisconnected(BluetoothGatt gatt) {
        BleCardReader.clearReceiveState(reader);
        if (!BleCardReader.isManualDisconnect(reader) && reader.isAutoConnect()) {
            reader.reconnect();
        }
    }
}
