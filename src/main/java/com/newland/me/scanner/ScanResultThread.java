/*
 * Acts as the consumer side of the queue that ScanReaderThread fills. Every 300 ms it drains
 * whatever results have arrived and passes them to onScanResult() as one array, until it is
 * interrupted.
 */
package com.newland.me.scanner;

import scanner.ScanCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

class ScanResultThread extends Thread
{
    final BarcodeScanner owner;

    private LinkedBlockingQueue queue;

    private volatile boolean interrupt;

    private ScanCallback listener;

    @Override
    public void interrupt()
    {
        super.interrupt();
        // The volatile flag ends the loop at its next check even if the thread's interrupted
        // status is later cleared.
        this.interrupt = true;
    }

    public ScanResultThread( BarcodeScanner owner, ScanCallback listener, LinkedBlockingQueue queue ) { this.owner = owner;
        this.queue = queue;
        this.listener = listener; }

    // Hands the collected scan results to the listener in batches
    @Override
    public void run()
    {
        try
        {
            while ( ( !Thread.currentThread().isInterrupted() ) && ( !this.interrupt ) )
            {
                List batch = new ArrayList();
                // drainTo() takes everything queued at once, so all results from one 300 ms window
                // arrive in a single callback.
                int count = this.queue.drainTo( batch );
                if ( count > 0 )
                {
                    String[] results = ( String[] ) batch.toArray( new String[count] );
                    try
                    {
                        this.listener.onScanResult( results );
                    }
                    catch ( Exception e )
                    {
                        // A failing listener is logged and the loop keeps polling.
                        this.owner.log.e( "process scannerlistener failed!", e );
                    }
                }
                // An interrupt during this sleep ends the thread, and any results still queued are
                // not delivered.
                Thread.sleep( 300L );
            }
        }
        catch ( InterruptedException e )
        {
        }
        catch ( Exception e )
        {
            this.owner.log.e( "HandleResultThread meeting failed!", e );
        }
    }
}
