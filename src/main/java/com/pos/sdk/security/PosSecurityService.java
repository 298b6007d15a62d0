/*
 * Declares the remote security service as a binder interface covering key loading and lookup,
 * encryption, MAC, PIN entry and PIN block operations, and listener registration. Every method can
 * throw RemoteException when the binder call fails. Most methods return an int, and any
 * PosByteArray parameters come last in the list. Events come back through SecurityListener objects
 * or raw IBinder callbacks passed in.
 */
package com.pos.sdk.security;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

public interface PosSecurityService extends IInterface {

    int getKeyStatus(int arg1) throws RemoteException;

    boolean isPedReady() throws RemoteException;

    /**
     * registerKeyListener, loadPinKey, injectKey, loadRsaPinKey, setPinCallback, startPinEntry and
     * setBinderCallback take a bare IBinder, so the declaration does not fix which interface the
     * far side expects behind it.
     */
    int registerKeyListener(int id, IBinder keyListener) throws RemoteException;

    int removeKeyByName(String arg1) throws RemoteException;

    int deleteKeyByIndex(int arg1, int arg2) throws RemoteException;

    int readKeyData(int arg1, PosByteArray arg2) throws RemoteException;

    int writeKeyData(int arg1, int arg2, byte[] arg3) throws RemoteException;

    int getPublicKey(int arg1, PosByteArray arg2) throws RemoteException;

    int getEncryptedKey(int arg1, int arg2, byte[] arg3, PosByteArray arg4) throws RemoteException;

    /**
     * PedKcvInfo crosses the binder through PedKcvInfoCreator, as an int mode followed by a byte
     * array.
     */
    int loadKeyWithKcv(int arg1, int arg2, int arg3, byte[] arg4, byte[] arg5, PedKcvInfo arg6) throws RemoteException;

    /**
     * Both arguments are Parcelable: PedKeyInfo via PedKeyInfoCreator, PedKcvInfo via
     * PedKcvInfoCreator.
     */
    int writeKeyWithInfo(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) throws RemoteException;

    int loadPinKey(int arg1, int arg2, int arg3, byte[] arg4, String arg5, byte[] arg6, IBinder pinlistener) throws RemoteException;

    int injectKey(int arg1, int arg2, int arg3, String arg4, IBinder arg5) throws RemoteException;

    int checkKeyValidity(int arg1, byte[] arg2, byte[] arg3) throws RemoteException;

    int writeFileKey(String arg1, byte[] arg2) throws RemoteException;

    int readFileKey(String arg1, PosByteArray arg2) throws RemoteException;

    int encryptData(int arg1, byte[] arg2, PosByteArray arg3) throws RemoteException;

    int decryptData(byte[] arg1, PosByteArray arg2) throws RemoteException;

    int rsaEncrypt(byte[] arg1, PosByteArray arg2) throws RemoteException;

    int rsaDecrypt(byte[] arg1, PosByteArray arg2) throws RemoteException;

    /**
     * PedRsaPinKey is parceled as modData, expData and iccRandomData in that order.
     */
    int loadRsaPinKey(int arg1, int arg2, int arg3, String arg4, PedRsaPinKey arg5, IBinder arg6) throws RemoteException;

    int getKeyLength(int arg1, PosByteArray arg2) throws RemoteException;

    int verifyRsaSign(byte[] arg1, byte[] arg2, PosByteArray arg3) throws RemoteException;

    String[] listKeyNames(String arg1) throws RemoteException;

    int encryptKcv(byte[] arg1, PosByteArray arg2) throws RemoteException;

    long getTimestamp(String arg1) throws RemoteException;

    int getKeyKcv(int arg1, int arg2, PedKcvInfo arg3, PosByteArray arg4) throws RemoteException;

    /**
     * SecurityListenerRelay extends SecurityListenerStub and so is a SecurityListener that can be
     * passed here; its callbacks become messages for PosSecurityEventHandler.
     */
    void registerSecurityListener(SecurityListener listener) throws RemoteException;

    void setPinCallback(boolean enable, IBinder listener) throws RemoteException;

    void setKeyboardMode(int arg1, int arg2) throws RemoteException;

    /**
     * Takes the same SecurityListener type as registerSecurityListener.
     */
    void unregisterSecurityListener(SecurityListener listener) throws RemoteException;

    int startPinEntry(int keyIndex, int minLen, int maxLen, int timeoutMs, byte[] pan, String prompt, IBinder listener) throws RemoteException;

    int setPinLength(byte[] arg1, int arg2) throws RemoteException;

    int setTimeout(int arg1) throws RemoteException;

    int encryptPinBlock(byte[] arg1, byte[] arg2, PosByteArray arg3) throws RemoteException;

    int getPinBlockWithRandom(int arg1, int arg2, byte[] arg3, PosByteArray arg4, PosByteArray arg5) throws RemoteException;

    int encryptPinBlockWithRsa(byte[] arg1, byte[] arg2, PosByteArray arg3) throws RemoteException;

    int decryptPinBlock(byte[] arg1, byte[] arg2, byte[] arg3, PosByteArray arg4) throws RemoteException;

    int getPinStatus() throws RemoteException;

    int getPinKeyCount() throws RemoteException;

    void setPinPolicy(int arg1) throws RemoteException;

    int getMacWithKey(int arg1, int arg2, byte[] arg3, PosByteArray arg4) throws RemoteException;

    int verifyMac(byte[] arg1) throws RemoteException;

    int calcMac(byte[] arg1, PosByteArray arg2) throws RemoteException;

    int calcMacWithKey(int arg1, int arg2, byte[] arg3, int arg4, byte[] arg5, PosByteArray arg6, PosByteArray arg7) throws RemoteException;

    int computeMac3(byte[] arg1, byte[] arg2, byte[] arg3) throws RemoteException;

    int selectKeyIndex(int arg1) throws RemoteException;

    int setKeyData(int arg1, byte[] arg2) throws RemoteException;

    int setBinderCallback(IBinder arg1) throws RemoteException;

    String getVersion() throws RemoteException;
}
