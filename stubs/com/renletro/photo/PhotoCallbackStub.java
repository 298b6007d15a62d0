// part C stand-in for the WeiPOS terminal's photo callback stub (AIDL callback of the device's system service; not served).
package com.renletro.photo;

import android.os.RemoteException;

public abstract class PhotoCallbackStub {

    public abstract void onPhotoResult(int result, String filePath) throws RemoteException;
}
