/*
 * Wraps a finished SendRequest's response, or null for a null request, in a named ResponseEvent.
 * It then publishes the event and delivers it by name through DebugLog.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtype.event.DeviceEvent;

class ResultEventBridge implements ResultCallback{

	final CardRunner owner;
	final String eventName;
	
	ResultEventBridge(CardRunner card,String eventName){
		owner = card;
		this.eventName = eventName;
	}
	@Override
	public void onResult(SendRequest request) {
		DeviceEvent event;
		if (request == null) {
			event = new ResponseEvent(eventName, null);
		}else{
			event = new ResponseEvent(eventName, request.response);
		}

		DebugLog.getInstance().publish(event);
		DebugLog.getInstance().deliver(event.getEventName());
	}
}
