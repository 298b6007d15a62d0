package com.newland.me.scanner;

class ScanFinishTask
        implements Runnable
{
    final ScanTimeoutThread worker;

    ScanFinishTask( ScanTimeoutThread paramScanTimeoutThread )
    {
        this.worker = paramScanTimeoutThread;
    }

    @Override
    public void run()
    {
        try {
            // This runs on its own thread, so a slow or failing listener cannot block the timeout
            // thread. Exceptions are only logged.
            this.worker.listener.onScanComplete();
        }
        catch ( Exception localException )
        {
            this.worker.owner.log.e( "failed to do scanner finished!", localException );
        }
    }
}
