/*
 * Base for event receivers: subclasses supply a key and handlers, and every callback goes through
 * post, which runs it inline, hands it to a DispatcherDelegate, or posts it to a Handler on the
 * observer's looper.
 */
package com.renletro.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.renletro.util.DispatcherDelegate;

public abstract class ParcelObserver {

	private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean inline;


    private DispatcherDelegate executor = null;

	private Handler handler = null;

	public ParcelObserver() {
		this(Looper.getMainLooper());
	}

	/**
	 * Observers on the main looper share one static main-thread Handler; any other looper gets its
	 * own Handler.
	 */
	public ParcelObserver(Looper looper) {
		if (looper != Looper.getMainLooper()) {
			handler = new Handler(looper);
		}
	}

	public abstract int getKey();

	/**
	 * {@link #fire()}投递后会调用到此
     *
	 * @hide
     *
	 */
	public abstract void onFire();

	/**
	 * 从{@link com.renletro.binder.ObserverBinder}的Observer队列中移除的时候调用
     *
	 * @hide
     *
	 */
	public void onDetach() {
	}

	/**
	 * Posts {@link #onFire()} to the executor or handler of this observer.
	 */
	public final void fire() {
		post(new NotifyTask(this));
	}

	/**
	 * @hide
     */
	protected abstract void handleParcel(Parcel parcel);

	/**
	 * Picks the first that applies: inline run, then executor, then handler.
	 */
	protected final void post(Runnable runnable) {
        if (inline) {
            runnable.run();
            return;
        }
		if (getExecutor() != null) {
			getExecutor().dispatch(runnable);
		} else {
			getHandler().post(runnable);
		}
	}

	public final void postParcel(Parcel parcel) {
		post(new ParcelTask(this, parcel));
	}

	protected final Handler getHandler() {
		return handler == null ? mainHandler : handler;
	}

	protected final DispatcherDelegate getExecutor() {
		return executor;
	}

}
