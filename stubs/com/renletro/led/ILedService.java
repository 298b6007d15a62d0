// part C stand-in for the WeiPOS terminal's LED service interface (an AIDL interface of the device's system service; not served).
package com.renletro.led;

import android.os.IInterface;

public interface ILedService extends IInterface {
}
