package com.renletro.subservice4;

import android.os.IInterface;

/**
 * Sub-service of the terminal's smart-POS system service (AIDL interface, reached through
 * com.renletro.service.ServiceProvider).
 */
public interface SubService4 extends IInterface {}
