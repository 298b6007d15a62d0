/*
 * Typed response for a worker's paper contract, binding BaseResponse's type parameter to DataBean.
 * DataBean pairs the project and worker identifiers with a list of OssUploadBean files and several
 * worker and team details.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class PaperContractResponse extends BaseResponse<PaperContractResponse.DataBean> {

    public static class DataBean {
        /**
         * Most fields are typed Object, so the runtime type depends on how the data was filled in;
         * check it with instanceof before casting, or use String.valueOf for display.
         */
        private Object age;
        /**
         * May be null; a caller listing the contract files should handle both null and an empty
         * list.
         */
        private List<OssUploadBean> fileList;
        private Object fileStatus;
        private Object hasFile;
        private Object headImg;
        /**
         * Along with workerJid, the only scalar fields typed as String.
         */
        private String projectJid;
        private Object sex;
        private Object teamJid;
        private Object teamName;
        private String workerJid;
        private Object workerName;

        public Object getAge() {
            return age;
        }

        public List<OssUploadBean> getFileList() {
            return fileList;
        }

        public Object getFileStatus() {
            return fileStatus;
        }

        public Object getHasFile() {
            return hasFile;
        }

        public Object getHeadImg() {
            return headImg;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public Object getSex() {
            return sex;
        }

        public Object getTeamJid() {
            return teamJid;
        }

        public Object getTeamName() {
            return teamName;
        }

        public String getWorkerJid() {
            return workerJid;
        }

        public Object getWorkerName() {
            return workerName;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public void setFileList(List<OssUploadBean> fileList) {
            this.fileList = fileList;
        }

        public void setFileStatus(Object fileStatus) {
            this.fileStatus = fileStatus;
        }

        public void setHasFile(Object hasFile) {
            this.hasFile = hasFile;
        }

        public void setHeadImg(Object headImg) {
            this.headImg = headImg;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public void setTeamJid(Object teamJid) {
            this.teamJid = teamJid;
        }

        public void setTeamName(Object teamName) {
            this.teamName = teamName;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }

        public void setWorkerName(Object workerName) {
            this.workerName = workerName;
        }
    }
}
