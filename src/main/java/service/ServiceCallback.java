/*
 * Event callbacks for a service client, one method per event such as connect, disconnect, state
 * change, result or a delivered Intent. Every method may throw RemoteException, as Android binder
 * calls do.
 */
package service;

import android.content.Intent;
import android.os.RemoteException;

import java.util.List;

public interface ServiceCallback {
    void onConnected() throws RemoteException;

    void onIntentReceived(Intent intent) throws RemoteException;

    void onResult(String reason, String res) throws RemoteException;

    void onStateChanged(boolean state, int errCode) throws RemoteException;

    void onDisconnected() throws RemoteException;

    void onBroadcast(Intent intent) throws RemoteException;

    void onStart(Intent intent) throws RemoteException;

    void onActivityResult(int errCode, Intent intent) throws RemoteException;

    void onNewIntent(Intent intent) throws RemoteException;

    void onPayResult(int errCode, Intent intent) throws RemoteException;

    void onReturn(Intent intent) throws RemoteException;

    /**
     * Takes a raw List, so the element type is not checked.
     */
    void onListLoaded(List list) throws RemoteException;
}
