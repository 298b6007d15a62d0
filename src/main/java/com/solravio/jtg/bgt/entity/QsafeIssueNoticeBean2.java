/*
 * Groups one hazard notice submission: an audit flow id, classification, rectification text, the
 * assigned people as ProcessorBean items, and a list of DataBean hazard entries. Each DataBean
 * holds one entry's data together with the picker views and selection index used while it is
 * edited, so data and form state travel in the same object. The picker fields are transient, which
 * keeps them out of serializers that skip that modifier.
 */
package com.solravio.jtg.bgt.entity;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.List;

public class QsafeIssueNoticeBean2 {

    private String auditFlowId;
    /**
     * Unlike QsafeIssueNoticeBean, the classification code is a String here, so values copied
     * between the two types need converting.
     */
    private String dangerClassifyType;
    private String dangerClassifyTypeStr;
    /**
     * An int flag with default 0; this class gives it no meaning.
     */
    private int hasNew;
    private String rectificationCon;
    private List<ProcessorBean> rectificationUserDtoList;
    private List<DataBean> securityBillDTOS;

    public String getAuditFlowId() {
        return auditFlowId;
    }

    public String getDangerClassifyType() {
        return dangerClassifyType;
    }

    public String getDangerClassifyTypeStr() {
        return dangerClassifyTypeStr;
    }

    public int getHasNew() {
        return hasNew;
    }

    public String getRectificationCon() {
        return rectificationCon;
    }

    public List<ProcessorBean> getRectificationUserDtoList() {
        return rectificationUserDtoList;
    }

    public List<DataBean> getSecurityBillDTOS() {
        return securityBillDTOS;
    }

    public void setAuditFlowId(String auditFlowId) {
        this.auditFlowId = auditFlowId;
    }

    public void setDangerClassifyType(String dangerClassifyType) {
        this.dangerClassifyType = dangerClassifyType;
    }

    public void setDangerClassifyTypeStr(String dangerClassifyTypeStr) {
        this.dangerClassifyTypeStr = dangerClassifyTypeStr;
    }

    public void setHasNew(int hasNew) {
        this.hasNew = hasNew;
    }

    public void setRectificationCon(String rectificationCon) {
        this.rectificationCon = rectificationCon;
    }

    public void setRectificationUserDtoList(List<ProcessorBean> rectificationUserDtoList) {
        this.rectificationUserDtoList = rectificationUserDtoList;
    }

    public void setSecurityBillDTOS(List<DataBean> securityBillDTOS) {
        this.securityBillDTOS = securityBillDTOS;
    }

    /**
     * One hazard entry. The data fields have accessors, while dangerTypeStr, the pickers and
     * section1Index are public fields used directly.
     */
    public static class DataBean {

        private String address;
        private String addressDetail;
        /**
         * Public with no getter or setter, unlike its neighbours, so it is read and written
         * directly; nothing links it to dangerType.
         */
        public String dangerTypeStr;
        private int dangerType;
        private String dangerContent;
        /**
         * issuePosition and dangerPosition are separate strings with separate accessors.
         */
        private String issuePosition;
        private String dangerPosition;
        /**
         * scopeJid and scopjid below are two distinct fields with their own accessors; setting one
         * leaves the other unchanged.
         */
        private String projectJid;
        private String rectificationTerm;
        private String scopeJid;
        /**
         * Attachment list, kept by reference and null until set.
         */
        private List<OssUploadBean> fileList;
        /**
         * Default 0.0 when no location has been set.
         */
        private double lat;
        private double lng;
        private String mapType;
        private String scopjid;

        /**
         * Each entry keeps its own picker instances so each entry's picker state stays separate.
         * Being transient, they are left out of serialized output and are null on an entry built
         * from such data until a form creates them.
         */
        public transient OptionsPickerView<ContractStateBean> mLevelPicker;
        public transient OptionsPickerView<DangerStateResponse2> mSection1Picker; // 一级问题类型
        public transient OptionsPickerView<DangerStateResponse2> mSection2Picker; // 二级问题类型
        public transient TimePickerView mTimePicker; // 整改时间

        /**
         * -1 is not a valid list position, so it marks that no first-level type has been chosen
         * yet; every new DataBean starts in that state.
         */
        public int section1Index = -1;//一级问题选择索引

        /**
         * Leaves all fields at their defaults, with section1Index at -1 from its initializer.
         */
        public DataBean() {
        }

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getDangerContent() {
            return dangerContent;
        }

        public String getDangerPosition() {
            return dangerPosition;
        }

        public int getDangerType() {
            return dangerType;
        }

        public List<OssUploadBean> getFileList() {
            return fileList;
        }

        public String getIssuePosition() {
            return issuePosition;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getMapType() {
            return mapType;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getRectificationTerm() {
            return rectificationTerm;
        }

        public String getScopeJid() {
            return scopeJid;
        }

        public String getScopjid() {
            return scopjid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setDangerContent(String dangerContent) {
            this.dangerContent = dangerContent;
        }

        public void setDangerPosition(String dangerPosition) {
            this.dangerPosition = dangerPosition;
        }

        public void setDangerType(int dangerType) {
            this.dangerType = dangerType;
        }

        public void setFileList(List<OssUploadBean> fileList) {
            this.fileList = fileList;
        }

        public void setIssuePosition(String issuePosition) {
            this.issuePosition = issuePosition;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setMapType(String mapType) {
            this.mapType = mapType;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setRectificationTerm(String rectificationTerm) {
            this.rectificationTerm = rectificationTerm;
        }

        public void setScopeJid(String scopeJid) {
            this.scopeJid = scopeJid;
        }

        public void setScopjid(String scopjid) {
            this.scopjid = scopjid;
        }
    }
}
