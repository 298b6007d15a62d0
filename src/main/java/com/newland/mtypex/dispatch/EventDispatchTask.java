/*
 * Runnable that delivers one DeviceEvent to a registration's listener along with its Handler,
 * logging the event name when debug is on.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtype.event.DeviceEvent;

class EventDispatchTask implements Runnable{

    final DeviceEvent event;
    final DebugLog dispatcher;
    final ListenerRegistration listenerInfo;

    EventDispatchTask(DebugLog dispatcher,DeviceEvent event,ListenerRegistration listenerInfo){
	this.dispatcher=dispatcher;
	this.event=event;
	this.listenerInfo=listenerInfo;
    }

    @Override
    public void run(){
	if(dispatcher.logger.isDebugEnabled()){
	    dispatcher.logger.debug("process event:"+event.getEventName());
	}
	// Exceptions from onEvent are not caught here and reach whatever runs this task.
	listenerInfo.listener.onEvent(event,listenerInfo.handler);
    }

}
