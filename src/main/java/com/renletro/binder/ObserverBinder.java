/*
 * Receives event transactions from the service and fans each one out to the observers registered
 * under the event code at the start of the parcel. Observers are held in a SparseArray of lists
 * keyed by getKey, and every access locks that array, so registration, dispatch, detach and fire
 * do not interleave. During dispatch the calling pid is stored in the CallerTracker for this
 * thread and cleared in finally. The force-quit code instead hands control to the tracker, which
 * detaches and clears everything.
 */
package com.renletro.binder;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.renletro.dispatch.ParcelObserver;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class ObserverBinder extends Binder {

    /**
     * Maps an event key to a LinkedList of distinct observers; a key is removed once unregister
     * empties its list.
     */
    private SparseArray observers = new SparseArray();

    private CallerTracker callerTracker = null;

    private static final int FORCE_QUIT=256;

    @Override
	protected boolean onTransact(int transactCode, Parcel data, Parcel reply, int flags)
			throws RemoteException {

        // Force-quit returns right after the tracker handles it, without reading an event code or
        // setting a pid.
        if(transactCode == FORCE_QUIT){
            if(callerTracker != null){
                callerTracker.forceQuit();
                return super.onTransact(transactCode, data, reply, flags);
            }
        }

        int pid = Binder.getCallingPid();
        Log.i("ObsserverBinder","------------------RECEIVED----------- ["+transactCode+ "] callingPid="+pid);
        try{

            callerTracker.setCallingPid(pid);


            synchronized (observers){

                // 第一个int是事件码,其后为转交给观察者的事件数据
                int code = data.readInt();
                Log.i("ObserverCode","code["+code +"]");
                List l = (List) observers.get(code);
                if ((l != null) && !l.isEmpty()) {
                    Log.i("ObsserverBinder","------------------LISTENER IS OK--------------");
                    Iterator iter = l.iterator();
                    while (iter.hasNext()) {
                        ParcelObserver o = (ParcelObserver) iter.next();
                        if (o != null) {
                            // Each observer gets its own copy of the bytes after the event code,
                            // rewound to 0, because ParcelTask recycles it after handling; e.g. a
                            // 20-byte parcel read to position 4 gives each copy 16 bytes.
                            Parcel p2 = Parcel.obtain();
                            p2.appendFrom(data, data.dataPosition(),
                                    data.dataSize() - data.dataPosition());
                            p2.setDataPosition(0);
                            o.postParcel(p2);
                        }
                    }
                    Log.i("ObsserverBinder","------------------LISTENER done--------------");

                } else {
                    Log.i("ObsserverBinder","------------------LISTENER IS null--------------");
                }
                return super.onTransact(transactCode, data, reply, flags);
            }
        }finally {

            callerTracker.clearCallingPid();
        }
	}

	/**
	 * Calls fire on every observer, which posts onFire through that observer's dispatch path, then
	 * drops all lists without calling onDetach.
	 */
	public void fireAllAndClear() {
		synchronized (observers) {
			for (int i = 0, size = observers.size(); i < size; i++) {
				Iterator itrer = ((LinkedList) observers.valueAt(i)).iterator();
				while (itrer.hasNext()) {
					ParcelObserver o = (ParcelObserver) (itrer.next());
					if (o != null) {
						o.fire();
					}
				}
			}
			observers.clear();
		}
	}

	/**
	 * Duplicates are checked within the key's list, so an observer appears at most once per key.
	 */
	public void register(ParcelObserver observer) {
		synchronized (observers) {
			LinkedList<ParcelObserver> l = (LinkedList) observers
					.get(observer.getKey());
			if (l == null) {
				l = new LinkedList<ParcelObserver>();
				observers.put(observer.getKey(), l);
			} else if (l.contains(observer)) {
				return;
			}

			l.add(observer);
		}
	}

    public void setCallerTracker(CallerTracker callerTracker) {
        this.callerTracker = callerTracker;
    }

    /**
     * Unlike fireAllAndClear, calls onDetach on each observer synchronously, under the lock.
     */
    public void detachAll() {
		synchronized (observers) {
			for (int i = 0, size = observers.size(); i < size; i++) {
				Iterator itrer = ((LinkedList) observers.valueAt(i)).iterator();
				while (itrer.hasNext()) {
					ParcelObserver o = (ParcelObserver) (itrer.next());
					if (o != null) {
						o.onDetach();
					}
				}
			}
			observers.clear();
		}
	}

	/**
	 * Missing key means nothing to do; otherwise onDetach runs whether or not the observer was in
	 * the list.
	 */
	public void unregister(ParcelObserver observer) {
		synchronized (observers) {
			LinkedList<ParcelObserver> l = (LinkedList) observers
					.get(observer.getKey());
			if (l == null) {
				return;
			}
			l.remove(observer);
			observer.onDetach();
			if (l.isEmpty()) {
				observers.remove(observer.getKey());
			}
		}
	}
}
