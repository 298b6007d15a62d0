/*
 * Forwards Android's bind-service connect and disconnect callbacks to the SDK singleton.
 */
package com.renletro.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

class BoundServiceConnection implements ServiceConnection {
    final WeiposSdk owner;
    
    BoundServiceConnection(WeiposSdk manager) {
        this.owner = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Log.d("Weipos_SDK", "onServiceConnected:" + binder);
        
        // Polling for readiness sleeps between tries, so it runs on its own thread rather than
        // inside this callback.
        owner.waitForService(binder);  
    }

    @Override
    public void onServiceDisconnected(ComponentName cmp) {
        Log.d("Weipos_SDK", "onServiceDisconnected:" + cmp);
        
        owner.onDisconnected();
    }

}
