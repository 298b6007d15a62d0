/*
 * Decodes each data buffer from the remote service as UTF-8 text and posts it to the owning
 * DataChannelManager's handler as a message with what set to 2; the text is dropped while that
 * handler is null.
 */
package com.renletro.device;

import android.os.Message;
import android.os.RemoteException;

import com.renletro.core.DataCallbackStub;

import java.io.UnsupportedEncodingException;

class TextCallback extends DataCallbackStub {

	final DataChannelManager owner;

	TextCallback(DataChannelManager owner) {
		this.owner = owner;
	}
	
	@Override
	public void onData(byte[] buffer) throws RemoteException {
		try {
			// UTF-8 is a charset every Java platform must support, so the catch below is not
			// expected to run.
			String message=new String(buffer,"UTF-8");
			if (owner.handler != null) {
				Message msg = owner.handler.obtainMessage(2);
				msg.obj=message;
				owner.handler.sendMessage(msg);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
}
