/*
 * Background loop that keeps the manager's server list current. It runs until manager.stopped is
 * set. Each round it skips ahead while the network is down, then refreshes the list when it is
 * empty or older than refreshInterval. After that it sleeps on manager.lock for up to 30 minutes,
 * and ConnectivityReceiver can wake it earlier.
 */
package com.renletro.reader;

import android.content.Context;
import android.content.SharedPreferences;

class ManagerThread extends Thread {
    ReaderServerManager manager;
    private long lastUpdateTime;

    @Override
    public void run() {
        String msg = "";
        try {
            EventLog.errorTagged(ReaderServerManager.TAG, "进入管控线程");
            msg = "进入管控线程";
            LogUtil.log(msg);
            while (!manager.stopped) {

                if (!manager.isNetworkAvailable(ReaderServerManager.appContext)) {
                    msg = "网络不可用";
                    LogUtil.log(msg);
                    // Goes straight to the next round with no wait, so the check repeats
                    // immediately while the network stays down.
                    continue;
                }
                // 列表过期或为空时刷新服务器列表
                SharedPreferences sp = ReaderServerManager.appContext.getSharedPreferences("READERMANAGER_SERVER_LIST", Context.MODE_PRIVATE);
                lastUpdateTime = sp.getLong("UPDATE_TIME", 0);
                EventLog.infoTagged(ReaderServerManager.TAG, "lastUpdateListTime:" + lastUpdateTime);
                // The absolute difference also forces a refresh when the stored time lies in the
                // future; a missing UPDATE_TIME reads as 0, which counts as expired.
                if ((Math.abs(System.currentTimeMillis() - lastUpdateTime) > manager.refreshInterval) || manager.servers == null|| manager.servers.size()==0) {
                    EventLog.infoTagged(ReaderServerManager.TAG, "update_list");
                    manager.fetchServersWithProbe(false);

                }
                try {
                    synchronized (manager.lock) {
                        // 30 * 60 * 1000 = 1,800,000 ms; an interrupt is printed and the loop goes
                        // on.
                        manager.lock.wait(30 * 60 * 1000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        EventLog.debugTagged(ReaderServerManager.TAG, "退出管控系统");
    }
}
