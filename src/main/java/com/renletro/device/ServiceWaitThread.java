/*
 * Polls a freshly bound UI service binder about once a second for up to five minutes until its
 * "service_biz" sub-service answers, then hands the binder to onConnected. After the loop, an
 * error is posted unless connectionState is CONNECTED.
 */
package com.renletro.device;

import android.os.IBinder;
import android.os.RemoteException;

import com.renletro.wui.WuiServiceStub;

class ServiceWaitThread extends Thread {
    final IBinder binder;
    final WeiposSdk owner;

    ServiceWaitThread(WeiposSdk manager, IBinder binder) {
        this.owner = manager;
        this.binder = binder;
    }
    
    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // 5 × 60 × 1000 = 300000 ms; with a 1 s sleep per failed pass that is roughly 300
        // attempts.
        long weiposMaxTryTime = 5 * 60 * 1000;
        while (System.currentTimeMillis() < start + weiposMaxTryTime) {
            owner.uiService = WuiServiceStub.asInterface(binder);
            
            if (owner.uiService != null && owner.uiService.asBinder().pingBinder()) {
                try {
                    IBinder weiposBinder = owner.uiService.getServiceBinder("service_biz");
                    // Readiness means the sub-service binder exists, is alive and answers a ping,
                    // not just the outer binder.
                    if (weiposBinder != null && weiposBinder.isBinderAlive() && weiposBinder.pingBinder()) {
                        owner.onConnected(binder);
                        break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            
            try {
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        
        if (owner.connectionState != WeiposSdk.CONNECTED) {
            owner.postError("连接旺UI服务失败，请重启设备后重试，如果还不行则请联系技术支持！");
        }
    }
    
}
