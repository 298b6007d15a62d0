// part C stand-in for the stub of the WeiPOS terminal's camera service (the device's service, not served; this terminal
// stand-in does not offer it, so the wrapper reports the capability as unsupported).
package com.renletro.photo;

import android.os.Binder;
import android.os.IBinder;

public abstract class PhotoServiceStub extends Binder implements IPhotoService {

    public static IPhotoService asInterface(IBinder binder) {
        return binder instanceof IPhotoService ? (IPhotoService) binder : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
