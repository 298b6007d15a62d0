/*
 * Describes the payment choices offered to the user and builds fixed option lists. Each option
 * pairs a Platform constant with an int way code, an image resource id from R.mipmap, a label and
 * a checked flag. Every factory builds new objects, with the ALiPay entry first and the only one
 * checked, so a list starts with one default selection. Editing the checked flags of one returned
 * list leaves lists from other calls unchanged.
 */
package com.solravio.jtg.bgt.entity;

import com.solravio.jtg.bgt.R;

import java.util.ArrayList;
import java.util.List;

public class PayWayBean {
    public enum Platform {
        WeChatPay, ALiPay, TgPay, OthersPay
    }

    /**
     * All fields are public and mutable; a selection screen can flip checked directly on the
     * shared instance it holds.
     */
    public Platform platform;
    /**
     * 支付方式，1：支付宝，2：微信，4：对公转账，5：找人代付
     */
    public int wayType;
    /**
     * An Android resource id taken from R.mipmap, not a drawable object.
     */
    public int wayImg;
    public String wayStr;
    public boolean checked;

    public PayWayBean(Platform platform, int wayType, int wayImg, String wayStr, boolean checked) {
        this.platform = platform;
        this.wayType = wayType;
        this.wayImg = wayImg;
        this.wayStr = wayStr;
        this.checked = checked;
    }

    /**
     * Returns ALiPay (code 1, checked) and WeChatPay (code 2) only.
     */
    public static List<PayWayBean> getPayWayList2() {
        List<PayWayBean> payWayBeanList = new ArrayList<>(2);
        payWayBeanList.add(new PayWayBean(Platform.ALiPay, 1, R.mipmap.zhifubao, "支付宝", true));
        payWayBeanList.add(new PayWayBean(Platform.WeChatPay, 2, R.mipmap.weixin, "微信", false));
        return payWayBeanList;
    }

    /**
     * Adds the TgPay entry with code 4 after the two entries of getPayWayList2.
     */
    public static List<PayWayBean> getPayWayList3() {
        List<PayWayBean> payWayBeanList = new ArrayList<>(3);
        payWayBeanList.add(new PayWayBean(Platform.ALiPay, 1, R.mipmap.zhifubao, "支付宝", true));
        payWayBeanList.add(new PayWayBean(Platform.WeChatPay, 2, R.mipmap.weixin, "微信", false));
        payWayBeanList.add(new PayWayBean(Platform.TgPay, 4, R.mipmap.tg_pay, "对公转账", false));
        return payWayBeanList;
    }

    /**
     * Produces the same two entries, in the same order and checked state, as getPayWayList2.
     */
    public static List<PayWayBean> getPayWayList4() {
        List<PayWayBean> payWayBeanList = new ArrayList<>(2);
        payWayBeanList.add(new PayWayBean(Platform.ALiPay, 1, R.mipmap.zhifubao, "支付宝", true));
        payWayBeanList.add(new PayWayBean(Platform.WeChatPay, 2, R.mipmap.weixin, "微信", false));
        return payWayBeanList;
    }

    /**
     * Returns four entries, ending with OthersPay code 5; the initial capacity of 3 is only a
     * sizing hint, and ArrayList grows to hold the fourth.
     */
    public static List<PayWayBean> getPayWayList5() {
        List<PayWayBean> payWayBeanList = new ArrayList<>(3);
        payWayBeanList.add(new PayWayBean(Platform.ALiPay, 1, R.mipmap.zhifubao, "支付宝", true));
        payWayBeanList.add(new PayWayBean(Platform.WeChatPay, 2, R.mipmap.weixin, "微信", false));
        payWayBeanList.add(new PayWayBean(Platform.TgPay, 4, R.mipmap.tg_pay, "对公转账", false));
        payWayBeanList.add(new PayWayBean(Platform.OthersPay, 5, R.mipmap.others_pay, "找人代付", false));
        return payWayBeanList;
    }
}
