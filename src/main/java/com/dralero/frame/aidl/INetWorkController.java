package com.dralero.frame.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderCodec;

/**
 * The network controller service: the status-bar views (clock, date, network, wifi, signal,
 * ethernet), their colours and place, and the watermark. Bound by NetWorkControllerClient.
 */
public interface INetWorkController extends IInterface {
    void setDigitalClockColor(int color) throws RemoteException;
    void setEthViewEnable(boolean flag) throws RemoteException;
    void setLocation(int topMargin, int leftTopMargin) throws RemoteException;
    void setNetworkViewEnable(boolean flag) throws RemoteException;
    void setSignalViewEnable(boolean flag) throws RemoteException;
    void setTimeFormat(String timeFormat) throws RemoteException;
    void setViewColor(int color) throws RemoteException;
    void setWaterMarkAlpha(float alpha) throws RemoteException;
    void setWaterMarkColor(int aRGB) throws RemoteException;
    void setWaterMarkDescriptionContent(String description) throws RemoteException;
    void setWaterMarkLogoContent(String format) throws RemoteException;
    void setWifiMobileCoexsit(boolean flag) throws RemoteException;
    void setWifiViewEnable(boolean flag) throws RemoteException;
    boolean canWifiMobileCoexsit() throws RemoteException;
    String getDateFormat() throws RemoteException;
    String getTimeFormat() throws RemoteException;
    int getViewColor() throws RemoteException;
    int getLocationX() throws RemoteException;
    int getLocationY() throws RemoteException;
    float getWaterMarkAlpha() throws RemoteException;
    int getWaterMarkColor() throws RemoteException;
    String getWaterMarDescriptionContent() throws RemoteException;
    String getWaterMarkLogoContent() throws RemoteException;
    boolean isClockViewEnbale() throws RemoteException;
    boolean isDateEnabel() throws RemoteException;
    boolean isEthViewEnable() throws RemoteException;
    boolean isNetworkViewEnable() throws RemoteException;
    boolean isSignalViewEnable() throws RemoteException;
    boolean isWaterMarkOn() throws RemoteException;
    boolean isWifiViewEnable() throws RemoteException;
    void restore() throws RemoteException;
    void setClockViewEnable(boolean flag) throws RemoteException;
    void setDateEnable(boolean flag) throws RemoteException;
    void setDateFormat(String dateFormat) throws RemoteException;

    /**
     * Receiving side. Calls are marshalled by BinderCodec under the descriptor
     * INetWorkController's class name; asInterface gives the local object or a proxy.
     */
    abstract class Stub extends Binder implements INetWorkController {
        public Stub() {
            this.attachInterface(this, INetWorkController.class.getName());
        }

        public static INetWorkController asInterface(IBinder obj) {
            return BinderCodec.asInterface(INetWorkController.class, obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return BinderCodec.dispatch(this, INetWorkController.class, code, data, reply)
                    || super.onTransact(code, data, reply, flags);
        }
    }
}
