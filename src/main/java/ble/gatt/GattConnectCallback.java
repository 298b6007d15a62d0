package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

/**
 * Connected: service discovery follows (BleGattHelper), which then finds the characteristics.
 */
class GattConnectCallback implements GattConnectListener {
    private final BleCardReader reader;

    GattConnectCallback(BleCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void onGattConnected(BluetoothGatt gatt) {
        Log.d(BleCardReader.getLogTag(), "gatt connected");
        BleGattHelper helper = BleCardReader.getGattHelper(reader);
        if (helper != null) {
            helper.setServicesListener(g -> BleCardReader.onServicesDiscovered(reader, g.getServices(), g));
        }
    }
}
