package ble.gatt;

/**
 * Ends a scan that is still running when its time is up.
 */
class ScanStopTask implements Runnable {
    private final BleCardReader reader;

    ScanStopTask(BleCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        if (BleCardReader.isScanning(reader)) {
            BleCardReader.clearScanning(reader, false);
            BleCardReader.getBluetoothAdapter(reader).stopLeScan(BleCardReader.getLeScanCallback(reader));
            for (Object listener : BleCardReader.getListeners(reader)) {
                ((CardReaderListener) listener).onScanStopped();
            }
        }
    }
}
