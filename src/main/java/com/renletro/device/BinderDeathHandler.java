/*
 * Reacts to the death of the linked UI service binder by marking the SDK disconnected and
 * rerunning init.
 */
package com.renletro.device;

import android.os.IBinder;
import android.util.Log;

class BinderDeathHandler implements IBinder.DeathRecipient {
    final WeiposSdk owner;
    
    BinderDeathHandler(WeiposSdk manager) {
        owner = manager;
    }

    @Override
    public void binderDied() {
        Log.e("Weipos_SDK", "binderDied!restart bind Service!");
        
        // Must come first: init returns early while the state is still CONNECTED.
        owner.onDisconnected();
        
        owner.init(owner.context, owner.listener);
    }

}
