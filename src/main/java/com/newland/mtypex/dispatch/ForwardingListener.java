/*
 * Relays channel write and read callbacks to the channel of a ChannelOwner, passing both buffers
 * through unchanged.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtypex.core.listener.ChannelListener;

class ForwardingListener implements ChannelListener {
	
	// 被包装的事务
	final ChannelOwner target;
	
	ForwardingListener(ChannelOwner owner) {
		this.target = owner;
	}
	@Override
	public void onWrite(byte[] reqData, byte[] rspData){
		// The target's channel field is read at each call, so the current channel gets the data.
		target.channel.write(reqData, rspData);
	}
	@Override
	public void onRead(byte[] reqData, byte[] rspData) {
		target.channel.read(reqData, rspData);
	}
}
