/*
 * Models an area code reply with its own code, msg, result and data fields instead of extending
 * BaseResponse. data is a list of DataBean nodes. Each DataBean has ChildrenBeanX children, each
 * of those has ChildrenBean children, and ChildrenBean ends with an untyped List<?>. So exactly
 * three levels are typed, and anything below arrives without a declared shape. Every level repeats
 * label, parentId and value as plain fields.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AreaCodeResponse {

    /**
     * code is a primitive int and result is a boolean, so they read 0 and false when never set.
     */
    private int code;
    /**
     * msg is declared Object, so it can hold any value, and callers must check its runtime type
     * before casting it, for instance to a String.
     */
    private Object msg;
    private boolean result;
    /**
     * data is null until set; an absent list and an empty list are different values to the caller.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public Object getMsg() {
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

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String label;
        /**
         * parentId is an int at every level here, while AreaCodeBean declares it long, so moving a
         * value from AreaCodeBean into these classes needs a narrowing cast.
         */
        private int parentId;
        private int value;
        private List<ChildrenBeanX> children;

        public String getLabel() {
            return label;
        }

        public int getParentId() {
            return parentId;
        }

        public int getValue() {
            return value;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Second level; the X suffix sets it apart from ChildrenBean, which sits one level deeper.
         */
        public static class ChildrenBeanX {

            private String label;
            private int parentId;
            private int value;
            private List<ChildrenBean> children;

            public String getLabel() {
                return label;
            }

            public int getParentId() {
                return parentId;
            }

            public int getValue() {
                return value;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Third and deepest typed level.
             */
            public static class ChildrenBean {

                private String label;
                private int parentId;
                private int value;
                /**
                 * List<?> lets the list hold any element type; elements read from it come back as
                 * Object, and nothing but null can be added.
                 */
                private List<?> children;

                public String getLabel() {
                    return label;
                }

                public int getParentId() {
                    return parentId;
                }

                public int getValue() {
                    return value;
                }

                public List<?> getChildren() {
                    return children;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public void setChildren(List<?> children) {
                    this.children = children;
                }
            }
        }
    }
}
