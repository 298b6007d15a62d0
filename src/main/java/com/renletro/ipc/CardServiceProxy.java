/*
 * Client-side proxy for the card service. getCardMap writes the interface token and sends
 * transaction code 1 across the binder. It then rethrows any exception recorded in the reply and
 * reads a map using this class's loader.
 */
package com.renletro.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

class CardServiceProxy implements CardService{

	 private IBinder mRemote;
	    
	 CardServiceProxy(IBinder remote) {
	      mRemote = remote;
	  }
		
	
	@Override
	public Map getCardMap() throws RemoteException {
		 Parcel _data = Parcel.obtain();
	     Parcel _reply = Parcel.obtain();
	     Map _result;
	     try {
	          // This token must match the descriptor that the stub enforces.
	          _data.writeInterfaceToken("com.esaleb.sunrise.startserviceapp_1.IPerson");
	          mRemote.transact(1, _data, _reply, 0);
	          // This call must come before reading data, because the stub writes the exception
	          // header ahead of the map.
	          _reply.readException();
	            ClassLoader cl = this.getClass().getClassLoader();
	            _result = _reply.readHashMap(cl);
	        } finally {
	            _reply.recycle();
	            _data.recycle();
	       }
	     return _result;
	}


	@Override
	public IBinder asBinder() {
		return mRemote;
	}
}
