/*
 * Certification states, each carrying a one-character string code from "0" to "4" that getValue
 * returns. There is no lookup from a code back to a constant.
 */
package com.solravio.calendar.constant;

public enum CertificationStatus2 {
    AUTHENTICATED("0"), UNCERTIFIED("1"), OPENACCOUNT("2"), CERTIFICATION_IN_PROGRESS("3"), BERETURN("4");
    private String value;

    CertificationStatus2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
