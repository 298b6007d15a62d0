package com.renletro.subservice1;

import android.os.IInterface;

/**
 * Sub-service of the terminal's smart-POS system service (AIDL interface, reached through
 * com.renletro.service.ServiceProvider).
 */
public interface SubService1 extends IInterface {}
