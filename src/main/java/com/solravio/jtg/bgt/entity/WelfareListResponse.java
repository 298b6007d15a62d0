/*
 * Wraps a result code, a message and a success flag around a list of welfare entries, each with a
 * jid, welfare text and an order number.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class WelfareListResponse {

    private int code;
    private String msg;
    private boolean result;
    /**
     * Null until setData runs. The list passed in is stored as is, so later changes to that list
     * show through getData.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {

        private String jid;
        private String welfare;
        /**
         * Primitive int, so an entry with no order number reads 0, and an ascending sort on this
         * field puts such entries first.
         */
        private int orderNumber;

        public String getJid() {
            return jid;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }
    }
}
