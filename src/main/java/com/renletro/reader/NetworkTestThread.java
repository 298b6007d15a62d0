/*
 * Measures the latency of one server and reports completion to a shared CompletionCounter. It
 * polls once per second while manager.enabled is true, then calls measureLatency with 3 and stores
 * the result as the server's priority. Last, it marks the counter done and wakes all threads
 * waiting on it.
 */
package com.renletro.reader;

class NetworkTestThread extends Thread
{

    final CompletionCounter waiter;
    final ServerEndpoint server;
    final ReaderServerManager manager;

    NetworkTestThread(ReaderServerManager manger, ServerEndpoint server, CompletionCounter waiter)
    {
        super();
        this.manager = manger;
        this.server = server;
        this.waiter = waiter;
    }

    @Override
    public void run()
    {
        int latency = 0;

        while (manager.enabled)
        {
            try
            {
                Thread.sleep(1000);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        latency = manager.measureLatency(server, 3);
        // A result of 0 or less becomes Integer.MAX_VALUE, so LatencyComparator puts that server
        // last.
        server.setPriority(latency <= 0 ? Integer.MAX_VALUE : latency);
        EventLog.debugTagged(ReaderServerManager.TAG, "网络检测结果  " + server.getHost() + "   \t" + server.getPriority() + "毫秒");
        synchronized (waiter)
        {
            waiter.markDone();
            waiter.notifyAll();
        }
    }
}
