package com.newland.mtype.module.common.emv;

import device2.TerminalInfo;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 与IC卡进行交易的接口
 */
public interface EmvCardTransceiver extends TerminalInfo {

	/**
	 * 指定EMV标识
	 * @param emv    EMV标识
	 */
	void setVendor(KernelVendor emv);
	
	/**
     * 与卡片进行交易
     * @deprecated 已过时
     * @param amount    交易金额
     * @param timeout   超时时间
     * @param timeoutUnit 超时单位
     */
    @Deprecated
    EmvTransactionData transmitLegacy(int atr_timeout,
                                      int trans_timeout,
                                      BigDecimal amount,
                                      long timeout,
                                      TimeUnit timeoutUnit);

    /**
     * 与卡片进行交易
     * @param amount    交易金额
     * @param timeout   超时时间
     * @param timeoutUnit 超时单位
     */
    EmvTransactionData transmitAmount(BigDecimal amount, long timeout, TimeUnit timeoutUnit);

    /**
     * 与卡片进行交易
     * @param amount    交易金额
     * @param timeout   超时时间
     * @param timeoutUnit 超时单位
     */
    EmvTransactionData transmitAmountWithFlag(int advise_status, int advise_bitmap, BigDecimal amount, long timeout, TimeUnit timeoutUnit, boolean resetTvrTsi);

}
