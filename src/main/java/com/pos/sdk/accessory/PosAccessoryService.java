package com.pos.sdk.accessory;

import android.os.IInterface;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

/**
 * Interface of the accessory service (beeper, LEDs, RF registers, version).
 */
public interface PosAccessoryService extends IInterface {
    String getVersion() throws RemoteException;

    int beep(boolean on, int frequency, int durationMs) throws RemoteException;

    int setLed(int leds, boolean on) throws RemoteException;

    /**
     * Fills rsp with the settings named by tags (all when tags is null) as nested TLV items.
     */
    int getConfig(byte[] tags, PosByteArray rsp) throws RemoteException;

    int setRfRegister(int tag, int register, int value) throws RemoteException;
}
