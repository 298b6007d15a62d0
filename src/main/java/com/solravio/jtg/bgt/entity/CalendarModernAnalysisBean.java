/*
 * Serializable holder for named string and string-list values, each read and written through a
 * plain getter and setter with no validation or derived fields. Every field stays null until its
 * setter is called. Because the class is Serializable, default serialization writes all of these
 * fields, the lists included.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class CalendarModernAnalysisBean implements Serializable {
    private String chong;
    /**
     * The list fields ji, jiShen, xiongShen and yi are returned by reference. Adding to or
     * removing from a list obtained from a getter changes the list this bean holds.
     */
    private List<String> ji;
    private List<String> jiShen;
    private String jianChu;
    private String pengZu;
    private String sha;
    private String taiShen;
    private String wuXing;
    private String xingXiu;
    private List<String> xiongShen;
    private List<String> yi;
    private String zhiShen;

    public String getChong() {
        return chong;
    }

    public List<String> getJi() {
        return ji;
    }

    public List<String> getJiShen() {
        return jiShen;
    }

    public String getJianChu() {
        return jianChu;
    }

    public String getPengZu() {
        return pengZu;
    }

    public String getSha() {
        return sha;
    }

    public String getTaiShen() {
        return taiShen;
    }

    public String getWuXing() {
        return wuXing;
    }

    public String getXingXiu() {
        return xingXiu;
    }

    public List<String> getXiongShen() {
        return xiongShen;
    }

    public List<String> getYi() {
        return yi;
    }

    public String getZhiShen() {
        return zhiShen;
    }

    public void setChong(String chong) {
        this.chong = chong;
    }

    /**
     * Stores the caller's list as is rather than copying it, so later edits the caller makes to
     * that list also show up here.
     */
    public void setJi(List<String> ji) {
        this.ji = ji;
    }

    public void setJiShen(List<String> jiShen) {
        this.jiShen = jiShen;
    }

    public void setJianChu(String jianChu) {
        this.jianChu = jianChu;
    }

    public void setPengZu(String pengZu) {
        this.pengZu = pengZu;
    }

    public void setSha(String sha) {
        this.sha = sha;
    }

    public void setTaiShen(String taiShen) {
        this.taiShen = taiShen;
    }

    public void setWuXing(String wuXing) {
        this.wuXing = wuXing;
    }

    public void setXingXiu(String xingXiu) {
        this.xingXiu = xingXiu;
    }

    public void setXiongShen(List<String> xiongShen) {
        this.xiongShen = xiongShen;
    }

    public void setYi(List<String> yi) {
        this.yi = yi;
    }

    public void setZhiShen(String zhiShen) {
        this.zhiShen = zhiShen;
    }
}
