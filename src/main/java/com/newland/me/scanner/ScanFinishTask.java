/*
 * Calls the listener's onScanComplete() on its own thread and logs any exception through the
 * owning scanner instead of propagating it.
 */
package com.newland.me.scanner;

class ScanFinishTask
        implements Runnable
{
    final ScanTimeoutThread worker;

    ScanFinishTask( ScanTimeoutThread worker )
    {
        this.worker = worker;
    }

    @Override
    public void run()
    {
        try {
            this.worker.listener.onScanComplete();
        }
        catch ( Exception e )
        {
            this.worker.owner.log.e( "failed to do scanner finished!", e );
        }
    }
}
