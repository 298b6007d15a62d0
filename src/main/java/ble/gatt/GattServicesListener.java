/*
 * Single-method callback that receives the BluetoothGatt for a service discovery event.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

public interface GattServicesListener {

	void onServicesDiscovered(BluetoothGatt gatt);

}
