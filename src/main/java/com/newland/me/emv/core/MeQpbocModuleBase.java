/*
 * Builds contactless transaction requests and sends them to the device. Each transmit call
 * replaces the request field with a new PbocRequest through configureRequest. It fills in the
 * type, the processing code, optional custom bytes, the amount as a decimal string in minor units,
 * and a tag list encoded once when the class loads. The request is then wrapped in a
 * TagDataCommand and sent with the caller's timeout, and the TLV result of the reply is returned.
 * The request is a single instance field, rebuilt on every call.
 */
package com.newland.me.emv.core;

import com.newland.me.emv.message.TagDataCommand;
import com.newland.me.emv.message.TlvDataResponse;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.EmvCardTransceiver;
import com.newland.mtype.module.common.emv.EmvTagData;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceSession;
import app.util.HexUtil;
import device2.DeviceType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

public class MeQpbocModuleBase extends AbstractDeviceModule implements EmvCardTransceiver {
    private static DeviceLogger LOG = DeviceLoggerFactory.getLogger(MeQpbocModuleBase.class);
    /**
     * Rebuilt by each configureRequest call; subclasses read it right afterward to build their
     * command.
     */
    protected PbocRequest request;
    /**
     * Encoded tags of the fields declared on EmvTransactionData, built once in the static block
     * and attached to every request as extra data.
     */
    protected static byte[] TRANS_CONTEXT;

    static {
        TRANS_CONTEXT = MeEmvModule.buildTagBytes(EmvTagData.collectTags(EmvTransactionData.class));
        LOG.debug("trans context:" + HexUtil.toHex(TRANS_CONTEXT));
    }

    /**
     * 构造函数
     *
     * @param deviceSession
     */
    public MeQpbocModuleBase(DeviceSession deviceSession) {
        super(deviceSession);
    }

    private String formatAmount(BigDecimal amount) {
        // Rounds to two decimals half-up, multiplies by 100 and returns the whole number as a
        // string. For example, 12.345 becomes 12.35, then 1235, returned as "1235". Only values
        // above the fixed upper bound throw IllegalArgumentException.
        BigDecimal bigDecimal = amount.setScale(2, RoundingMode.HALF_UP);
        BigInteger bigInteger = bigDecimal.multiply(new BigDecimal("100")).toBigInteger();
        long am = bigInteger.longValue();
        if (am > 0xE8D4A50FFFL) {
            throw new IllegalArgumentException("amt out of range:" + am);
        }
        return Long.toString(am);
    }

    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_QPBOC;
    }

    @Override
    public boolean isOpened() {
        return true;
    }

    protected void configureRequest(int transType, int processingCode, BigDecimal amount, boolean customData) {
        // customData adds a fixed four-byte value. A null amount leaves the amount field null
        // rather than formatting it.
        this.request = new PbocRequest();
        this.request.setTransType(transType);
        this.request.setProcessingCode(processingCode);
        if (customData) {
            this.request.setCustomData(new byte[]{0x36, (byte) 0x80, 0, (byte) 0x80});
        }
        if (amount != null) {
            this.request.setAmount(formatAmount(amount));
        }
        this.request.setExtraData(TRANS_CONTEXT);
    }

    @Override
    public void setVendor(KernelVendor vendor) {
        // Stores the vendor in the inherited processType field.
        this.processType = vendor;
    }

    @Override
    public EmvTransactionData transmitLegacy(int transType, int processingCode, BigDecimal amount, long timeout, TimeUnit unit) {
        // Delegates with the custom-data flag set to false.
        return transmitAmountWithFlag(transType, processingCode, amount, timeout, unit, false);
    }

    @Override
    public EmvTransactionData transmitAmount(BigDecimal amount, long timeout, TimeUnit unit) {
        // Transaction type 0 and processing code 11 are fixed.
        configureRequest(0, 11, amount, false);
        TagDataCommand request = new TagDataCommand(this.request);
        TlvDataResponse response = (TlvDataResponse) runWithTimeout(request, timeout, unit);
        return response.getTlvResult();
    }

    @Override
    public EmvTransactionData transmitAmountWithFlag(int transType, int processingCode, BigDecimal amount, long timeout, TimeUnit unit, boolean flag) {
        configureRequest(transType, processingCode, amount, flag);
        TagDataCommand request = new TagDataCommand(this.request);
        TlvDataResponse response = (TlvDataResponse) runWithTimeout(request, timeout, unit);
        return response.getTlvResult();
    }
}
