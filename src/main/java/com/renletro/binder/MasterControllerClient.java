/*
 * Process-wide singleton client that connects the app to a service found by name and sends it
 * commands as Binder transactions. connect or connectWithPermissions registers the shared
 * ObserverBinder and the package name with the master service and records whether caller tracking
 * is enabled. sendWithCallback and sendIntCommand then build a parcel and transact it, either on
 * the cached master binder or, for commands flagged in their high bits, on a freshly looked-up
 * extend binder. The cached binder is linked to a ClientDeathRecipient, which clears it and the
 * connected flag when the service dies.
 */
package com.renletro.binder;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.renletro.dispatch.ParcelObserver;

import exceptions.AccessDeniedException;
import exceptions.CardSession;
import exceptions.CommandFailureException;
import exceptions.FileAccessException;

public class MasterControllerClient implements CallerTracker {

	/**
	 * Created eagerly, so the observer binder exists and is wired to this client before any
	 * connect call.
	 */
	private static MasterControllerClient instance = new MasterControllerClient();

	private MasterControllerClient() {
		observerBinder = new ObserverBinder();
		// Registering this client as tracker lets ObserverBinder report force-quit and calling
		// pids back here.
		observerBinder.setCallerTracker(this);
	}

	public static MasterControllerClient getInstance() {
		return instance;
	}

	/**
	 * true表示已经与MasterCtrlService建立了连接
	 *
	 * @hide
	 */
	boolean connected = false;

	/**
	 * Filled lazily by getRemoteBinder and set back to null after a remote failure or service
	 * death, so the next command looks the service up again.
	 */
	private IBinder remoteBinder = null;
    
	ObserverBinder observerBinder = null;

    /**
     * Set from the second int of the connect reply; when true and the current thread has a
     * recorded caller pid, commands skip the package name header.
     */
    private boolean enabled;

	/**
	 * Taken from the application context on the first connect and kept afterwards.
	 */
	private String packageName = null;
    /**
     * 按线程记录当前Binder调用方的pid
     */
	private ThreadLocal callerPid = new ThreadLocal();

	private IBinder.DeathRecipient deathRecipient = new ClientDeathRecipient(
			this);

	/**
	 * Any lookup failure, including a null result, becomes CommandFailureException, so callers
	 * handle one exception type.
	 */
	private IBinder getMasterBinder() throws CommandFailureException {
		try {
			IBinder binder = ServiceLookup
					.getService("masterCtlService");
			if (binder == null) {
				throw new CommandFailureException();
			}
			return binder;
		} catch (Exception e) {
			throw new CommandFailureException();
		}
	}
	
	/**
	 * Same as getMasterBinder for the extend service; this binder is neither cached nor linked to
	 * death, so each extend command looks it up again.
	 */
	private IBinder getExtendBinder() throws CommandFailureException {
		try {
			IBinder binder = ServiceLookup
					.getService("masterCtlService_extend");
			if (binder == null) {
				throw new CommandFailureException();
			}
			return binder;
		} catch (Exception e) {
			throw new CommandFailureException();
		}
	}

    /**
     * Reached from a force-quit transaction: observers get onDetach, registry ids are dropped and
     * the client is marked disconnected, but unlike disconnect nothing is sent to the service and
     * the cached binder is kept.
     */
    @Override
    public void forceQuit() {
        observerBinder.detachAll();
        ObserverRegistry.clearAll();
        connected = false;
        Log.d("",
                "=============CLIENT FORCE QUIT============");
    }

    @Override
    public void setCallingPid(int pid) {
        // Stored per thread, so only commands sent from the thread that is dispatching an incoming
        // event see the pid.
        callerPid.set(pid);
    }

    @Override
    public void clearCallingPid() {
        callerPid.remove();
    }

    public void sendCommand(int command, Parcel input) throws CommandFailureException {
		sendWithCallback(command, input, null, null);
	}

	public void sendCommandWithReply(int command, Parcel input, Parcel reply)
			throws CommandFailureException {
		sendWithCallback(command, input, reply, null);
	}

