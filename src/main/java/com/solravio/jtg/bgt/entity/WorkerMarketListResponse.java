/*
 * Describes one page of worker-market results. The outer class sets BaseResponse's type argument
 * to DataBean, DataBean carries the paging values and a list of records, and each RecordsBean
 * holds one résumé entry. Field names follow the keys in the JSON sample comments below, and the
 * Java types follow the sample values: true becomes boolean, 0 becomes int and the placeholder
 * strings become String. Every accessor only reads or writes its own field, so these classes
 * enforce no relation between total, size and the length of records.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

/**
 * Only the generic argument is added here, so whatever BaseResponse exposes for its data is typed
 * as WorkerMarketListResponse.DataBean.
 */
public class WorkerMarketListResponse extends BaseResponse<WorkerMarketListResponse.DataBean> {

    /**
     * data : {"records":[{"birthMonth":"字符串","brief":"字符串","delResult":"字符串","hasCollect":true,"hasDel":"字符串","hasShow":0,"headImgUrl":"字符串","jid":"字符串","resumeAreaCode":"字符串","resumeAreaCodeStr":"字符串","resumeJid":"字符串","resumeName":"字符串","resumeNumber":0,"resumeVersion":"字符串","workerGender":"字符串","workerJob":"字符串","workerName":"字符串","workerNumber":0,"workerPhone":"字符串","workerRole":0}],"searchCount":true,"size":0,"total":0}
     */

    public static class DataBean {
        /**
         * records : [{"birthMonth":"字符串","brief":"字符串","delResult":"字符串","hasCollect":true,"hasDel":"字符串","hasShow":0,"headImgUrl":"字符串","jid":"字符串","resumeAreaCode":"字符串","resumeAreaCodeStr":"字符串","resumeJid":"字符串","resumeName":"字符串","resumeNumber":0,"resumeVersion":"字符串","workerGender":"字符串","workerJob":"字符串","workerName":"字符串","workerNumber":0,"workerPhone":"字符串","workerRole":0}]
         * searchCount : true
         * size : 0
         * total : 0
         */

        private boolean searchCount;
        /**
         * size and total are primitive ints, so they read as 0 when never set. A caller cannot
         * tell a missing value from a real zero.
         */
        private int size;
        private int total;
        /**
         * records stays null until setRecords is called, and setRecords stores the given list
         * reference itself. Later changes to that list therefore show through getRecords, so
         * callers iterating the page should check for null first.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Because this boolean getter uses the is prefix, bean-style naming sees the property as
         * searchCount.
         */
        public boolean isSearchCount() {
            return searchCount;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Declared static inside DataBean, so a record can be created as new
         * WorkerMarketListResponse.DataBean.RecordsBean() without any DataBean or outer instance.
         */
        public static class RecordsBean {
            /**
             * birthMonth : 字符串
             * brief : 字符串
             * delResult : 字符串
             * hasCollect : true
             * hasDel : 字符串
             * hasShow : 0
             * headImgUrl : 字符串
             * jid : 字符串
             * resumeAreaCode : 字符串
             * resumeAreaCodeStr : 字符串
             * resumeJid : 字符串
             * resumeName : 字符串
             * resumeNumber : 0
             * resumeVersion : 字符串
             * workerGender : 字符串
             * workerJob : 字符串
             * workerName : 字符串
             * workerNumber : 0
             * workerPhone : 字符串
             * workerRole : 0
             */

            private String birthMonth;
            private String brief;
            private String delResult;
            /**
             * The flag fields use three types, following the sample values true, 0 and a string:
             * hasCollect is boolean, hasShow is int and hasDel is String. Tests must use the
             * matching form, such as isHasCollect() directly, getHasShow() compared with a number,
             * and getHasDel() with equals. Calling equals on an unset hasDel throws
             * NullPointerException.
             */
            private boolean hasCollect;
            private String hasDel;
            private int hasShow;
            private String headImgUrl;
            private String jid;
            /**
             * resumeAreaCode and resumeAreaCodeStr are two independent strings. Nothing here
             * derives one from the other, so setting one leaves the other unchanged.
             */
            private String resumeAreaCode;
            private String resumeAreaCodeStr;
            private String resumeJid;
            private String resumeName;
            /**
             * resumeNumber and workerNumber are ints that default to 0. jid and resumeJid are
             * separate String identifiers, and each is set on its own.
             */
            private int resumeNumber;
            private String resumeVersion;
            private String workerGender;
            private String workerJob;
            private String workerName;
            private int workerNumber;
            private String workerPhone;
            /**
             * workerRole is an int here but a String in WorkerMarketSearchBean. Moving a value
             * between the two needs an explicit conversion such as Integer.parseInt, which throws
             * NumberFormatException on non-numeric text.
             */
            private int workerRole;

            public String getBirthMonth() {
                return birthMonth;
            }

            public String getBrief() {
                return brief;
            }

            public String getDelResult() {
                return delResult;
            }

            public String getHasDel() {
                return hasDel;
            }

            public int getHasShow() {
                return hasShow;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getJid() {
                return jid;
            }

            public String getResumeAreaCode() {
                return resumeAreaCode;
            }

            public String getResumeAreaCodeStr() {
                return resumeAreaCodeStr;
            }

            public String getResumeJid() {
                return resumeJid;
            }

            public String getResumeName() {
                return resumeName;
            }

            public int getResumeNumber() {
                return resumeNumber;
            }

            public String getResumeVersion() {
                return resumeVersion;
            }

            public String getWorkerGender() {
                return workerGender;
            }

            public String getWorkerJob() {
                return workerJob;
            }

            public String getWorkerName() {
                return workerName;
            }

            public int getWorkerNumber() {
                return workerNumber;
            }

            public String getWorkerPhone() {
                return workerPhone;
            }

            public int getWorkerRole() {
                return workerRole;
            }

            /**
             * Named isHasCollect because the field is hasCollect and boolean getters take the is
             * prefix; renaming the field changes the derived property name.
             */
            public boolean isHasCollect() {
                return hasCollect;
            }

            public void setBirthMonth(String birthMonth) {
                this.birthMonth = birthMonth;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public void setDelResult(String delResult) {
                this.delResult = delResult;
            }

            public void setHasCollect(boolean hasCollect) {
                this.hasCollect = hasCollect;
            }

            public void setHasDel(String hasDel) {
                this.hasDel = hasDel;
            }

            public void setHasShow(int hasShow) {
                this.hasShow = hasShow;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setResumeAreaCode(String resumeAreaCode) {
                this.resumeAreaCode = resumeAreaCode;
            }

            public void setResumeAreaCodeStr(String resumeAreaCodeStr) {
                this.resumeAreaCodeStr = resumeAreaCodeStr;
            }

            public void setResumeJid(String resumeJid) {
                this.resumeJid = resumeJid;
            }

            public void setResumeName(String resumeName) {
                this.resumeName = resumeName;
            }

            public void setResumeNumber(int resumeNumber) {
                this.resumeNumber = resumeNumber;
            }

            public void setResumeVersion(String resumeVersion) {
                this.resumeVersion = resumeVersion;
            }

            public void setWorkerGender(String workerGender) {
                this.workerGender = workerGender;
            }

            public void setWorkerJob(String workerJob) {
                this.workerJob = workerJob;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public void setWorkerNumber(int workerNumber) {
                this.workerNumber = workerNumber;
            }

            public void setWorkerPhone(String workerPhone) {
                this.workerPhone = workerPhone;
            }

            public void setWorkerRole(int workerRole) {
                this.workerRole = workerRole;
            }
        }
    }
}
