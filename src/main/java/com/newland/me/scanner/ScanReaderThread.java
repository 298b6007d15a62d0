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

    public ScanReaderThread( BarcodeScanner owner, ScanDecoder scanner, ScanCallback listener )
    {
        this.owner = owner;
        this.scanner = scanner;
        // The result thread starts at construction and is stopped only when this thread's run()
        // ends.
        this.resultThread = new ScanResultThread( owner, listener, this.queue );
        this.resultThread.start(); }

    // Reads the scanner and queues every result that starts with "S", without that prefix
    @Override
    public void run() {
        try {
            while (true) {
                String result = (String) this.scanner.read();
                // The stop flag is checked only after read() returns, so a value read after stopping
                // is dropped.
                if (this.stopped) {
                    break;
                }
                // Only results starting with "S" are queued, without that letter: "S123" is queued
                // as "123".
                if ((result != null) && (result.startsWith("S"))) this.queue.put(result.substring(1));
                Thread.sleep(10L);
            }
        }
        catch (Exception e) {
            this.owner.log.d("failed to do scan!", e);
            return;
        }
        finally {
            try {
                // This runs on every exit path, including the return in the catch. stop() is also
                // called by ScanTimeoutThread, so it can run twice for one scan.
                this.resultThread.interrupt();
                this.scanner.stop(); } catch (Exception e) {
                this.owner.log.e("stop ScanThread failed!", e);
            }
        }
    }
}
