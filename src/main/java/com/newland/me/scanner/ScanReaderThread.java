package com.newland.me.scanner;

import android.newland.scan.ScanDecoder;

import scanner.ScanCallback;

import java.util.concurrent.LinkedBlockingQueue;

class ScanReaderThread extends Thread
{
    final BarcodeScanner owner;

    private LinkedBlockingQueue queue = new LinkedBlockingQueue();

    private ScanResultThread resultThread;

    private ScanDecoder scanner;

    volatile boolean stopped = false;

    public ScanReaderThread( BarcodeScanner paramOwner, ScanDecoder paramScanner, ScanCallback paramScannerListener )
    {
        this.owner = paramOwner;
        this.scanner = paramScanner;
        // The result thread starts at construction and is stopped only when this thread's run()
        // ends.
        this.resultThread = new ScanResultThread( paramOwner, paramScannerListener, this.queue );
        this.resultThread.start(); }

    // Reads the scanner and queues every result that starts with "S", without that prefix
    @Override
    public void run() {
        try {
            while (true) {
                String str = (String) this.scanner.read();
                // The stop flag is checked only after b() returns, so a value read after stopping
                // is dropped.
                if (this.stopped) {
                    break;
                }
                // Only results starting with "S" are queued, without that letter: "S123" is queued
                // as "123".
                if ((str != null) && (str.startsWith("S"))) this.queue.put(str.substring(1));
                Thread.sleep(10L);
            }
        }
        catch (Exception localException1) {
            this.owner.log.d("failed to do scan!", localException1);
            return;
        }
        finally {
            try {
                // This runs on every exit path, including the return in the catch. h() is also
                // called by ScanTimeoutThread, so it can run twice for one scan.
                this.resultThread.interrupt();
                this.scanner.stop(); } catch (Exception localException3) {
                this.owner.log.e("stop ScanThread failed!", localException3);
            }
        }
    }
}
