/*
 * Collects log records for MeEmvModule.createCandidateList and wakes its waiting loop.
 * onCardDataReady cuts one tag's bytes into 43-byte records and then asks the terminal to bypass
 * PIN entry. onOnlineResult, onFailure and onFinished each store an outcome under the lock, notify
 * the waiter and clear the owner's running flag so its loop exits. The owner reads finished, logs
 * and error once the loop ends.
 */
package com.newland.me.emv.core;

import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvException;
import com.newland.mtype.module.common.emv.EmvTerminal;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtype.module.common.emv.SegmentedRecord;

import java.util.ArrayList;
import java.util.List;

/***
 * pboc日志监听器
 */
class PbocLogListener implements EmvCallback {
    /**
     * Set only by onOnlineResult, to its result argument.
     */
    boolean finished;
    List logs;
    /**
     * Set by onFailure to the reported exception, or by onFinished to a fallback EmvException.
     */
    Throwable error;
    final MeEmvModule owner;
    private Object lock = new Object();

    PbocLogListener(MeEmvModule podule) {
        this.owner = podule;
        logs = new ArrayList();
        finished = false;
    }

    @Override
    public void onTransactionStart(EmvTerminal mETerminal, EmvTransactionData emvTransactionData) {

    }

    @Override
    public void onCardDataReady(EmvTerminal meTerminal, EmvTransactionData emvTransactionData) throws Exception {
        //存储日志列表
        byte[] pbocLog = emvTransactionData.getTagBytes(57207);
        if (pbocLog != null) {
            try {
                // Data shorter than 44 bytes holds no full record, so nothing is added and
                // setPinBypass is skipped.
                if ((pbocLog.length / 44) < 1) {
                    return;
                }
                // Records sit in 44-byte slots and only the first 43 bytes of each are kept. For
                // 100 bytes, 100/44 gives 2 records, from offsets 0 and 44, and the last 12 bytes
                // are ignored.
                for (int i = 0; i < pbocLog.length / 44; i++) {
                    byte[] datamp43 = new byte[43];
                    System.arraycopy(pbocLog, i * 44, datamp43, 0, datamp43.length);
                    SegmentedRecord segmentedRecord = new SegmentedRecord(datamp43, 43);
                    logs.add(segmentedRecord);
                }
            } catch (Exception e) {
                e.printStackTrace();
                owner.log.error("MEEmvModule fetchPbocLog onRequestTransferConfirm异常：" + e);
            }
            // Reached even if record parsing threw, since the catch only logs.
            meTerminal.setPinBypass(true);
        }
    }

    @Override
    public void onFailure(EmvTerminal emvTerminal, Exception e) {
        // Stores the failure, wakes a waiting awaitResult and ends the owner's loop.
        synchronized (lock) {
            this.error = e;
            lock.notify();
            owner.running = false;
        }
    }

    @Override
    public void onOnlineResult(boolean result, EmvTransactionData emvTransactionData) throws Exception {
        owner.log.debug("MEEmvModule fetchPbocLog onEmvFinished ---------------------------");
        //记录完成标志，并唤醒等待结果的线程
        synchronized (lock) {
            // The result decides whether the owner returns the collected logs or null.
            finished = result;
            lock.notify();
            owner.running = false;
        }
    }

    @Override
    public void onAuthorized(EmvTerminal mETerminal, EmvTransactionData emvTransactionData) throws Exception {
        owner.log.debug("MEEmvModule fetchPbocLog onRequestOnline ---------------------------");
    }

    @Override
    public void onDataSent(EmvTerminal mETerminal, EmvTransactionData emvTransactionData) throws Exception {
        owner.log.debug("MEEmvModule fetchPbocLog onRequestPinEntry  ----------------------------");
    }

    @Override
    public void onFinished(EmvTransactionData emvTransactionData) throws Exception {
        synchronized (lock) {
            error = new EmvException("transfer to fallback");
            lock.notify();
            owner.running = false;
        }
    }

    @Override
    public void onCompleted(EmvTerminal mETerminal, EmvTransactionData emvTransactionData) throws Exception {

    }

    /**
     * Waits on the lock for at most 60 milliseconds, so the caller's loop still rechecks running
     * if the notify came before the wait began.
     */
    void awaitResult() throws InterruptedException {
        synchronized (lock) {
            lock.wait(60L);
        }
    }

}
