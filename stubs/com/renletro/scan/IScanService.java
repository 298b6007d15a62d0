// part C stand-in for the WeiPOS terminal's scanner service interface (an AIDL interface of the device's system service; not served).
package com.renletro.scan;

import android.os.IInterface;

public interface IScanService extends IInterface {
}
