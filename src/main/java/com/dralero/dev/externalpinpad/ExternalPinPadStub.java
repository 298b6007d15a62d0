/*
 * Server-side dispatch for ExternalPinPad. A concrete subclass supplies the operations, and
 * onTransact turns each incoming transaction code into a call on them. For each code it checks the
 * interface token, reads arguments in the order ExternalPinPadProxy wrote them, calls the matching
 * method, then writes an empty exception header and any result. asInterface gives clients either
 * this object directly, when it lives in their process, or a proxy over a remote binder. Codes not
 * handled here go to Binder's default handling.
 */
package com.dralero.dev.externalpinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ExternalPinPadStub extends Binder implements ExternalPinPad{

    /**
     * Interface token shared with ExternalPinPadProxy. attachInterface and enforceInterface both
     * use it, so it must match the string the proxy writes.
     */
    private static final String DESCRIPTOR = "com.dralero.dev.externalpinpad.IExternalPinPadOld";

    /**
     * Each code must equal the number the proxy passes to transact for the same method. The
     * numbering is the wire contract, not a required call order.
     */
    static final int TRANSACTION_open = 1;
    static final int TRANSACTION_close = 2;
    static final int TRANSACTION_reset = 3;
    static final int TRANSACTION_startPinEntry = 4;
    static final int TRANSACTION_cancel = 5;
    static final int TRANSACTION_getVersion = 6;
    static final int TRANSACTION_checkKeyData = 7;
    static final int TRANSACTION_verify = 8;
    static final int TRANSACTION_encryptData = 9;
    static final int TRANSACTION_getResult = 10;
    static final int TRANSACTION_calcMac = 11;
    static final int TRANSACTION_verifyMac = 12;
    static final int TRANSACTION_loadKey = 13;
    static final int TRANSACTION_startMac = 14;
    static final int TRANSACTION_injectKey = 15;
    static final int TRANSACTION_downloadKey = 16;
    static final int TRANSACTION_getPinBlock = 17;
    static final int TRANSACTION_startDisplay = 18;

    public ExternalPinPadStub() {
        // Registering the descriptor lets queryLocalInterface return this object for in-process
        // callers, so asInterface skips marshalling for them.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null. A binder whose registered local interface is an ExternalPinPad is
     * returned as is. Any other binder is wrapped in a new ExternalPinPadProxy, so each such call
     * creates a fresh proxy.
     */
    public static ExternalPinPad asInterface(IBinder iBinder) {
        if (iBinder == null){
            return null;
        }else{
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return iInterface != null && iInterface instanceof ExternalPinPad?(ExternalPinPad)iInterface:new ExternalPinPadProxy(iBinder);
        }
    }

    @Override
    public IBinder asBinder() {
        // The stub is its own binder, so handing it to another process exposes this object.
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // INTERFACE_TRANSACTION skips the switch and is answered after it with the descriptor.
        if(code != INTERFACE_TRANSACTION) {
            // These holders are shared across cases. Each onTransact call starts them at null, so
            // a case that never sets one passes null on.
            PinInfo pinInfo = null;
            MacInfo macInfo = null;
            byte[] bytes = null;
            switch(code) {
                case TRANSACTION_open:
                {
                    // enforceInterface reads the token the proxy wrote and throws if it differs,
                    // so it must run before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    boolean openState = this.open();
                    reply.writeNoException();
                    // The boolean goes back as 1 or 0 for the proxy's nonzero test.
                    reply.writeInt(openState ? 1:0);
                    return true;
                }
                case TRANSACTION_close:
                {
                    boolean closeState;
                    data.enforceInterface(DESCRIPTOR);
                    closeState = this.close();
                    reply.writeNoException();
                    reply.writeInt(closeState ? 1:0);
                    return true;
                }
                case TRANSACTION_reset:
                {
                    boolean resetState;
                    data.enforceInterface(DESCRIPTOR);
                    resetState = this.reset();
                    reply.writeNoException();
                    reply.writeInt(resetState ? 1:0);
                    return true;
                }
                case TRANSACTION_startPinEntry:
                {
                    int hasPinInfo;
                    data.enforceInterface(DESCRIPTOR);
                    boolean enabled = data.readInt() != 0 ? true : false;
                    // The presence int tells whether PinInfo fields follow. When it is 0, pinInfo
                    // stays null and the implementation receives null.
                    hasPinInfo = data.readInt();
                    if(hasPinInfo != 0) {
                        pinInfo = PinInfo.CREATOR.createFromParcel(data);
                    }

                    // The callback binder is read last and wrapped through
                    // PinPadInputPinCallbackStub.asInterface. A null binder yields a null
                    // callback.
                    this.startPinEntry(enabled, pinInfo, PinPadInputPinCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancel:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.cancel();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getVersion:
                {
                    data.enforceInterface(DESCRIPTOR);
                    bytes = this.getVersion();
                    reply.writeNoException();
                    reply.writeByteArray(bytes);
                    return true;
                }
                case TRANSACTION_checkKeyData:
                {
                    boolean bChecked;
                    data.enforceInterface(DESCRIPTOR);
                    bChecked = this.checkKeyData(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(bChecked ? 1:0);
                    return true;
                }
                case TRANSACTION_verify:
                {
                    boolean bValid;
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read inside the call expression. Java evaluates them left to
                    // right, which keeps the int before the array, as the proxy wrote them.
                    bValid = this.verify(data.readInt(),data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(bValid ? 1:0);
                    return true;
                }
                case TRANSACTION_encryptData:
                {
                    byte[] output;
                    data.enforceInterface(DESCRIPTOR);
                    // Left-to-right evaluation reads key, data, the index byte, params and extra
                    // in the proxy's write order.
                    output = this.encryptData(data.createByteArray(), data.createByteArray(), data.readByte(),data.createByteArray(),data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(output);
                    return true;
                }
                case TRANSACTION_getResult:
                {
                    data.enforceInterface(DESCRIPTOR);
                    bytes = this.getResult();
                    reply.writeNoException();
                    reply.writeByteArray(bytes);
                    return true;
                }
                case TRANSACTION_calcMac:
                {
                    data.enforceInterface(DESCRIPTOR);
                    bytes = this.calcMac(data.readByte(),data.readByte(),data.createByteArray(),data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(bytes);
                    return true;
                }
                case TRANSACTION_verifyMac:
                {
                    boolean verifyed;
                    data.enforceInterface(DESCRIPTOR);
                    verifyed = this.verifyMac(data.readInt(), data.createByteArray(),data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(verifyed ? 1:0);
                    return true;
                }
                case TRANSACTION_loadKey:
                {
                    boolean loadState;
                    data.enforceInterface(DESCRIPTOR);
                    loadState = this.loadKey(data.readInt(), data.readInt(),data.readInt(),data.createByteArray(),data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(loadState ? 1:0);
                    return true;
                }
                case TRANSACTION_startMac:
                {
                    int hasMacInfo;
                    data.enforceInterface(DESCRIPTOR);

                    hasMacInfo = data.readInt();
                    if(hasMacInfo != 0) {
                        macInfo = MacInfo.CREATOR.createFromParcel(data);
                    }

                    this.startMac(macInfo, PinPadEncryptDataCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_injectKey:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // injectKey and downloadKey both wrap their callback binder with
                    // PinPadDownloadKeyCallbackStub.asInterface, whose result is the
                    // PinPadEncryptCallback type these methods take.
                    this.injectKey(data.readByte(),data.createByteArray(),data.readByte(),data.readByte(),PinPadDownloadKeyCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_downloadKey:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.downloadKey(data.createByteArray(), data.readByte(), PinPadDownloadKeyCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPinBlock:
                {
                    int nGetlen;
                    int index;
                    data.enforceInterface(DESCRIPTOR);
                    index = data.readInt();
                    int mode = data.readInt();
                    byte flag = data.readByte();
                    byte[] input = data.createByteArray();
                    byte[] extra = data.createByteArray();
                    // The proxy sends output.length here, or -1 for a null buffer.
                    nGetlen = data.readInt();

                    // a negative length means the caller passed no output buffer
                    if (nGetlen >= 0) {
                        // A fresh buffer of the requested size is handed to the implementation to
                        // fill. A length of 8 gives new byte[8], and 0 gives an empty but non-null
                        // array.
                        bytes = new byte[nGetlen];
                    }
                    int nResult = this.getPinBlock(index, mode, flag, input, extra, bytes);
                    reply.writeNoException();
                    reply.writeInt(nResult);
                    // The code goes first, then the buffer (null when a negative length was sent),
                    // matching the proxy's readInt and then readByteArray.
                    reply.writeByteArray(bytes);
                    return true;
                }
                case TRANSACTION_startDisplay:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.startDisplay(data.readString(), data.readString(), PinPadDisplayCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
            }

            // Unknown codes fall to Binder.onTransact, which handles the framework's own codes and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        // Answers the framework's descriptor query with the same token the proxy writes.
        reply.writeString(DESCRIPTOR);
        return true;
    }
}
