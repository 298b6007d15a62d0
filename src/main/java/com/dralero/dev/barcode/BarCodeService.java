/*
 * Client-side singleton for the barcode device service. The inherited base class delivers the
 * binder to onBinderReady, which stores it as a BarCodeInterface, either the local object or a
 * proxy. stop and scan then forward to that interface, so both expect onBinderReady to have run.
 * scan converts the returned code into a DeviceException and hands back only the data bytes.
 */
package com.dralero.dev.barcode;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceService;
import com.dralero.dev.base.ServiceInfo2;
import com.dralero.dev.error.DeviceErrorUtil;
import com.dralero.dev.error.DeviceException;

@ServiceInfo2(bName="dralero_device_bardcode",
        sName="DeviceBarCodeService")
public class BarCodeService extends DeviceService{

    private static BarCodeService instance;
    private BarCodeInterface barCode;

    private BarCodeService(Context context) throws Exception {
        super(context);
    }

    /**
     * Creates the instance lazily. If construction throws, the stack trace is printed and null is
     * returned, and the next call tries again.
     */
    public static BarCodeService getInstance(Context context) {
        if(instance == null) {
            try {
                instance = new BarCodeService(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    @Override
    protected void onBinderReady(IBinder obj) {
        barCode = BarCodeServiceStub.asInterface(obj);

    }

    public void stop() {
        try {
            barCode.stop();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public byte[] scan() throws DeviceException {
        try {
            // The result can be null when the remote side had no result to send.
            BinderRet ret = barCode.scan();
            if (ret == null) {
                return null;
            }
            // Error codes throw here before the data is read.
            DeviceErrorUtil.throwIfError(ret.getCode());
            return ret.getData();
        } catch (RemoteException e) {
            // A failed remote call returns null, like an empty result, so callers cannot tell the
            // two apart.
            return null;
        }
    }


}
