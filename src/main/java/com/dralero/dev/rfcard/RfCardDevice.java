/*
 * Singleton client for the RF card service, bound through the same binder and service names as
 * RfCardManager. Once onBinderReady stores the IRFCard interface, each public method makes one
 * service call. It passes the returned status code to DeviceErrorUtil.throwIfError, then returns
 * the call's data, the code itself, or a flag. A RemoteException is never rethrown: it becomes
 * null for byte-array results, 0 for numeric ones and false for booleans.
 */
package com.dralero.dev.rfcard;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.base.DeviceService;
import com.dralero.dev.base.ServiceInfo2;
import com.dralero.dev.error.DeviceErrorUtil;
import com.dralero.dev.error.DeviceException;

@ServiceInfo2(bName="dralero_device_rfcard", sName="DeviceRFCardService")
public class RfCardDevice extends DeviceService {
    private static RfCardDevice instance;
    private IRFCard service;

    private RfCardDevice(Context context) throws Exception {
        super(context);
    }

    /**
     * Creates the instance on first use; if the constructor throws, the stack trace is printed,
     * null is returned and the next call tries again.
     */
    public static RfCardDevice getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new RfCardDevice(context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return instance;
    }

    @Override
    protected void onBinderReady(IBinder binder) {
        // Every method below calls through this field, which stays null until a binder arrives.
        this.service = RFCardStub.asInterface(binder);
    }

    public byte[] transceive(byte[] capdu) throws DeviceException {
        try {
            BinderRet binderRet = this.service.transceive(capdu);
            DeviceErrorUtil.throwIfError(binderRet.getCode());
            return binderRet.getData();
        } catch (RemoteException ex) {
            return null;
        }
    }

    /**
     * The returned bytes are the data of the service's readUid call.
     */
    public byte[] getAtr() throws DeviceException {
        try {
            BinderRet binderRet = this.service.readUid();
            DeviceErrorUtil.throwIfError(binderRet.getCode());
            return binderRet.getData();
        } catch (RemoteException ex) {
            return null;
        }
    }

    /**
     * The service's value is both the status checked above and the result; the cast keeps its low
     * 8 bits, so 200 would come back as -56.
     */
    public byte getCardType() throws DeviceException {
        try {
            int code = this.service.getType();
            DeviceErrorUtil.throwIfError(code);
            return (byte) code;
        } catch (RemoteException ex) {
            return 0;
        }
    }

    /**
     * Presence is inferred from getStatus passing the status check; false only means the binder
     * call itself failed.
     */
    public boolean isPresent() throws DeviceException {
        try {
            DeviceErrorUtil.throwIfError(this.service.getStatus());
            return true;
        } catch (RemoteException ex) {
            return false;
        }
    }

    public byte[] transceiveSecure(byte[] capdu) throws DeviceException {
        try {
            BinderRet binderRet = this.service.transceiveRaw(capdu);
            DeviceErrorUtil.throwIfError(binderRet.getCode());
            return binderRet.getData();
        } catch (RemoteException ex) {
            return null;
        }
    }

    public byte[] transceiveExt(byte[] capdu) throws DeviceException {
        try {
            BinderRet binderRet = this.service.transceiveWithKey(capdu);
            DeviceErrorUtil.throwIfError(binderRet.getCode());
            return binderRet.getData();
        } catch (RemoteException ex) {
            return null;
        }
    }

    /**
     * Sends the bytes through the service's verify call, the same call RfCardManager.sendRaw uses.
     */
    public boolean writeRaw(byte[] apdu) throws DeviceException {
        try {
            DeviceErrorUtil.throwIfError(this.service.verify(apdu));
            return true;
        } catch (RemoteException ex) {
            return false;
        }
    }

    public byte[] resetCard() throws DeviceException {
        try {
            BinderRet binderRet = this.service.reset();
            DeviceErrorUtil.throwIfError(binderRet.getCode());
            return binderRet.getData();
        } catch (RemoteException ex) {
            return null;
        }
    }

    public boolean sendCommand(byte[] capdu) throws DeviceException {
        try {
            DeviceErrorUtil.throwIfError(this.service.write(capdu));
            return true;
        } catch (RemoteException ex) {
            return false;
        }
    }

    /**
     * As with getCardType, the checked status code is itself the returned state.
     */
    public int getState() throws DeviceException {
        try {
            int code = this.service.getCardState();
            DeviceErrorUtil.throwIfError(code);
            return code;
        } catch (RemoteException ex) {
            return 0;
        }
    }
}
