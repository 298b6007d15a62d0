/*
 * Service-side base for the card service. Subclasses implement getCardMap, and onTransact turns
 * code 1 into that call, writing a no-exception header followed by the map. asInterface returns
 * the local object when queryLocalInterface yields a CardService, and otherwise wraps the binder
 * in CardServiceProxy.
 */
package com.renletro.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public abstract class  CardServiceStub  extends Binder implements CardService{
	public static CardService asInterface(IBinder obj){
		// A null binder gives null rather than a proxy.
		if (obj == null) {
			return null;
		}
		IInterface iface = obj.queryLocalInterface("com.esaleb.sunrise.startserviceapp_1.IPerson");
		if (iface != null && iface instanceof CardService) {
			return (CardService)iface;
		}
		return new CardServiceProxy(obj);
	}

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // Answers a descriptor query with the same string the proxy writes as its token.
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.esaleb.sunrise.startserviceapp_1.IPerson");
                return true;
            }

            // getCardMap
            case 1: {
                // Rejects a parcel whose interface token differs before the service method runs.
                data.enforceInterface("com.esaleb.sunrise.startserviceapp_1.IPerson");
                Map map = this.getCardMap();
                // The no-exception header must precede the map, because the proxy calls
                // readException before readHashMap.
                reply.writeNoException();
                reply.writeMap(map);
                return true;
            }
        }
        // Any other code goes to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
