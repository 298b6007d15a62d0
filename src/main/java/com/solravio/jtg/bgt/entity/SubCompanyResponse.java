/*
 * Wraps a code, a message and a list of DataBean entries, each describing one unit with a name, an
 * int id, a sub-admin count and many loosely typed fields. The entries implement the picker
 * interface, so the list can be shown in a picker that labels each row by name. Both levels
 * implement Serializable, so a response can be written out through Java serialization.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing members makes forms serialized earlier unreadable.
 */
public class SubCompanyResponse implements Serializable {

    private int code;
    private String msg;
    /**
     * Serializing succeeds only if the List implementation is itself serializable, as ArrayList
     * is; a null list is written as null.
     */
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

    /**
     * Implements Serializable as well, because writing a serializable outer object that holds
     * non-serializable entries fails with NotSerializableException.
     */
    public static class DataBean implements IPickerViewData, Serializable {

        /**
         * subAdminNumber is a primitive int that defaults to 0 when unset.
         */
        private int subAdminNumber;
        /**
         * Most fields are typed Object, so they accept whatever value is assigned; each such value
         * must also be serializable, or writing the entry throws NotSerializableException, and
         * callers must check and cast the type before use.
         */
        private Object address;
        private Object adminName;
        private String createTime;
        /**
         * id is a primitive int, so an unset id reads as 0.
         */
        private int id;
        private Object level;
        private Object linkPhone;
        private Object sequence;
        private Object dataType;
        private Object createId;
        private Object regTime;
        private Object encode;
        private Object linkUser;
        private Object updateTime;
        private Object parentId;
        private Object projectNumber;
        /**
         * name is one of only two String fields, alongside createTime, and it also supplies the
         * picker label.
         */
        private String name;
        private Object updateId;
        private Object delFlag;

        public int getSubAdminNumber() {
            return subAdminNumber;
        }

        public Object getAddress() {
            return address;
        }

        public Object getAdminName() {
            return adminName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public Object getLevel() {
            return level;
        }

        public Object getLinkPhone() {
            return linkPhone;
        }

        public Object getSequence() {
            return sequence;
        }

        public Object getDataType() {
            return dataType;
        }

        public Object getCreateId() {
            return createId;
        }

        public Object getRegTime() {
            return regTime;
        }

        public Object getEncode() {
            return encode;
        }

        public Object getLinkUser() {
            return linkUser;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public Object getParentId() {
            return parentId;
        }

        public Object getProjectNumber() {
            return projectNumber;
        }

        public String getName() {
            return name;
        }

        public Object getUpdateId() {
            return updateId;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public void setSubAdminNumber(int subAdminNumber) {
            this.subAdminNumber = subAdminNumber;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setAdminName(Object adminName) {
            this.adminName = adminName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public void setLinkPhone(Object linkPhone) {
            this.linkPhone = linkPhone;
        }

        public void setSequence(Object sequence) {
            this.sequence = sequence;
        }

        public void setDataType(Object dataType) {
            this.dataType = dataType;
        }

        public void setCreateId(Object createId) {
            this.createId = createId;
        }

        public void setRegTime(Object regTime) {
            this.regTime = regTime;
        }

        public void setEncode(Object encode) {
            this.encode = encode;
        }

        public void setLinkUser(Object linkUser) {
            this.linkUser = linkUser;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public void setProjectNumber(Object projectNumber) {
            this.projectNumber = projectNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUpdateId(Object updateId) {
            this.updateId = updateId;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }

        /**
         * Returns name unchanged, so an entry whose name was never set yields a null label.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }

}
