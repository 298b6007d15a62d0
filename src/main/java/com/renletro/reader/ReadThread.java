/*
 * Runs a reader connection off the calling thread and reports the result through the shared result
 * array. When the reader's address equals a fixed literal, a card code is first exchanged with the
 * first configured server and the returned key is installed. The reader is closed afterwards and
 * one waiter on lock is notified.
 */
package com.renletro.reader;

class ReadThread extends Thread {
    final BluetoothReaderDriver reader;
    final int[] result;
    final Object lock;

    ReadThread(BluetoothReaderDriver reader, int[] workingKeyResult, Object locker) {
        super();
        this.reader = reader;
        result = workingKeyResult;
        lock = locker;
    }

    @Override
    public void run() {
        try {
            if ((reader.settings.getAddress() != null) && (reader.settings.getAddress().equals("china_telecom"))) {
                byte[] cardCode = reader.readCardCode();
                if (cardCode != null && cardCode.length > 0) {
                    // Requires at least one reader config, and the first one must be a
                    // ServerEndpoint.
                    ServerEndpoint config = (ServerEndpoint) reader.settings.getReaderConfigs().get(0);
                    byte[] realKey = reader.exchangeWithServer(cardCode, config.getHost(), config.getPort());
                    this.reader.setReaderKey(realKey);
                }
            }
            result[0] = reader.connect();
            EventLog.infoTagged("BTReaderDriver", result[0] + "");
            reader.cardCallback.onFinished(reader.lastElapsed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            synchronized (lock) {
                reader.closeReader();
                // This runs even after an exception above. If connect() threw, result[0] keeps the
                // value the caller placed there.
                lock.notify();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
