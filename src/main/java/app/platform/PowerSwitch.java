/*
 * Declares an on/off read and write built on a Context; its constructor and both methods throw
 * RuntimeException on every call.
 */
package app.platform;

import android.content.Context;

public class PowerSwitch {

    public PowerSwitch(Context context) {
        throw new RuntimeException("Stub!");
    }

    public  boolean isOn(){
        throw new RuntimeException("Stub!");
    }

    public  void setOn(boolean on){
        throw new RuntimeException("Stub!");
    }
}
