/*
 * Runs a CardSession card read on a worker thread, storing its code in result[0] and passing
 * lastResult to the listener. The shared lock is then notified even if the read threw.
 */
package com.renletro.reader;

// 读卡辅助类
class ProcessThread extends Thread {

    final CardSession owner;

    final int[] result;

    final Object lock;

    ProcessThread(CardSession cardSession, int[] ints, Object object) {
        this.owner = cardSession;
        this.result = ints;
        this.lock = object;
    }

    @Override
    public void run() {
        try {
            this.result[0] = this.owner.readCard();
            this.owner.listener.onFinished(this.owner.lastResult);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            synchronized (lock) {
                lock.notify();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
