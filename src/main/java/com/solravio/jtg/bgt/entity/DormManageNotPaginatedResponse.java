/*
 * Holds a whole, unpaged list of subarea records together with a code, a message and a result
 * flag. Each DataBean entry doubles as a picker item through IPickerViewData, so a list of them
 * can be handed straight to an Android-PickerView wheel, which labels each row with the subarea
 * name. Nothing is validated or derived; each getter returns the stored value as it is.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Unlike DormManageResponse, this class declares its own code, msg and result fields instead of
 * extending BaseResponse, and data is the full list rather than one page of it.
 */
public class DormManageNotPaginatedResponse {

    private int code;
    private String msg;
    private boolean result;
    /**
     * Stays null if never set, and getData hands back this same list reference, so callers must
     * null-check before iterating and any change made through the returned list shows up here.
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

    /**
     * One subarea row; compared with DormManageResponse.DataBean.RecordsBean, hasChoose is a
     * boolean here while hasShow is loose, so the two record types do not line up field for field.
     */
    public static class DataBean implements IPickerViewData {

        private String address;
        private String areaCode;
        private String areaCodeStr;
        /**
         * disposeType, hasShow and successNumber are typed Object, so their runtime type is
         * whatever was stored; check it with instanceof before casting.
         */
        private Object disposeType;
        private boolean hasBind;
        private boolean hasChoose;
        private Object hasShow;
        private String jid;
        private String projectJid;
        private String subareaName;
        private String subareaNumber;
        private Object successNumber;
        /**
         * type and workerNumber are plain ints that read 0 when never set, so an absent value and
         * a real 0 can't be told apart.
         */
        private int type;
        private int workerNumber;

        public String getAddress() {
            return address;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaCodeStr() {
            return areaCodeStr;
        }

        public Object getDisposeType() {
            return disposeType;
        }

        public Object getHasShow() {
            return hasShow;
        }

        public String getJid() {
            return jid;
        }

        @Override
        public String getPickerViewText() {
            // The picker label is the raw subareaName; no fallback text is supplied when it is
            // null, and two subareas with the same name show identical rows.
            return subareaName;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getSubareaName() {
            return subareaName;
        }

        public String getSubareaNumber() {
            return subareaNumber;
        }

        public Object getSuccessNumber() {
            return successNumber;
        }

        public int getType() {
            return type;
        }

        public int getWorkerNumber() {
            return workerNumber;
        }

        public boolean isHasBind() {
            return hasBind;
        }

        public boolean isHasChoose() {
            return hasChoose;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaCodeStr(String areaCodeStr) {
            this.areaCodeStr = areaCodeStr;
        }

        public void setDisposeType(Object disposeType) {
            this.disposeType = disposeType;
        }

        public void setHasBind(boolean hasBind) {
            this.hasBind = hasBind;
        }

        public void setHasChoose(boolean hasChoose) {
            this.hasChoose = hasChoose;
        }

        public void setHasShow(Object hasShow) {
            this.hasShow = hasShow;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setSubareaName(String subareaName) {
            this.subareaName = subareaName;
        }

        public void setSubareaNumber(String subareaNumber) {
            this.subareaNumber = subareaNumber;
        }

        public void setSuccessNumber(Object successNumber) {
            this.successNumber = successNumber;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWorkerNumber(int workerNumber) {
            this.workerNumber = workerNumber;
        }
    }
}
