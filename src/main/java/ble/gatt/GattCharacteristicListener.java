/*
 * Receives characteristic read results and notification changes; BleCardReader.init registers one
 * on its BleGattHelper.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface GattCharacteristicListener {
	public void onCharacteristicRead(BluetoothGatt gatt,
									 BluetoothGattCharacteristic characteristic, int status);
	public void onCharacteristicChanged(BluetoothGatt gatt,
										BluetoothGattCharacteristic characteristic);
}
