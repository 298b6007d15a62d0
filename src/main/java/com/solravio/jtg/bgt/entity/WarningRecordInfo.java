/*
 * Carries two totals, an amount and a planned amount, as plain text with getter and setter pairs
 * and no checks.
 */
package com.solravio.jtg.bgt.entity;

public class WarningRecordInfo {

    /**
     * Both totals are Strings, so they need parsing before any arithmetic, and each stays null
     * until it is set.
     */
    private String totalAmount;
    private String totalPlanAmount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalPlanAmount() {
        return totalPlanAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPlanAmount(String totalPlanAmount) {
        this.totalPlanAmount = totalPlanAmount;
    }
}
