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
        // The flag ends the loop even if listener code on this thread clears the interrupted
        // status.
        this.interrupt = true;
    }

    public ScanResultThread( BarcodeScanner paramOwner, ScanCallback paramScannerListener, LinkedBlockingQueue paramLinkedBlockingQueue ) { this.owner = paramOwner;
        this.queue = paramLinkedBlockingQueue;
        this.listener = paramScannerListener; }

    // Hands the collected scan results to the listener in batches
    @Override
    public void run()
    {
        try
        {
            while ( ( !Thread.currentThread().isInterrupted() ) && ( !this.interrupt ) )
            {
                List localList = new ArrayList();
                // This takes everything queued since the last pass. Results still queued when the
                // thread is stopped are never delivered.
                int i = this.queue.drainTo( localList );
                if ( i > 0 )
                {
                    String[] arrayOfString = ( String[] ) localList.toArray( new String[i] );
                    try
                    {
                        // A listener failure is logged and the loop keeps going, so one bad batch
                        // does not end delivery.
                        this.listener.onScanResult( arrayOfString );
                    }
                    catch ( Exception localException1 )
                    {
                        this.owner.log.e( "process scannerlistener failed!", localException1 );
                    }
                }
                // Batches are collected roughly every 300 ms. An interrupt during this sleep ends
                // the thread.
                Thread.sleep( 300L );
            }
        }
        catch ( InterruptedException localInterruptedException )
        {
        }
        catch ( Exception localException2 )
        {
            this.owner.log.e( "HandleResultThread meeting failed!", localException2 );
        }
    }
}
