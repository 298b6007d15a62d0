/*
 * Callback given the BluetoothGatt on disconnection; BleCardReader.init registers one.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

public interface GattDisconnectListener {
	void onGattDisconnected(BluetoothGatt gatt);
}
