/*
 * Holds a result code, a message, a success flag and a list of entries, each pairing a jid with a
 * display string; the entries can be handed straight to a picker widget.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class SalaryListResponse {

    private int code;
    private String msg;
    private boolean result;
    /**
     * Stays null until setData is called, because no default list is created; callers that iterate
     * it must check for null first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry can be shown directly in a picker, because it implements IPickerViewData.
     */
    public static class DataBean implements IPickerViewData {

        private String jid;
        private String str;

        public String getJid() {
            return jid;
        }

        public String getStr() {
            return str;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setStr(String str) {
            this.str = str;
        }

        /**
         * Returns str unchanged as the picker label, so an entry whose str was never set shows a
         * null label.
         */
        @Override
        public String getPickerViewText() {
            return str;
        }
    }
}
