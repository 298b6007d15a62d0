/*
 * Starts a barcode scan on the decoder and hands supervision to a ScanTimeoutThread. activeTask
 * holds that thread while a scan runs, and the thread clears it when the scan ends. init() must
 * run before startScan(), because the decoder is created there.
 */
package com.newland.me.scanner;

import android.content.Context;
import android.newland.scan.ScanDecoder;

import scanner.ScanCallback;
import scanner.ScannerController;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;

import device2.DeviceRuntimeException;

import java.util.concurrent.TimeUnit;

public class BarcodeScanner implements ScannerController
{

    public static final int MODE_ONE = 1;

    public static final int MODE_ZERO = 0;

    public static final int STATUS_ZERO = 0;

    public static final int STATUS_TWO = 2;

    public static final int STATUS_ONE = 1;

    public static final int OPTION_TWO = 2;

    public static final int OPTION_ONE = 1;

    public static final int FLAG_ONE = 1;

    public static final int FLAG_ZERO = 0;
    DeviceLogger log;
    volatile ScanTimeoutThread activeTask;
    private ScanDecoder scanner;

    public BarcodeScanner() { this.log = DeviceLoggerFactory.getLogger( BarcodeScanner.class );

        this.activeTask = null; }

    @Override
    public void init( Context context) { this.scanner = new ScanDecoder( context); }

    @Override
    public synchronized void startScan( long timeout, TimeUnit timeUnit, ScanCallback listener ) {
        // Only one scan may run at a time. A second startScan() before the previous one finishes
        // throws with code -111.
        if (this.activeTask != null) {
            throw new DeviceRuntimeException(-111, "scanner has been opened!");
        }
        // A start status of 0 is treated as failure, and no supervising thread is created.
        int status = this.scanner.start(1, (int)timeUnit.toMillis(timeout), 1, false);
        if (status == 0) {
            throw new DeviceRuntimeException(-111, "return 0!scanner init failed");
        }
        ScanTimeoutThread task = new ScanTimeoutThread(this, this.scanner, listener, timeout, timeUnit);
        synchronized(this) {
            this.activeTask = task;
        }
        task.start();
    }

    @Override
    public void stopScan() {
        synchronized(this) {
            if (this.activeTask != null)
            {
                // Interrupting the timeout thread ends its wait early. It then releases the
                // decoder and notifies the listener as on a timeout.
                this.activeTask.cancel(); }
        }
    }
}
