/*
 * Carries three amounts as Strings with plain getters and setters; no arithmetic or parsing
 * happens here, so callers must parse the amounts, check whether they add up and handle null for
 * any field never set.
 */
package com.solravio.jtg.bgt.entity;

public class RateReliefResponse {

    private String actualAmount;
    private String packageTotalAmount;
    private String rateReliefAmount;

    public String getActualAmount() {
        return actualAmount;
    }

    public String getPackageTotalAmount() {
        return packageTotalAmount;
    }

    public String getRateReliefAmount() {
        return rateReliefAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setPackageTotalAmount(String packageTotalAmount) {
        this.packageTotalAmount = packageTotalAmount;
    }

    public void setRateReliefAmount(String rateReliefAmount) {
        this.rateReliefAmount = rateReliefAmount;
    }
}
