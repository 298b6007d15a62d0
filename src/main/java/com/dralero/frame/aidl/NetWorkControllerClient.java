/*
 * Client for a bound network controller service: connect binds by action and keeps the callback,
 * NetWorkServiceConnection fills service when the bind completes and clears it on disconnect, and
 * each getter and setter forwards to that service interface. The service field is shared with the
 * connection object, so calls reach the service only between onConnected and disconnect or
 * onDisconnected. Some methods throw IllegalAccessError through checkConnected when nothing is
 * bound, while several setters silently do nothing instead.
 */
package com.dralero.frame.aidl;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

public class NetWorkControllerClient {
	private Context context;
	/**
	 * Written by NetWorkServiceConnection; null until the bind completes and again after a
	 * disconnect.
	 */
	INetWorkController service;
	/**
	 * Read by NetWorkServiceConnection to report connect and disconnect events; may be null.
	 */
	ConnectionCallback callback;
	/**
	 * One connection object per client, so disconnect unbinds the same connection that connect
	 * bound.
	 */
	private ServiceConnection connection = new NetWorkServiceConnection(this);

	public NetWorkControllerClient(Context context) {
		this.context = context;
	}

	/**
	 * IllegalAccessError is an Error, not an Exception, so callers catching Exception or
	 * RemoteException do not catch it.
	 */
	private void checkConnected() {
		if (service == null) {
			throw new IllegalAccessError("service haven't been connected");
		}
	}

	/**
	 * Without a bound service this call does nothing, unlike the setters that call checkConnected
	 * first.
	 */
	public void setDigitalClockColor(int color) throws RemoteException {
		if (service != null){
			service.setDigitalClockColor(color);
		}

	}

    public void setEthViewEnable(boolean flag) throws RemoteException {
    	checkConnected();
    	if (service != null){
			service.setEthViewEnable(flag);
		}
    }

    public void setLocation(int topMargin, int leftTopMargin) throws RemoteException {
    	checkConnected();
    	if (service != null){
			service.setLocation(topMargin, leftTopMargin);
		}
    }

    public void setNetworkViewEnable(boolean flag) throws RemoteException {
    	if (service != null){
			service.setNetworkViewEnable(flag);
		}
    }

    public void setSignalViewEnable(boolean flag) throws RemoteException {
    	if (service != null){
			service.setSignalViewEnable(flag);
		}
    }

    public void setTimeFormat(String timeFormat) throws RemoteException {
    	checkConnected();
    	if (service != null){
			service.setTimeFormat(timeFormat);
		}
    }

    public void setViewColor(int color) throws RemoteException {
    	if (service != null){
			service.setViewColor(color);
		}
    }

    public void setWaterMarkAlpha(float alpha) throws RemoteException {
    	if (service != null){
			service.setWaterMarkAlpha(alpha);
		}
    }

    /**
     * checkConnected throws before service is used, so no null check is needed here.
     */
    public void setWaterMarkColor(int aRGB) throws RemoteException {
    	checkConnected();
    	service.setWaterMarkColor(aRGB);
    }

    public void setWaterMarkDescriptionContent(String description) throws RemoteException {
    	checkConnected();
    	if (service != null){
			service.setWaterMarkDescriptionContent(description);
		}
    }

    public void setWaterMarkLogoContent(String format) throws RemoteException {
    	checkConnected();
    	if (service != null){
			service.setWaterMarkLogoContent(format);
		}
    }

    public void setWifiMobileCoexsit(boolean flag) throws RemoteException {
    	checkConnected();
    	if (service != null){
			service.setWifiMobileCoexsit(flag);
		}
    }

    public void setWifiViewEnable(boolean flag) throws RemoteException {
    	checkConnected();
    	if (service != null){
			service.setWifiViewEnable(flag);
		}
    }
    
	public boolean canWifiMobileCoexsit() throws RemoteException {
		return service.canWifiMobileCoexsit();
	}

	/**
	 * Clears service at once so later calls treat the client as disconnected;
	 * callback.onDisconnected is not called from here.
	 */
	public void disconnect() {
		context.unbindService(connection);
		this.service = null;
	}

	public String getDateFormat() throws RemoteException {
		checkConnected();
		return service.getDateFormat();
	}

	public String getTimeFormat() throws RemoteException {
		checkConnected();
		return service.getTimeFormat();
	}

	public int getViewColor() throws NumberFormatException, RemoteException {
		checkConnected();
		return service.getViewColor();
	}

	public int getLocationX() throws RemoteException {
		checkConnected();
		return service.getLocationX();
	}

	public int getLocationY() throws RemoteException {
		checkConnected();
		return service.getLocationY();
	}

	public float getWaterMarkAlpha() throws NumberFormatException, RemoteException {
		checkConnected();
		return service.getWaterMarkAlpha();
	}

	public int getWaterMarkColor() throws RemoteException {
		checkConnected();
		return service.getWaterMarkColor();
	}

	public String getWaterMarkDescriptionContent() throws RemoteException {
		checkConnected();
		return service.getWaterMarDescriptionContent();
	}

	public String getWaterMarkLogoContent() throws RemoteException {
		checkConnected();
		return service.getWaterMarkLogoContent();
	}

	/**
	 * The parameter is named service, so the null checks below test the callback passed in, not
	 * the bound service field; errors reach onError only when a callback was given. onConnected
	 * arrives later through NetWorkServiceConnection, not from this method.
	 */
	public void connect(ConnectionCallback service) {
		this.callback = service;
		try {
			// Binds by action string only. A false return from bindService is reported as an error.
			if (!context.bindService(new Intent("com.dralero.frame.networkcontroller"), connection,
					Context.BIND_AUTO_CREATE)) {
				if (service != null) {
					callback.onError(new IllegalStateException("network controller service not found"));
				}
			}
		} catch (Exception e) {
			// Exceptions from bindService, such as a SecurityException, go to the callback instead
			// of being thrown to the caller.
			if (service != null) {
				callback.onError(e);
			}
		}
	}

	public boolean isClockViewEnable() throws RemoteException {
		checkConnected();
		return service.isClockViewEnbale();
	}

	public boolean isDateEnable() throws RemoteException {
		checkConnected();
		return service.isDateEnabel();
	}

	public boolean isEthViewEnable() throws RemoteException {
		checkConnected();
		return service.isEthViewEnable();
	}

	public boolean isNetworkViewEnable() throws RemoteException {
		checkConnected();
		return service.isNetworkViewEnable();
	}

	public boolean isSignalViewEnable() throws RemoteException {
		checkConnected();
		return service.isSignalViewEnable();
	}

	public boolean isWaterMarkOn() throws RemoteException {
		checkConnected();
		return service.isWaterMarkOn();
	}

	public boolean isWifiViewEnable() throws RemoteException {
		checkConnected();
		return service.isWifiViewEnable();
	}

	/**
	 * 将网络服务恢复初始默认状态
	 */
	public void restore() throws RemoteException {
		// checkConnected throws when nothing is bound, so the null check below only guards against
		// a disconnect happening in between.
		checkConnected();
		if (service != null){
			service.restore();
		}
	}

	/**
	 * Like the other setters without checkConnected, this is a no-op when not connected.
	 */
	public void setClockViewEnable(boolean flag) throws RemoteException {
		if (service != null){
			service.setClockViewEnable(flag);
		}
	}

	public void setDateEnable(boolean flag) throws RemoteException {
		if (service != null){
			service.setDateEnable(flag);
		}
	}

	public void setDateFormat(String dateFormat) throws RemoteException {
		checkConnected();
		if (service != null){
			service.setDateFormat(dateFormat);
		}
	}

}
