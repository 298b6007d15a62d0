/*
 * Converts in both directions between direction codes "1"/"0" and their in/out labels.
 */
package com.solravio.calendar.constant;

public enum InOutDirection {
    IN("1", "进"), OUT("0", "出");


    public String code;
    public String text;
    InOutDirection(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Unknown or null text returns an empty string, not null, so callers must test for emptiness.
     */
    public static String getCodeByText(String text){
        for(InOutDirection i: values()){
            if(i.text.equals(text)){
                return i.code;
            }
        }
        return "";
    }

    /**
     * The same holds for codes: "1" gives the in label, while "2" gives "".
     */
    public static String getTextByCode(String code){
        for(InOutDirection i: values()){
            if(i.code.equals(code)){
                return i.text;
            }
        }
        return "";
    }


}
