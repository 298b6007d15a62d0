/*
 * Server-side base for EmvServer. Subclasses implement the three getters, and onTransact unpacks
 * each incoming transaction code, calls the matching getter and writes its binder back.
 * asInterface is the client entry point: it returns the local object inside the same process and
 * an EmvServerProxy across processes.
 */
package com.dralero.dev.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * <pre>
 * 简要说明: 该类是一个抽象类,继承了{@linkplain android.os.Binder Binder}并实现了接口{@link com.dralero.dev.emv.EmvServer EmvServer}。
 * 跨进程使用时,{@link com.dralero.dev.emv.EmvServer EmvServer}的代理对象位于{@link com.dralero.dev.emv.EmvServerProxy EmvServerProxy}中。
 * </pre>
 * <p>
 * 由于{@link com.dralero.dev.emv.EmvServerStub EmvServerStub}是一个抽象类,不可以被直接创建出来使用,客户端通过
 * {@linkplain com.dralero.dev.emv.EmvDevice#getEmvOperations EmvDevice.getEmvOperations},
 * {@link com.dralero.dev.emv.EmvDevice#getTerminalApi() EmvDevice.getTerminalApi},
 * {@linkplain com.dralero.dev.emv.EmvDevice#getCardApi EmvDevice.getCardApi}间接调用,这三个方法分别返回
 * {@linkplain com.dralero.dev.emv.EmvOperations EmvOperations}, {@linkplain com.dralero.dev.emv.TerminalApi TerminalApi},{@linkplain com.dralero.dev.emv.CardApi CardApi}的实例对象,
 * 这三个对象分别接收getCoreService、getTerminalService、getCardService返回的{@linkplain android.os.IBinder IBinder}对象。
 *
 * @see com.dralero.dev.emv.EmvDevice
 * @see com.dralero.dev.emv.EmvServerProxy
 * @see com.dralero.dev.emv.EmvServer
 */
public abstract class EmvServerStub extends Binder implements EmvServer {

    private static final String DESCRIPTOR = "com.dralero.dev.emv.IEmvServer";

    public EmvServerStub() {
        // Registers this object under DESCRIPTOR so that queryLocalInterface returns it, which
        // lets asInterface skip the proxy within the same process.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * These codes are shared with EmvServerProxy; renumbering them on one side only would route
     * calls to the wrong getter.
     */
    static final int TRANSACTION_getCoreService = IBinder.FIRST_CALL_TRANSACTION + 0;

    static final int TRANSACTION_getCardService = IBinder.FIRST_CALL_TRANSACTION + 1;

    static final int TRANSACTION_getTerminalService = IBinder.FIRST_CALL_TRANSACTION + 2;

    /**
     * 为了创建一个远程接口，通常会在Binder类中有一个asInterface方法用来将服务器端的Binder对象转换为客户端所需要的AIDL接口类型的对象,
     * 在如下就是实现获取{@linkplain com.dralero.dev.emv.EmvServerProxy EmvServerProxy}对象的方法
     * @param obj
     * @return
     */
    public static EmvServer asInterface(IBinder obj) {
        // A null binder yields null rather than a proxy.
        if ((obj == null)) {
            return null;
        }
        // 判断对端的方法是否对本端可见，进程内部调用则返回Binder对象，否则接口Proxy对象返回
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        // A local object that is not an EmvServer falls through to the proxy path.
        if (((iin != null) && (iin instanceof EmvServer))) {
            // 不需要跨进程调用
            return ((EmvServer) iin);
        }
        // 跨进程调用，返回服务器接口对象的Proxy
        return (new EmvServerProxy(obj));
    }

    /**
     * Within its own process, the stub serves as its own binder.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers the framework's descriptor query, which getInterfaceDescriptor on a remote
            // binder relies on.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_getCoreService: {
                // Throws a SecurityException when the caller's token differs from DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                IBinder result = this.getCoreService();
                // Written before the binder because the proxy calls readException before
                // readStrongBinder.
                reply.writeNoException();
                // 将对象存储如reply中等下进行获取和进行相关操作
                reply.writeStrongBinder(result);
                return true;
            }
            case TRANSACTION_getCardService: {
                data.enforceInterface(DESCRIPTOR);
                IBinder result = this.getCardService();
                reply.writeNoException();
                reply.writeStrongBinder(result);
                return true;
            }
            case TRANSACTION_getTerminalService: {
                data.enforceInterface(DESCRIPTOR);
                IBinder result = this.getTerminalService();
                reply.writeNoException();
                reply.writeStrongBinder(result);
                return true;
            }
        }
        // Any other code goes to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
