/*
 * Filter options keyed by an int type with a display label, where ALL (0) means no restriction.
 * Lookups resolve a type to the constant or to its label.
 */
package com.solravio.calendar.constant;

public enum CertificationFilter {
    ALL(0,"不限" ),
    SIGNED(1,"已上传" ),    //已认证
    UNSIGNED(2 ,"未上传"); // 未认证

    private int type;
    private String value;

    CertificationFilter(int type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * An unmatched type falls back to ALL, so 5 gives ALL and an unknown filter widens to no
     * restriction.
     */
    public static CertificationFilter getCertificationEnumByKey(int type){

        for(CertificationFilter certificationFilter: CertificationFilter.values()){
            if(certificationFilter.getType() == type){
                return certificationFilter;
            }
        }
        return ALL;
    }

    /**
     * Unlike the constant lookup above, an unmatched type here returns null instead of ALL's
     * label.
     */
    public static String getValueByKey(int type){

        for(CertificationFilter certificationFilter: CertificationFilter.values()){
            if(certificationFilter.getType() == type){
                return certificationFilter.getValue();
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
