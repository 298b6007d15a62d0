/*
 * Overdue states with int codes 0 to 3, including a separate group-purchase overdue state. The
 * enum offers only a getter and no lookup from a code.
 */
package com.solravio.calendar.constant;

public enum OverdueStatus {
    NORMAL(0),
    PAST_DUE(1),
    NONE(2),
    GROUP_PURCHASE_PAST_DUE(3);
    private int mType;

    OverdueStatus(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }
}
