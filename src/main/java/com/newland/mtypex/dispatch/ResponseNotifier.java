/*
 * ResponseHandler that wraps each response in a ResponseEvent named after the request's eventName
 * and posts it through the DebugLog singleton. SendTask creates one only for requests that have an
 * eventName.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtypex.protocol.TransactionResult;

class ResponseNotifier implements ResponseHandler{

    final SendTask task;
    final Connection connection;
    final SendRequest request;

    ResponseNotifier(SendTask task,Connection connection,SendRequest request) {
	 this.task=task;
	 this.connection=connection;
	 this.request=request;
    }

    @Override
    public void onResponse(TransactionResult response) {
	    //通过DebugLog分发应答事件
	    DebugLog.getInstance().post(new ResponseEvent(request.eventName,response));
    }


}
