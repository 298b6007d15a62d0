/*
 * A TransactionResult that always reports a user cancellation: cancelled is true, status is
 * USER_CANCELED, there is no error and it is never a success.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtypex.protocol.ResultStatus;
import com.newland.mtypex.protocol.TransactionResult;

class CanceledResult implements TransactionResult{
	
	private static final long serialVersionUID = -7987062045603113461L;
	
	final CardRunner owner;
	
	/**
	 * Stores only the owner, because every getter returns a fixed value.
	 */
	CanceledResult(CardRunner owner){
		this.owner = owner;
	}
	@Override
	public boolean isCancelled() {
		return true;
	}
	@Override
	public ResultStatus getResultStatus() {
		return ResultStatus.USER_CANCELED;
	}
	@Override
	public Throwable getError() {
		return null;
	}
	@Override
	public boolean isSuccess() {
		return false;
	}
}
