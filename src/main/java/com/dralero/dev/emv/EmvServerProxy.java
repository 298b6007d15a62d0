/*
 * Client-side proxy for EmvServer over a remote binder. Each of the three getters writes the
 * interface token and sends its transaction code from EmvServerStub. It then rethrows any remote
 * exception through readException and reads back one strong binder.
 */
package com.dralero.dev.emv;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * <pre>
 * 简要说明: 该代理类的定义，使得{@link com.dralero.dev.emv.EmvServer EmvServer}完成了Binder通讯中Service通讯模块的代理功能部分。
 * 通过该代理，{@link com.dralero.dev.emv.EmvServer EmvServer}便拥有了与远程service通讯的能力。{@link com.dralero.dev.emv.EmvServer EmvServer}
 * 本来是一个接口，跨进程时在{@link com.dralero.dev.emv.EmvDevice EmvDevice}的onBinderReady中被实例化为{@link com.dralero.dev.emv.EmvServerProxy EmvServerProxy}。
 * </pre>
 * @see com.dralero.dev.emv.EmvDevice
 * @see com.dralero.dev.emv.EmvServer
 * @see com.dralero.dev.emv.EmvServerStub
 */
class EmvServerProxy implements EmvServer {

    private IBinder remote;

    EmvServerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder getCardService() throws RemoteException {
        IBinder result = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must equal the stub's DESCRIPTOR, or enforceInterface on the server side
            // rejects the call.
            data.writeInterfaceToken(getInterfaceDescriptor());
            remote.transact(EmvServerStub.TRANSACTION_getCardService, data, reply, 0);
            // Reading the exception header first keeps the reply position aligned with what
            // onTransact wrote, and it rethrows any failure the server reported.
            reply.readException();
            result = reply.readStrongBinder();
        } finally {
            // Both parcels are recycled even when transact or readException throws, which returns
            // them to the Parcel pool.
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public IBinder asBinder() {
        // Returns the wrapped remote binder, the same one that asInterface was given.
        return remote;
    }

    @Override
    public IBinder getCoreService() throws RemoteException {
        IBinder result = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(getInterfaceDescriptor());
            remote.transact(EmvServerStub.TRANSACTION_getCoreService, data, reply, 0);
            reply.readException();
            result = reply.readStrongBinder();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public IBinder getTerminalService() throws RemoteException {
        IBinder result = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(getInterfaceDescriptor());
            remote.transact(EmvServerStub.TRANSACTION_getTerminalService, data, reply, 0);
            reply.readException();
            result = reply.readStrongBinder();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Must stay identical to EmvServerStub.DESCRIPTOR.
     */
    public String getInterfaceDescriptor() {
        return "com.dralero.dev.emv.IEmvServer";
    }

}
