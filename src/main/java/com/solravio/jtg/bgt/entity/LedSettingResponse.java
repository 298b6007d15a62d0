/*
 * Models a response carrying a list of LED line settings: the top level holds data, msg, code and
 * result, and each DataBean is one line's id, template, content, flags and order number. Unlike
 * the outer class, DataBean is Serializable, so single entries can go through Java serialization
 * on their own.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class LedSettingResponse {


    private List<DataBean> data;
    /**
     * msg here is a String, not Object as in the other LED responses, so a non-text value cannot
     * be stored in it.
     */
    private String msg;
    private int code;
    private boolean result;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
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

    /**
     * With no explicit serialVersionUID, the JVM computes one from the class shape, so adding,
     * removing or retyping a field makes earlier serialized DataBean instances unreadable; all
     * fields are Strings or primitives, so nothing else must be Serializable.
     */
    public static class DataBean  implements Serializable {

        private String ledLineId;
        private int templateUid;
        private String templateName;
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
