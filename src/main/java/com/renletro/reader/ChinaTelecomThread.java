/*
 * Runs a card read for a CardRunner on a worker thread and then wakes whoever waits on the shared
 * lock. If the reader config's address equals "china_telecom", it first checks whether the device
 * is supported. When it is, it reads a device id and exchanges it with the host and port of the
 * first card config to obtain the crypto key. Any other address takes the card id in formatted
 * form and stores it as both hospital and session. Either way, the read's return code goes into
 * result[0], the listener receives lastTime, and the lock is notified.
 */
package com.renletro.reader;

import java.io.IOException;

// 读卡辅助类
class ChinaTelecomThread extends Thread {

    final CardRunner owner;

    final int[] result;

    final Object lock;

    /**
     * The result array and lock come from the caller, so the caller reads result[0] after being
     * woken on the same lock.
     */
    ChinaTelecomThread(CardRunner cardRunner, int[] ints, Object object) {
        this.owner = cardRunner;
        this.result = ints;
        this.lock = object;
    }

    @Override
    public void run() {
        if (this.owner.readerConfig.getAddress() != null && this.owner.readerConfig.getAddress().equals("china_telecom")) {
            this.owner.useSecureChannel = this.owner.isSupportedDevice();
            if (this.owner.useSecureChannel) {
                LogUtil.log("N");
                byte[] cardId = this.owner.readDeviceId();
                if ((cardId != null) && (cardId.length > 0)) {
                    ServerEndpoint cardConfig = (ServerEndpoint)this.owner.readerConfig.getCardConfigs().get(0);
                    byte[] cryptoKey = this.owner.exchangeWithServer(cardId, cardConfig.getHost(), cardConfig.getPort());
                    this.owner.setCryptoKey(cryptoKey);
                }
            } else {
                LogUtil.log("O");
            }
        } else {
            // If reading the formatted id throws IOException, hospital and session keep their
            // previous values and the card read below still runs.
            try {
                String subject = this.owner.readFormattedCardId();
                this.owner.readerConfig.setHospital(subject);
                this.owner.readerConfig.setSession(subject);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.result[0] = this.owner.readCard();
        this.owner.resultListener.onFinished(this.owner.lastTime);

        try {
            synchronized (lock) {
                lock.notify();
            }
        } catch (Exception e) {
        }
    }
}
