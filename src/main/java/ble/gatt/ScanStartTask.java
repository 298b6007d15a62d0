package ble.gatt;

/**
 * Posted when a scan starts: the listeners learn that the reader state was reset.
 */
class ScanStartTask implements Runnable {
    private final BleCardReader reader;

    ScanStartTask(BleCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        for (Object listener : BleCardReader.getListeners(reader)) {
            ((CardReaderListener) listener).onReset();
        }
    }
}
