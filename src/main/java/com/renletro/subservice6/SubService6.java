package com.renletro.subservice6;

import android.os.IInterface;

/**
 * Sub-service of the terminal's smart-POS system service (AIDL interface, reached through
 * com.renletro.service.ServiceProvider).
 */
public interface SubService6 extends IInterface {}
