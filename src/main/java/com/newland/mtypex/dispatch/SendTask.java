/*
 * Thread that sends one SendRequest over its Connection's channel with the request's timeout and
 * stores the outcome via setResponse. An interruption, any other Exception, or a null result each
 * becomes a FailedResult.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtypex.protocol.TransactionResult;

class SendTask extends Thread {

    final Connection connection;

    private final SendRequest request;

    private ResponseHandler callback;

    public SendTask(Connection connection,SendRequest request){
	this.connection=connection;
	this.request=request;
	// Without an eventName, callback stays null and sendAsync gets a null handler.
	if (request.eventName != null){
	    callback=new ResponseNotifier(this,connection,request);
	}
    }

    @Override
    public void run(){
	if(request==null){
	    return;
	}
	TransactionResult response=null;
	try{
	    if(connection.owner.logger.isDebugEnabled()){
		connection.owner.logger.debug("start send innerMessage!");
	    }
	    response=connection.channel.sendAsync(request.request,callback,request.timeout);
	    if(connection.owner.logger.isDebugEnabled()){
		connection.owner.logger.debug("send innerMessage finished!");
	    }
	}catch(InterruptedException e){
	    Thread.currentThread().interrupt();
	    response = new FailedResult(connection.owner, e);
	} catch (Exception e) {
		connection.owner.logger.error("send request meet error!,connection should be closed!", e);
		connection.broken = true;
		connection.lastError = e;
		response = new FailedResult(connection.owner, e);
	}
	// setResponse always gets a non-null result.
	if(response==null){
		if(connection.owner.logger.isDebugEnabled()){
			connection.owner.logger.debug("send innerMessage meet null response!");
		}
		response=new FailedResult(connection.owner,new NullPointerException("send but return null response!"));
	}
	request.setResponse(response);
    }


}
