/*
 * Holds a response with a code, a msg and a list of DataBean nodes that nest through children to
 * form a tree. DataBean implements IPickerViewData, so a picker can show each node by its name.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class DangerStateResponse {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {
        private String jid;
        private String name;
        private Object parentId;
        private Object level;
        private Object sequence;
        /**
         * The same type again, so the tree can be any depth. A leaf has a null or empty list.
         */
        private List<DataBean> children;

        public String getJid() {
            return jid;
        }

        public String getName() {
            return name;
        }

        public Object getParentId() {
            return parentId;
        }

        public Object getLevel() {
            return level;
        }

        public Object getSequence() {
            return sequence;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public void setSequence(Object sequence) {
            this.sequence = sequence;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        /**
         * The picker text is the name field as stored, so a node whose name is null gives null
         * text.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
