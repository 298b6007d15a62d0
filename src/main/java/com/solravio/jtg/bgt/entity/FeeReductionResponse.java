package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class FeeReductionResponse implements Serializable {

    private String packageTotalAmount;
    private String rateReliefAmount;
    private String actualAmount;

    public String getPackageTotalAmount() {
        return packageTotalAmount;
    }

    public void setPackageTotalAmount(String packageTotalAmount) {
        this.packageTotalAmount = packageTotalAmount;
    }

    public String getRateReliefAmount() {
        return rateReliefAmount;
    }

    public void setRateReliefAmount(String rateReliefAmount) {
        this.rateReliefAmount = rateReliefAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }
}
