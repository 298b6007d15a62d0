/*
 * Event carrying a TransactionResult, built with a null first super argument and the given source
 * name.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtype.event.AbstractEvent;
import com.newland.mtypex.protocol.TransactionResult;

public class ResponseEvent extends AbstractEvent {
	private TransactionResult response;
	
	public ResponseEvent(String src,TransactionResult response){
		super(null,src);
		this.response=response;
	}
	
	public TransactionResult getResponse(){
		return response;
	}
}
