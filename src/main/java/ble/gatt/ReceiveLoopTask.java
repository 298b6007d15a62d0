package ble.gatt;

/**
 * Run once the characteristics are found: marks the reader ready, tells the listeners it is
 * connected and remembers that a reader has been used.
 */
class ReceiveLoopTask implements Runnable {
    private final BleCardReader reader;

    ReceiveLoopTask(BleCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        BleCardReader.markBusy(reader, true);
        for (Object listener : BleCardReader.getListeners(reader)) {
            ((CardReaderListener) listener).onConnected();
        }
        if (!BleCardReader.isHasLoaded(reader)) {
            BleCardReader.markLoaded(reader);
        }
    }
}
