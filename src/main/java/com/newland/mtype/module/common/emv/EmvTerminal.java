/*
 * A terminal handle from EmvManager.createTerminal. Its setters supply tags, limits, BigDecimal
 * amounts, ICC flags and PIN or card-present options. buildCardInfo and buildTransactionData turn
 * a raw Set of tags into result objects, and reset is also provided.
 */
package com.newland.mtype.module.common.emv;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public interface EmvTerminal {

    void setTags(byte[] tags);

    void setLimits(int afl, int maxLength, BigDecimal maxAmount, BigDecimal minAmount, boolean cvmRequired);

    void setAmounts(BigDecimal authorized, BigDecimal other, boolean promptPin);

    void setAmount(BigDecimal authorized);

    void setIccData(byte[] flags);

    void setPinBypass(boolean bypassPin);

    void setCardPresent(boolean cardPresent);

    List getRecords();

    EmvCardInfo buildCardInfo(Set tags);

    EmvTransactionData buildTransactionData(Set tags);

    void setListener(EmvTrackData listener);

    void reset();
}
