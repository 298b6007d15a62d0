/*
 * Data scope levels (company, project, group) with the int types 0 to 2. There is no lookup from
 * an int back to a constant.
 */
package com.solravio.calendar.constant;

public enum ScopeType {
    COMPANY(0),  // 全公司
    PROJECT(1),  //单项目
    GROUP(2);  //单班组（包含分包班组、公司班组）


    private int type;
    ScopeType(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
