package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class VoucherResponse implements Serializable {

    private int winLevel;
    private String winMoney;
    private boolean use;
    private String winName;
    private String winEndTime;
    private String remark;

    public int getWinLevel() {
        return winLevel;
    }

    public void setWinLevel(int winLevel) {
        this.winLevel = winLevel;
    }

    public String getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(String winMoney) {
        this.winMoney = winMoney;
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public String getWinName() {
        return winName;
    }

    public void setWinName(String winName) {
        this.winName = winName;
    }

    public String getWinEndTime() {
        return winEndTime;
    }

    public void setWinEndTime(String winEndTime) {
        this.winEndTime = winEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
