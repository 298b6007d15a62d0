/*
 * Callback given the BluetoothGatt on connection; BleCardReader.init registers one.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

public interface GattConnectListener {

	void onGattConnected(BluetoothGatt gatt);

}
