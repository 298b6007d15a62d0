/*
 * Supervises one scan. It starts the reader thread and waits up to the timeout for it. However the
 * wait ends (by timeout, by cancel() interrupting the join, or by the reader finishing), the
 * finally block marks the reader stopped, stops the decoder, runs ScanFinishTask and clears the
 * owner's activeTask so that a new scan can start.
 */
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

    public ScanTimeoutThread( BarcodeScanner owner, ScanDecoder scanner, ScanCallback listener, long timeout, TimeUnit timeUnit )
    {
        this.owner = owner;
        this.scanner = scanner;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.listener = listener;
        this.readerThread = new ScanReaderThread( owner, scanner, listener );
    }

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
                // By Thread.join semantics, a timeout of zero milliseconds waits until the reader
                // ends, with no time limit.
                this.readerThread.join( this.timeUnit.toMillis( this.timeout ) );
            }
            catch ( InterruptedException e )
            {
            }
            catch ( Exception e )
            {
                this.owner.log.d( "scanThread meet error!", e );
            }
        }
        finally
        {
            // The reader sees this flag only after its current read() returns.
            this.readerThread.stopped = true;
            try
            {
                this.scanner.stop();
            }
            catch ( Exception e )
            {
                this.owner.log.e( "failed to release scanner!", e );
            }
            finally
            {
                // The listener is notified on a separate thread, so a slow onScanComplete() does
                // not delay clearing activeTask.
                new Thread( new ScanFinishTask( this ) ).start();
                synchronized ( this )
                {
                    this.owner.activeTask = null;
                }
            }
        }
    }
}
