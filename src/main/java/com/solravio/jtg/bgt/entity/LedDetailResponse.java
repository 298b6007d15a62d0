/*
 * Models a response wrapping one LED line: the top level holds data, msg, code and result, and the
 * static DataBean holds the line's id, template, content and flags. Every accessor reads or writes
 * one field with no checks.
 */
package com.solravio.jtg.bgt.entity;

public class LedDetailResponse {

    private DataBean data;
    /**
     * msg is typed Object, so it accepts any value, including null; callers must check its type
     * before treating it as text.
     */
    private Object msg;
    /**
     * code and result are separate fields with no link enforced here, e.g. code may be 0 while
     * result is true.
     */
    private int code;
    private boolean result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {

        private String ledLineId;
        private int templateUid;
        private String templateName;
        /**
         * Because the getter for isDynamic is named isIsDynamic, JavaBeans introspection derives
         * the property isDynamic from it and pairs it with setIsDynamic.
         */
        private boolean isDynamic;
        private String contentStr;
        private boolean del;
        private int orderNum;

        public String getLedLineId() {
            return ledLineId;
        }

        public void setLedLineId(String ledLineId) {
            this.ledLineId = ledLineId;
        }

        public int getTemplateUid() {
            return templateUid;
        }

        public void setTemplateUid(int templateUid) {
            this.templateUid = templateUid;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public boolean isIsDynamic() {
            return isDynamic;
        }

        public void setIsDynamic(boolean isDynamic) {
            this.isDynamic = isDynamic;
        }

        public String getContentStr() {
            return contentStr;
        }

        public void setContentStr(String contentStr) {
            this.contentStr = contentStr;
        }

        public boolean isDel() {
            return del;
        }

        public void setDel(boolean del) {
            this.del = del;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }
    }
}
