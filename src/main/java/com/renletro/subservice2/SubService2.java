package com.renletro.subservice2;

import android.os.IInterface;

/**
 * Sub-service of the terminal's smart-POS system service (AIDL interface, reached through
 * com.renletro.service.ServiceProvider).
 */
public interface SubService2 extends IInterface {}
