package ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Writes hex commands to the reader's write characteristic, 20 bytes (one BLE packet) at a time,
 * each once the one before it is written.
 */
class CommandSender {
    static final int PACKET_SIZE = 20;
    private final BleGattHelper gattHelper;
    private final BluetoothGattCharacteristic characteristic;
    private volatile boolean stopped;

    CommandSender(BleGattHelper gattHelper, BluetoothGattCharacteristic characteristic) {
        this.gattHelper = gattHelper;
        this.characteristic = characteristic;
    }

    /** Sends the hex text; false when stopped or a packet could not be written. */
    synchronized boolean send(String hex) {
        byte[] data = util.HexCodec.hexToBytes(hex);
        for (int offset = 0; offset < data.length && !stopped; offset += PACKET_SIZE) {
            byte[] packet = new byte[Math.min(PACKET_SIZE, data.length - offset)];
            System.arraycopy(data, offset, packet, 0, packet.length);
            characteristic.setValue(packet);
            if (!gattHelper.writeCharacteristic(characteristic)) {
                return false;
            }
        }
        return !stopped;
    }

    void stop() {
        stopped = true;
        gattHelper.writeFinished();
    }
}
