/*
 * Declares ten Binder calls to a kernel service: eight take a byte array, setKernelFlag and
 * setKernelMode take one byte, and each returns an int. ICCardLoadToKernelProxy sends the calls
 * and ICCardLoadToKernelStub receives them.
 */
package com.dralero.dev.emv;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICCardLoadToKernel extends IInterface {

	int loadKernelData(byte[] data) throws RemoteException;

	int loadKernelTags(byte[] data) throws RemoteException;

	int loadKernelAid(byte[] data) throws RemoteException;

	int loadKernelKeys(byte[] data) throws RemoteException;

	int loadKernelScript(byte[] data) throws RemoteException;

	int loadKernelRecord(byte[] data) throws RemoteException;

	int setKernelFlag(byte flag) throws RemoteException;

	int loadKernelConfig(byte[] data) throws RemoteException;

	int loadKernelParams(byte[] data) throws RemoteException;

	int setKernelMode(byte mode) throws RemoteException;

}
