package com.newland.me.scanner;

import android.newland.scan.ScanDecoder;

import scanner.ScanCallback;

import java.util.concurrent.TimeUnit;

class ScanTimeoutThread extends Thread
{
    final BarcodeScanner owner;

    private TimeUnit timeUnit;

    private long timeout;

    private ScanDecoder scanner;

    private ScanReaderThread readerThread;

    ScanCallback listener;

    public ScanTimeoutThread( BarcodeScanner paramOwner, ScanDecoder paramScanner, ScanCallback paramScannerListener, long paramLong, TimeUnit paramTimeUnit )
    {
        this.owner = paramOwner;
        this.scanner = paramScanner;
        this.timeout = paramLong;
        this.timeUnit = paramTimeUnit;
        this.listener = paramScannerListener;
        this.readerThread = new ScanReaderThread( paramOwner, paramScanner, paramScannerListener );
    }

    /**
     * Interrupting ends the join early. The reader thread sees only the stopped flag, not this
     * interrupt.
     */
    public void cancel() { interrupt(); }

    // Releases the scanner and notifies the listener however the scan ends
    @Override
    public void run()
    {
        try
        {
            try
            {
                this.readerThread.start();
                // A timeout of 0 makes join wait until the reader ends by itself.
                this.readerThread.join( this.timeUnit.toMillis( this.timeout ) );
            }
            catch ( InterruptedException localInterruptedException )
            {
            }
            catch ( Exception localException2 )
            {
                this.owner.log.d( "scanThread meet error!", localException2 );
            }
        }
        finally
        {
            // The reader notices this only after its next read returns.
            this.readerThread.stopped = true;
            try
            {
                this.scanner.stop();
            }
            catch ( Exception localException1 )
            {
                this.owner.log.e( "failed to release scanner!", localException1 );
            }
            finally
            {
                // Completion is reported whether the scan timed out, was cancelled or failed.
                new Thread( new ScanFinishTask( this ) ).start();
                synchronized ( this )
                {
                    this.owner.activeTask = null;
                }
            }
        }
    }
}
