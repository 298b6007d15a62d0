/*
 * Orders server endpoints by ascending priority, the measured latency in milliseconds, so faster
 * servers come first; e.g. 40 against 120 gives -80, putting the 40 ms server ahead.
 */
package com.renletro.reader;

import java.util.Comparator;

 class LatencyComparator implements Comparator
{

    final ReaderServerManager manager;

    LatencyComparator(ReaderServerManager readserverManage)
    {
        this.manager = readserverManage;
    }

    public int compareByLatency(ServerEndpoint lhs, ServerEndpoint rhs)
    {
        return lhs.getPriority() - rhs.getPriority();
    }

    @Override
    public int compare(Object lhs, Object rhs)
    {
        return compareByLatency((ServerEndpoint) lhs, (ServerEndpoint) rhs);
    }
}
