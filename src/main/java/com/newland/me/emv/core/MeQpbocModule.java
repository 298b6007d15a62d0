/*
 * Replaces the three transmit calls of its base so that the request goes out as a TagDataRequest
 * carrying the inherited processType vendor, and the reply is parsed with parseTags. Each call
 * first rebuilds the shared request field through configureRequest, then sends it with the
 * caller's timeout and unit.
 */
package com.newland.me.emv.core;

import com.newland.me.emv.TagDataRequest;
import com.newland.me.emv.TagDataResponse;
import com.newland.mtype.module.common.emv.EmvCardTransceiver;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtypex.DeviceSession;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class MeQpbocModule extends MeQpbocModuleBase implements EmvCardTransceiver {

    /**
     * 构造函数
     * 
     * @param deviceSession
     */
    public MeQpbocModule(DeviceSession deviceSession) {
        super(deviceSession);
    }

    @Override
    public EmvTransactionData transmitLegacy(int transType, int processCode, BigDecimal amount, long timeout,
                                             TimeUnit unit) {
        // Configures directly instead of delegating as the base does, with the custom-data flag
        // off.
        configureRequest(transType, processCode, amount, false);
        TagDataRequest request = new TagDataRequest(processType, this.request);
        TagDataResponse response = (TagDataResponse) runWithTimeout(request, timeout, unit);
        return response.parseTags();
    }

    @Override
    public EmvTransactionData transmitAmount(BigDecimal amount, long timeout, TimeUnit unit) {
        // Transaction type 0 and processing code 11 are fixed; only the amount comes from the
        // caller.
        configureRequest(0, 11, amount, false);
        TagDataRequest request = new TagDataRequest(processType, this.request);
        TagDataResponse response = (TagDataResponse) runWithTimeout(request, timeout, unit);
        return response.parseTags();
    }

    @Override
    public EmvTransactionData transmitAmountWithFlag(int transType, int processCode, BigDecimal amount, long timeout,
                                                     TimeUnit unit, boolean flag) {
        // The caller's flag decides whether the fixed custom bytes are attached.
        configureRequest(transType, processCode, amount, flag);
        TagDataRequest request = new TagDataRequest(processType, this.request);
        TagDataResponse response = (TagDataResponse) runWithTimeout(request, timeout, unit);
       return response.parseTags();
    }

}
