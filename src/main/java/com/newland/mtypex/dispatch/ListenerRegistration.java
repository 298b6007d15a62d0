/*
 * Holds one subscription for a DebugLog owner: the DeviceEventListener, the Handler passed to it
 * on delivery, and a once flag.
 */
package com.newland.mtypex.dispatch;

import android.os.Handler;
import com.newland.mtype.event.DeviceEventListener;

class ListenerRegistration{

    final DebugLog owner;
	DeviceEventListener listener;
     Handler handler;
     /**
      * False unless set through the four-argument constructor.
      */
     boolean once;

    public ListenerRegistration(DebugLog owner,DeviceEventListener listener,Handler handler){
	this.owner=owner;
	once=false;
	this.listener=listener;
	this.handler=handler;
    }

    public ListenerRegistration(DebugLog owner,DeviceEventListener listener,Handler handler,boolean once){
	this(owner,listener,handler);
	this.once=once;
    }
}
