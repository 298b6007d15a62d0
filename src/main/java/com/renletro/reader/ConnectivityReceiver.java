/*
 * Wakes the server manager when the network comes back. Each broadcast with a usable network
 * clears the manager's last check and retry times. It then notifies manager.lock, so a
 * ManagerThread waiting on that lock wakes before its 30-minute timeout ends.
 */
package com.renletro.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver
{

    final ReaderServerManager manager;

    ConnectivityReceiver(ReaderServerManager manager)
    {
        super();
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A broadcast without a context is ignored.
        if (context == null)
        {
            return;
        }

        try
        {
            // 网络可用时把检测时间清零
            if (manager.isNetworkAvailable(context))
            {
                manager.lastCheckTime = 0;
                manager.lastRetryTime = 0;
                synchronized (manager.lock)
                {
                    manager.lock.notify();//唤醒管理线程
                }
            }
        } catch (Exception e)
        {
            EventLog.errorTagged(ReaderServerManager.TAG, e.getMessage());
        }

    }
}