	/**
	 * When both reply and callback are given, the reply is copied into a new parcel rewound to 0
	 * and handed to the callback, whose ParcelTask recycles the copy, so the caller's reply stays
	 * usable.
	 */
	public void sendWithCallback(int command, Parcel input, Parcel reply,
			ParcelObserver callback) throws CommandFailureException {

        boolean isExtendCommand;
        boolean supportCallback;
        // The top bit marks an extend command and the next bit asks for the observer binder to be
        // sent; masking strips both, e.g. 0xC0000007 gives command 7 with both flags true,
        // 0x80000007 gives 7 without callback.
        if ((command & 0x80000000) != 0) {
            isExtendCommand = true;
            supportCallback = (command & 0x40000000) != 0;
            /*
             * 不需要的标志点位
             */
            command &= 0x3fffffff;
        } else {
            // Commands without the top bit go to the cached master binder and never carry the
            // observer binder.
            isExtendCommand = supportCallback = false;
        }

        // 已记录调用方pid时只写入命令码
        boolean isCallerTracked = (enabled && hasCallerPid());

		Parcel data = Parcel.obtain();
		try {
			IBinder binder;
            if (isExtendCommand) {
                binder = getExtendBinder();
            } else {
                binder = getRemoteBinder();
            }

            // Without caller tracking the parcel starts with package name, command and, if
            // requested, the observer binder; with it only the command is written, even for
            // callback commands.
            if(!isCallerTracked){
                data.writeString(packageName);
                data.writeInt(command);
                if(supportCallback){
                    data.writeStrongBinder(observerBinder);
                }
            }else{
                data.writeInt(command);
            }

			// Appends input from offset 0 to its full size, whatever its current read position.
			if (input != null) {
				data.appendFrom(input, 0, input.dataSize());
			}
			// Flags 0 make the call synchronous, so reply is filled before it is copied for the
			// callback.
			binder.transact(IBinder.FIRST_CALL_TRANSACTION + 3, data, reply, 0);
			if (callback != null && reply != null) {
				Parcel reply2 = Parcel.obtain();
				reply2.appendFrom(reply, 0, reply.dataSize());
				reply2.setDataPosition(0);

				callback.postParcel(reply2);
			}
		} catch (SecurityException se) {
			throw new CommandFailureException("no permission!");
		} catch (RemoteException e) {
			Log.e("ERROR", "master controller service down !");
            // Only the master binder is cached, so only its cache is dropped here.
            if(!isExtendCommand)
			    clearRemoteBinder();
			throw new CommandFailureException();
		} finally {
			if (data != null) {
				data.recycle();
			}
		}
	}

	public void addObserver(ParcelObserver observer) {
		observerBinder.register(observer);
	}

	/**
	 * Returns false without contacting the service when already connected or host is null. The
	 * reply's first int selects an error (1 access denied, 2 file access, 3 card session); any
	 * other value is success and the second int sets enabled.
	 */
	public synchronized boolean connect(Context host) throws CardSession,
			AccessDeniedException, FileAccessException, CommandFailureException {
		if (connected || host == null) {
			return false;
		}
		Context context = host.getApplicationContext();
		// Later connects with another context keep the name from the first one.
		if (packageName == null) {
			packageName = context.getPackageName();
		}
		Parcel data = Parcel.obtain();
		// Sending the observer binder lets the service deliver events to
		// ObserverBinder.onTransact.
		data.writeStrongBinder(observerBinder);
		data.writeString(packageName);

		Parcel reply = Parcel.obtain();
		try {
			IBinder binder = getMasterBinder();
			binder.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, reply, 0);
			int result = reply.readInt();
			// On these throws the finally block still recycles both parcels and connected stays
			// false.
			if (result == 1) {
				throw new AccessDeniedException();
			} else if (result == 2) {
				throw new FileAccessException();
			} else if (result == 3) {
				throw new CardSession();
			}
            enabled = reply.readInt() == 1;
		} catch (RemoteException e) {
			throw new CommandFailureException();
		} finally {
			data.recycle();
			reply.recycle();
		}

