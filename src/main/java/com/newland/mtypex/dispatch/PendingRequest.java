/*
 * Tracks one device request and hands its result from the completing thread to a waiting one.
 * awaitResult blocks on the private lock until complete(false, ...) stores the result and sets
 * done. complete(true, ...) instead passes the message to the ResponseHandler and leaves the
 * request open.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.TransactionResult;

class PendingRequest{
	
	final RequestManager manager;
	DeviceRequest data;
	// 请求要求超时时间
	Long timeoutMillis;
	// 该请求的事务回调
	private ResponseHandler callback;
	// 任务创建时间
    Long createdTime;
    // 请求序列号
    int serialId;
    // 线程锁，用于同步。
    private final Object lock;
    // 是否执行完成
	private volatile boolean done;
	// 结果
	private TransactionResult result;
	
	/**
	 * @param timeoutMillis - 单位millis
	 */
	PendingRequest(RequestManager manager,final DeviceRequest data, ResponseHandler callback, Long timeoutMillis){
		this.manager = manager;
		this.done = false;
		this.lock = new Object();
		this.createdTime = System.currentTimeMillis();
		this.callback = callback;
		// The serial id is taken from the manager's config under SERIAL_ID_KEY, with 2 passed to
		// getNumber as the default.
		this.serialId = manager.config.getNumber(RequestManager.SERIAL_ID_KEY,2).intValue();
		this.data = data;
		// A timeout of zero or less falls back to 120000 ms, so 0 becomes 120000 and 5000 stays
		// 5000. A null Long throws here on unboxing.
		if(timeoutMillis>0){
			this.timeoutMillis = timeoutMillis;
		}else{
			this.timeoutMillis = 120000L;
		}
	}
	
	public void complete(boolean error,TransactionResult retMsg){
		synchronized (lock) {
			// Only the first successful completion counts. Once done is true, later calls of
			// either kind do nothing.
			if (!done) {
				if (!error) {
					if(retMsg!=null){
						this.result = retMsg;
					}
					if (RequestManager.log.isEnabled()) {
						RequestManager.log.debug("notify thread:" + lock + ",serialId:" + serialId);
					}
					// notify wakes at most one waiter. Setting done right after is still seen in
					// time, because the waiter cannot leave wait until this block releases the
					// lock.
					lock.notify();
					done = true;
				}else{
					callback.onResponse(retMsg);
				}
			}
		}
	}
	
	public byte[] readResponse(){
		return manager.transport.read(serialId,data);
	}
	
	public TransactionResult awaitResult() throws InterruptedException{
		synchronized (lock) {
			if(RequestManager.log.isEnabled()){
				RequestManager.log.debug("start waiting!!thread:"+lock+",serialId:"+serialId);
			}
			// Waits until done, at most 120000 ms whatever timeoutMillis holds, so that the
			// executor's own timer reports a timeout first; after that wait this returns the result
			// still unset, possibly null.
			long deadline = System.currentTimeMillis() + 120000L;
			long remaining = 120000L;
			while (!done && remaining > 0) {
				lock.wait(remaining);
				remaining = deadline - System.currentTimeMillis();
			}
			if(RequestManager.log.isEnabled()){
				RequestManager.log.debug("notify finished!thread:" + lock + ",serialId:" + serialId+" finished!");
			}
			return result;
		}
	}
	
}
