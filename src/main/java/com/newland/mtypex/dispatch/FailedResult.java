/*
 * A TransactionResult for a failed transaction: it is not cancelled, its status is FAILED, it is
 * never a success, and it carries the Throwable passed to the constructor.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtypex.protocol.ResultStatus;
import com.newland.mtypex.protocol.TransactionResult;

class FailedResult implements TransactionResult{
	
	private static final long serialVersionUID = 1214830402297639249L;
	
	final CardRunner owner;
	private Throwable error;
	
	public FailedResult(CardRunner owner,Throwable error){
		this.owner = owner;
		this.error = error;
	}
	
	@Override
	public boolean isCancelled() {
		return false;
	}
	
	@Override
	public ResultStatus getResultStatus() {
		return ResultStatus.FAILED;
	}
	
	@Override
	public Throwable getError() {
		// This is null if the constructor received null.
		return error;
	}
	
	@Override
	public boolean isSuccess() {
		return false;
	}
}
