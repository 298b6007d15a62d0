// part C stand-in for the WeiPOS terminal's beeper service interface (an AIDL interface of the device's system service; not served).
package com.renletro.beep;

import android.os.IInterface;

public interface BeepService extends IInterface {
}
