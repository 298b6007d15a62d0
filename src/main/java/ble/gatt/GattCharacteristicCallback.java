package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Notifications and reads of the reader's characteristic go to the packet handler as hex.
 */
class GattCharacteristicCallback implements GattCharacteristicListener {
    private final BleCardReader reader;

    GattCharacteristicCallback(BleCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            onCharacteristicChanged(gatt, characteristic);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        if (value != null && value.length > 0) {
            BleCardReader.getFrameHandler(reader).post(util.HexCodec.bytesToHex(value));
        }
    }
}
