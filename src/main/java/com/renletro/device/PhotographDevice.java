/*
 * Binds to the photo service, registers a PhotoCallback with it, and relays results to a
 * PhotoListener on the main thread. PhotoCallback posts messages whose obj is either photo bytes
 * or text, and handleMessage sorts them by type before calling the listener.
 */
package com.renletro.device;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import api.PhotoListener;
import api.Photograph;
import com.renletro.wui.WuiService;
import com.renletro.photo.IPhotoService;
import com.renletro.photo.PhotoServiceStub;
import errors.DeviceException;

final class PhotographDevice implements Handler.Callback, Photograph {
	
	Handler handler = null;
	private PhotoListener photoListener;
	private IPhotoService photoService;
	/**
	 * Built at construction with this as owner; its messages land on handler, so handler must
	 * exist before results arrive.
	 */
	private PhotoCallback callbackStub = new PhotoCallback(this);

	protected PhotographDevice() throws DeviceException {
		if (deviceManager.isConnected()) {
			bindPhotoService();
		}
	}

	/**
	 * Assigned before the constructor body runs, since Java runs field initializers first.
	 */
	private WeiposSdk deviceManager = (WeiposSdk) WeiposSdk.getInstance();

	private void bindPhotoService() throws DeviceException {
		WuiService uiService = deviceManager
				.getUiService();
		try {
			IBinder b = uiService.getServiceBinder("service_photograph");
			if (b != null) {
				photoService = PhotoServiceStub.asInterface(b);
				handler=null;
				// The handler is created before setCallback so a result arriving right after
				// registration already has somewhere to go.
				handler = new Handler(Looper.getMainLooper(), this);
				photoService.setCallback(callbackStub);
			} else {
				deviceManager.postError(String.format("不支持 %s能力！", "Photograph"));
				;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			deviceManager.postError(e.getMessage());
		}
	}

	@Override
	public boolean handleMessage(Message msg) {		
		if(photoListener!=null) {
			byte[] data=null;
			String text=null;
			Object obj=msg.obj;
			// Any other obj, including null, leaves both data and text null.
			if(obj instanceof byte[]) {
				data=(byte[])obj;
			} else if(obj instanceof String) {
				text=(String)obj;
			}				
			photoListener.onResult(msg.arg1, data, text);
		}
		
		// Returning false lets the Handler also run its own handleMessage.
		return false;
	}

}