		connected = true;
		return true;
	}

	/**
	 * Same handshake as connect on another transaction code, with the permission count and each
	 * permission string written after the package name.
	 */
	public synchronized boolean connectWithPermissions(Context host,
			String[] perms) throws CardSession, AccessDeniedException,
			FileAccessException, CommandFailureException {
		if (connected || host == null) {
			return false;
		}
		Context context = host.getApplicationContext();
		if (packageName == null) {
			packageName = context.getPackageName();
		}
		Parcel data = Parcel.obtain();
		data.writeStrongBinder(observerBinder);
		data.writeString(packageName);
		data.writeInt(perms.length);
		for (int i = 0; i < perms.length; i++) {
			data.writeString(perms[i]);
		}

		Parcel reply = Parcel.obtain();
		try {
			IBinder binder = getMasterBinder();
            binder.transact(IBinder.FIRST_CALL_TRANSACTION + 6, data, reply, 0);
			int result = reply.readInt();
			if (result == 1) {
				throw new AccessDeniedException();
			} else if (result == 2) {
				throw new FileAccessException();
			} else if (result == 3) {
				throw new CardSession();
			}
            enabled = reply.readInt() == 1;
		} catch (RemoteException e) {
			throw new CommandFailureException();
		} finally {
			data.recycle();
			reply.recycle();
		}

		connected = true;
		return true;
	}

	/**
	 * Always uses the master binder and always writes the package name header, whatever the caller
	 * tracking state; the reply is not read.
	 */
	public void sendIntCommand(int command) throws CommandFailureException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			IBinder binder = getRemoteBinder();
			data.writeString(packageName);
			data.writeInt(command);
			binder.transact(IBinder.FIRST_CALL_TRANSACTION + 4, data, reply, 0);
		} catch (SecurityException se) {
			throw new CommandFailureException("no permission !");
		} catch (RemoteException e) {
			Log.e("ERROR", "master controller service down !");
			clearRemoteBinder();
			throw new CommandFailureException();
		} finally {
			data.recycle();
			reply.recycle();
		}
	}

	/**
	 * The observer gets onDetach even if it was absent, as long as its key has a list.
	 */
	public void removeObserver(ParcelObserver observer) {
		observerBinder.unregister(observer);
	}

	/**
	 * Local state is torn down before the service is told, so even when the lookup or transaction
	 * fails and false is returned, the client is already disconnected with its observers detached.
	 */
	public synchronized boolean disconnect() {
		if (!connected) {
			return false;
		}
		observerBinder.detachAll();
		ObserverRegistry.clearAll();
		connected = false;
		Parcel data = Parcel.obtain();
		data.writeString(packageName);

		Parcel reply = Parcel.obtain();
		try {
			// Looks up the master service anew instead of using the cached binder.
			IBinder binder = getMasterBinder();
			binder.transact(IBinder.FIRST_CALL_TRANSACTION + 2, data, reply, 0);
		} catch (RemoteException | CommandFailureException e) {
			return false;
		} finally {
			data.recycle();
			reply.recycle();
		}
		return true;
	}

	synchronized void clearRemoteBinder() {
		remoteBinder = null;
	}

	/**
	 * Synchronized together with clearRemoteBinder, so a lookup and a clear from the death
	 * recipient do not interleave; the death link is made once per fetched binder.
	 */
	synchronized IBinder getRemoteBinder() throws CommandFailureException,
			RemoteException {

		if (remoteBinder == null) {
			remoteBinder = getMasterBinder();
			remoteBinder.linkToDeath(deathRecipient, 0);
		}
		return remoteBinder;
	}

    /**
     * True only between setCallingPid and clearCallingPid on the current thread, that is, while
     * ObserverBinder is dispatching an event on it.
     */
    public boolean hasCallerPid(){
        Integer callingPid = (Integer)callerPid.get();
        return callingPid != null;
    }

}
