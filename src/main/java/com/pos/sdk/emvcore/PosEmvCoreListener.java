/*
 * Declares three callbacks, each carrying only int arguments; PosEmvCoreListenerStub dispatches
 * them and PosEmvCoreListenerProxy sends them.
 */
package com.pos.sdk.emvcore;

public interface PosEmvCoreListener extends android.os.IInterface {
    void onEvent(int event, int param) throws android.os.RemoteException;

    void onNotify(int param) throws android.os.RemoteException;

    void onInfo(int type, int param) throws android.os.RemoteException;
}
