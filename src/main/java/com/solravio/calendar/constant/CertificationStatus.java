/*
 * Certification states keyed by the string codes "0" to "3", with lookups from a code to the
 * constant or to its label. The two lookups differ on a miss: one returns a default constant, the
 * other returns null.
 */
package com.solravio.calendar.constant;

/**
 * 工人的开户状态
 */
public enum CertificationStatus {
    AUTHENTICATED("0", "已认证"),    //已认证
    UNCERTIFIED("1", "未认证"),  //未认证
    OPENACCOUNT("2", "未通过"), //开户失败
    CERTIFICATION_IN_PROGRESS("3", "认证中");//认证中

    private String key;
    private String value;

    CertificationStatus(String key, String value) {
        this.key = key;
        this.value = value;
    }
    /**
     * Calls getKey().equals(key), so a null key matches nothing. Unknown or null keys, such as
     * "9", yield UNCERTIFIED rather than null.
     */
    public static CertificationStatus getCertificationEnumByKey(String key){

        for(CertificationStatus certificationStatus: CertificationStatus.values()){
            if(certificationStatus.getKey().equals(key)){
                return certificationStatus;
            }
        }
        return UNCERTIFIED;
    }

    /**
     * Uses the same scan but returns null for an unknown key instead of a default label.
     */
    public static String getValueByKey(String key){

        for(CertificationStatus certificationStatus: CertificationStatus.values()){
            if(certificationStatus.getKey().equals(key)){
                return certificationStatus.getValue();
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
