/*
 * Holds one dormitory room's numbers and identifiers as six plain properties, each with a getter
 * and a setter and no checks.
 */
package com.solravio.jtg.bgt.entity;

public class RoomBean {
    /**
     * dormBedNum : 4
     * dormId : 093DFF79-5C86-45D7-A54F-BD75F84E7750
     * dormName : 1002 号宿舍
     * dormNum : 6
     * dormType : 3
     * floorId : B794DC36-547F-4D0E-8B3E-0DECB8C8A37B
     */

    private int dormBedNum;
    /**
     * dormId and floorId are kept as strings in the sample's hyphenated hex form, and nothing here
     * parses them.
     */
    private String dormId;
    private String dormName;
    /**
     * dormBedNum, dormNum and dormType are int, so any value never set reads as 0.
     */
    private int dormNum;
    private int dormType;
    private String floorId;

    public int getDormBedNum() {
        return dormBedNum;
    }

    public String getDormId() {
        return dormId;
    }

    public String getDormName() {
        return dormName;
    }

    public int getDormNum() {
        return dormNum;
    }

    public int getDormType() {
        return dormType;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setDormBedNum(int dormBedNum) {
        this.dormBedNum = dormBedNum;
    }

    public void setDormId(String dormId) {
        this.dormId = dormId;
    }

    public void setDormName(String dormName) {
        this.dormName = dormName;
    }

    public void setDormNum(int dormNum) {
        this.dormNum = dormNum;
    }

    public void setDormType(int dormType) {
        this.dormType = dormType;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }
}
