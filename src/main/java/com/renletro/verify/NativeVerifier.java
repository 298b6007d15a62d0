package com.renletro.verify;

import android.util.Log;

import com.renletro.device2.ServiceManager2;

public class NativeVerifier {

	private boolean libraryLoaded = ServiceManager2.getInstance().isEnabled();

	private static NativeVerifier instance = null;
	static {

		/* Load the library. */
		try {
			Log.e("VerifyService", "System.loadLibrary");
			// Any Throwable from loading, such as UnsatisfiedLinkError, is caught, so the class
			// still initialises. The ServiceManager2 enabled flag records whether the load
			// succeeded; verify() calls the library only then.
			System.loadLibrary("bw_verify");
			Log.e("VerifyService", "System.loadLibrary success");
			ServiceManager2.getInstance().setEnabled(true);
		} catch (Throwable e) {

			Log.e("VerifyService", "无verify库");
			ServiceManager2.getInstance().setEnabled(false);

		}
		instance = null;

	}
	private NativeVerifier() {
	}

	public static NativeVerifier getInstance() {
		if (instance == null) {
			instance = new NativeVerifier();
		}
		return instance;
	}

	/**
	 * verify深度验证接口的native实现
	 */
	private native void b(String f);
	
	/**
	 * 接口调用
	 */
	public void verify(String f){
		Log.e("VerifyService", "isLibExist:" + libraryLoaded);
		if (libraryLoaded) {
			b(f);
		}
	}
	
}
