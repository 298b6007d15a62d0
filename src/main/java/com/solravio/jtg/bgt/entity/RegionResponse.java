/*
 * Holds a status code, a message, a boolean result and a list of RegionBean trees; each RegionBean
 * nests its own children list, so the data forms a tree of any depth, with plain accessors and no
 * validation.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 区域列表
 */
public class RegionResponse {

    /**
     * code and result are stored independently; nothing here derives one from the other, so
     * callers decide which to test.
     */
    private int code;
    private String msg;
    private boolean result;
    private List<RegionBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public List<RegionBean> getData() {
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

    public void setData(List<RegionBean> data) {
        this.data = data;
    }

    /**
     * Implements IPickerViewData so regions can be listed in a picker. Not Serializable.
     */
    public static class RegionBean implements IPickerViewData {

        private String label;
        private String parentId;
        private String value;
        /**
         * Null unless set, so walking the tree must treat null as no children; parentId is stored
         * as given and not checked against the enclosing node.
         */
        private List<RegionBean> children;

        public List<RegionBean> getChildren() {
            return children;
        }

        public String getLabel() {
            return label;
        }

        public String getParentId() {
            return parentId;
        }

        public String getValue() {
            return value;
        }

        public void setChildren(List<RegionBean> children) {
            this.children = children;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Returns label unchanged, so a picker shows the label text, or null when label was never
         * set.
         */
        @Override
        public String getPickerViewText() {
            return label;
        }
    }
}
