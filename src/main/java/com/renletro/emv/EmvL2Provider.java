package com.renletro.emv;

import android.os.IInterface;

/**
 * Sub-service of the terminal's smart-POS system service (AIDL interface, reached through
 * com.renletro.service.ServiceProvider).
 */
public interface EmvL2Provider extends IInterface {}
