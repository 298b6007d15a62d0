/*
 * Channel base that forwards its first close to an optional CloseListener and records the close in
 * a volatile flag that isClosed reads without locking.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtypex.protocol.DeviceRequest;

public abstract class AbstractCloseableChannel implements DeviceRequest,CloseListener{
	
	private CloseListener closeListener;
	
	private volatile Boolean closed = Boolean.FALSE;
	
	public abstract DeviceRequest getChannel();
	
	/**
	 * 关闭，只通知一次关闭监听器
	 */
	@Override
	public void close(){
		// Locking on this makes the check-and-set atomic; if the listener throws, closed stays
		// false and a later call notifies again.
		synchronized (this) {
			if (!closed) {
				if (closeListener != null) {
					closeListener.close();
				}
				closed = Boolean.TRUE;
			}
		}
	}
	
	/**
	 * 设置关闭监听器
	 * @param closeListener 关闭监听器
	 */
	public void setCloseListener(CloseListener closeListener){
		this.closeListener = closeListener;
	}

	/**
	 * @return the closed
	 */
	public boolean isClosed() {
		return closed;
	}
	
}
