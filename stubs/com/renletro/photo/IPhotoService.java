// part C stand-in for the WeiPOS terminal's camera service interface (an AIDL interface of the device's system service; not served).
package com.renletro.photo;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPhotoService extends IInterface {

    void setCallback(PhotoCallbackStub callback) throws RemoteException;
}
