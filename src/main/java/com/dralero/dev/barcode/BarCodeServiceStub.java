/*
 * Server-side base for the barcode binder interface; subclasses implement scan and stop.
 * asInterface is the client entry point: it returns the local object when the binder lives in the
 * same process, and otherwise wraps it in a proxy. onTransact decodes each incoming code, checks
 * the interface token, runs the method and writes the reply in the layout the proxy reads. The
 * transaction codes and the descriptor must stay identical on both sides.
 */
package com.dralero.dev.barcode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public abstract class BarCodeServiceStub extends Binder implements BarCodeInterface {

     /**
      * Codes start at the first user transaction value, scan first and stop second. Renumbering
      * them breaks older clients.
      */
     static final int TRANSACTION_scan = IBinder.FIRST_CALL_TRANSACTION;
     static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION+1;

     private static final String DESCRIPTOR = "com.dralero.dev.barcode.IBarCode";

     public BarCodeServiceStub() {
          // Registering the descriptor lets queryLocalInterface return this object for in-process
          // callers.
          this.attachInterface(this, DESCRIPTOR);
     }

     @Override
     public IBinder asBinder() {
          return this;
     }

     public static BarCodeInterface asInterface(IBinder b) {
          if(b  == null) {
               return null;
          }

          // A non-null match means caller and service share a process, so calls skip parceling.
          IInterface iIn = b.queryLocalInterface(DESCRIPTOR);
          if(iIn != null && iIn instanceof BarCodeInterface) {
               return (BarCodeInterface) iIn;
          }
          else {
               return new BarCodeServiceProxy(b);
          }

     }

     @Override
     public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
          switch (code) {
               case IBinder.INTERFACE_TRANSACTION:
                    // Answers the standard descriptor query without calling any method.
                    reply.writeString(DESCRIPTOR);
                    return true;
               case TRANSACTION_scan:
                    data.enforceInterface(DESCRIPTOR);
                    BinderRet ret = scan();
                    reply.writeNoException();
                    if(ret != null) {
                         reply.writeInt(1);
                         // The flag value 1 is passed to writeToParcel as its write flags.
                         ret.writeToParcel(reply, 1);
                    }
                    else {
                         reply.writeInt(0);
                    }
                    return true;
               case TRANSACTION_stop:
                    data.enforceInterface(DESCRIPTOR);
                    stop();
                    reply.writeNoException();
                    return true;
          }
          // Codes not handled above go to the framework's default handling.
          return super.onTransact(code, data, reply, flags);
     }
}
