/*
 * Declares device status, listing, level and default-device queries built on a Context, but the
 * constructor and every method throw RuntimeException with the message "Stub!" when called.
 */
package app.platform;

import android.content.Context;

import java.util.List;

import idcard.DeviceInfo;

public class DeviceManager {

    /**
     * Because construction itself throws, no instance exists on which the other methods could be
     * called.
     */
    public DeviceManager(Context context) {
        throw new RuntimeException("Stub!");
    }

    public  int queryStatus(DeviceInfo info){
        throw new RuntimeException("Stub!");
    }

    public  boolean isEnabled(int status){
        throw new RuntimeException("Stub!");
    }

    public  List listDevices(){
        throw new RuntimeException("Stub!");
    }

    public  DeviceInfo getDefault(){
        throw new RuntimeException("Stub!");
    }

    public int getLevel(int status) {
        throw new RuntimeException("Stub!");
    }
}
