/*
 * Drives a magnetic card reader through the system service named "MagneticCard", looking up its
 * manager class and methods by reflection on every call. openReader must come first because it
 * stores the Context that the other methods use to fetch the service; closeReader clears it, so
 * another openReader is needed after closing. Reflection failures become UnexpectedErrorException,
 * while exceptions thrown by the service itself become PosDeviceException. All methods are static
 * and synchronized on the class, so calls never interleave.
 */
package app.magcard;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import errors.PosDeviceException;
import errors.UnexpectedErrorException;

public class MagneticCardHelper {

	/**
	 * Shared by all calls; set by openReader and reset to null by closeReader.
	 */
	private static Context context = null;

	/**
	 * Passes i to the service's check(int) and returns the int it yields.
	 */
	public static synchronized int checkCard(int i) throws PosDeviceException {
		int j = 0;
		Class magClz = null;
		try {
			magClz = Class.forName("com.common.sdk.magneticcard.MagneticCardServiceManager");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		}
		Object ins = context.getSystemService("MagneticCard");
		Method checkMth = null;
		try {
			// Integer.TYPE is the primitive int class, which getMethod needs to match check(int);
			// Integer.class would not match.
			checkMth = magClz.getMethod("check", new Class[] {
				Integer.TYPE
			});
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		}
		try {
			j = ((Integer) checkMth.invoke(ins, new Object[] {
				Integer.valueOf(i)
			})).intValue();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		} catch (InvocationTargetException e) {
			// wrapInvocationError always throws, so this path never reaches the return and the
			// initial 0 in j is never returned from it.
			wrapInvocationError(e);
		}
		return j;
	}

	public static synchronized void closeReader() throws PosDeviceException {
		Class magClz = null;
		try {
			magClz = Class.forName("com.common.sdk.magneticcard.MagneticCardServiceManager");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		}
		Object ins = context.getSystemService("MagneticCard");
		Method closeMth = null;
		try {
			closeMth = magClz.getMethod("close");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		}
		try {
			closeMth.invoke(ins);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		} catch (InvocationTargetException e) {
			wrapInvocationError(e);
		}
		// Cleared only after close returns normally; if close throws, the context stays set.
		context = null;
	}

	public static synchronized void openReader(Context context)
		throws PosDeviceException {
		// Stored before the lookup, so the context stays set even when opening then fails.
		MagneticCardHelper.context = context;
		Class magClz = null;
		try {
			magClz = Class.forName("com.common.sdk.magneticcard.MagneticCardServiceManager");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		}
		Object ins = context.getSystemService("MagneticCard");
		Method openMth = null;
		try {
			openMth = magClz.getMethod("open");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		}
		try {
			openMth.invoke(ins);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		} catch (InvocationTargetException e) {
			wrapInvocationError(e);
		}
	}

	public static synchronized String[] readCard() throws PosDeviceException {
		// This three-slot array is replaced by whatever array the service's read() returns, so the
		// result length depends on the service.
		String str[] = new String[3];
		Class magClz = null;
		try {
			magClz = Class.forName("com.common.sdk.magneticcard.MagneticCardServiceManager");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		}
		Object ins = context.getSystemService("MagneticCard");
		Method readMth = null;
		try {
			readMth = magClz.getMethod("read");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		}
		try {
			str = (String[]) readMth.invoke(ins);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new UnexpectedErrorException();
		} catch (InvocationTargetException e) {
			wrapInvocationError(e);
		}
		return str;
	}

	// Any error raised inside the card service surfaces as a generic device exception.
	private static synchronized void wrapInvocationError(InvocationTargetException e)
		throws PosDeviceException {
		throw new PosDeviceException();
	}
}
