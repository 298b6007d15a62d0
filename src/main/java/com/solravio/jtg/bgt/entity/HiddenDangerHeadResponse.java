package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class HiddenDangerHeadResponse extends BaseResponse<HiddenDangerHeadResponse.DataBean> {
    public static class DataBean implements Serializable {

        private String jid;
        private String roleUsernName;
        private String inspectDate;
        private String type;
        private String situationDescribe;
        private String dangerContent;
        private String roleUserPhone;
        private List<HiddenDangerHeadResponse.DataBean.FileListBean> fileList;
        private String rectificationCon;
        private String scopeStr;
        private String issuePosition;
        private String dangerStr;
        private String dangerPosition;
        private int questionType;
        private boolean hasWriteRecheck;
        private boolean hasWriteReply;
        private boolean hasEdit;
        private String rectificationUserName;
        private String loginName;
        private String projectName;
        private String projectJid;
        private boolean hasDelete;
        private boolean hasSpotCheckUser;
        private String address;
        private String dangerClassifyTypeStr;

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public String getRoleUsernName() {
            return roleUsernName;
        }

        public void setRoleUsernName(String roleUsernName) {
            this.roleUsernName = roleUsernName;
        }

        public String getInspectDate() {
            return inspectDate;
        }

        public void setInspectDate(String inspectDate) {
            this.inspectDate = inspectDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSituationDescribe() {
            return situationDescribe;
        }

        public void setSituationDescribe(String situationDescribe) {
            this.situationDescribe = situationDescribe;
        }

        public String getDangerContent() {
            return dangerContent;
        }

        public void setDangerContent(String dangerContent) {
            this.dangerContent = dangerContent;
        }

        public String getRoleUserPhone() {
            return roleUserPhone;
        }

        public void setRoleUserPhone(String roleUserPhone) {
            this.roleUserPhone = roleUserPhone;
        }

        public List<HiddenDangerHeadResponse.DataBean.FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<HiddenDangerHeadResponse.DataBean.FileListBean> fileList) {
            this.fileList = fileList;
        }

        public String getRectificationCon() {
            return rectificationCon;
        }

        public void setRectificationCon(String rectificationCon) {
            this.rectificationCon = rectificationCon;
        }

        public String getScopeStr() {
            return scopeStr;
        }

        public void setScopeStr(String scopeStr) {
            this.scopeStr = scopeStr;
        }

        public String getIssuePosition() {
            return issuePosition;
        }

        public void setIssuePosition(String issuePosition) {
            this.issuePosition = issuePosition;
        }

        public String getDangerStr() {
            return dangerStr;
        }

        public void setDangerStr(String dangerStr) {
            this.dangerStr = dangerStr;
        }

        public String getDangerPosition() {
            return dangerPosition;
        }

        public void setDangerPosition(String dangerPosition) {
            this.dangerPosition = dangerPosition;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public boolean isHasWriteRecheck() {
            return hasWriteRecheck;
        }

        public void setHasWriteRecheck(boolean hasWriteRecheck) {
            this.hasWriteRecheck = hasWriteRecheck;
        }

        public boolean isHasWriteReply() {
            return hasWriteReply;
        }

        public void setHasWriteReply(boolean hasWriteReply) {
            this.hasWriteReply = hasWriteReply;
        }

        public boolean isHasEdit() {
            return hasEdit;
        }

        public void setHasEdit(boolean hasEdit) {
            this.hasEdit = hasEdit;
        }

        public String getRectificationUserName() {
            return rectificationUserName;
        }

        public void setRectificationUserName(String rectificationUserName) {
            this.rectificationUserName = rectificationUserName;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public boolean isHasDelete() {
            return hasDelete;
        }

        public void setHasDelete(boolean hasDelete) {
            this.hasDelete = hasDelete;
        }

        public boolean isHasSpotCheckUser() {
            return hasSpotCheckUser;
        }

        public void setHasSpotCheckUser(boolean hasSpotCheckUser) {
            this.hasSpotCheckUser = hasSpotCheckUser;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDangerClassifyTypeStr() {
            return dangerClassifyTypeStr;
        }

        public void setDangerClassifyTypeStr(String dangerClassifyTypeStr) {
            this.dangerClassifyTypeStr = dangerClassifyTypeStr;
        }

        public static class FileListBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
