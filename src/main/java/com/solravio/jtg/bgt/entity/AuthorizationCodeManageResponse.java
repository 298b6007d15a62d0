/*
 * Describes one page of authorization-code records, plugged into BaseResponse as its payload type.
 * DataBean holds the paging figures plus the list of RecordsBean rows. Each row maps the JSON key
 * "code" onto the Java field codeX through Gson's SerializedName, while every other field is
 * matched by its own name. No field is derived from another; every value is exactly what was
 * stored.
 */
package com.solravio.jtg.bgt.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthorizationCodeManageResponse extends BaseResponse<AuthorizationCodeManageResponse.DataBean> {

    public static class DataBean {

        /**
         * current, pages, size and total are stored independently. Nothing here derives pages from
         * total and size, so with total 45 and size 10, pages still holds whatever was set rather
         * than being computed as 5.
         */
        private int current;
        /**
         * The wildcard element type means elements come out as Object and need a cast, and nothing
         * but null can be added through this reference.
         */
        private List<?> orders;
        private int pages;
        private int size;
        private int total;
        private boolean searchCount;
        /**
         * Null until set; an empty page and an unset list are different cases for callers.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One authorization-code row. The five int fields read 0 when unset, so 0 cannot be told
         * apart from a missing value.
         */
        public static class RecordsBean {

            /**
             * Gson reads and writes this field under the key "code", so renaming codeX does not
             * change the JSON, but changing the annotation does.
             */
            @SerializedName("code")
            private String codeX;
            private String companyName;
            private String content;
            private String endTime;
            private int engineeringType;
            /**
             * Held as one string; nothing here splits it into separate unit names.
             */
            private String engineeringUnitNames;
            private String hasDel;
            private String id;
            private int maxPeople;
            private String packageName;
            private String packageNameDetail;
            private int payStatus;
            private String projectName;
            private String startTime;
            private int status;
            private int type;
            /**
             * Kept as a single string; any splitting into individual area codes happens outside
             * this class.
             */
            private String usableAreaCodeStr;

            public String getCodeX() {
                return codeX;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getContent() {
                return content;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getEngineeringType() {
                return engineeringType;
            }

            public String getEngineeringUnitNames() {
                return engineeringUnitNames;
            }

            public String getHasDel() {
                return hasDel;
            }

            public String getId() {
                return id;
            }

            public int getMaxPeople() {
                return maxPeople;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getPackageNameDetail() {
                return packageNameDetail;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public String getUsableAreaCodeStr() {
                return usableAreaCodeStr;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setEngineeringType(int engineeringType) {
                this.engineeringType = engineeringType;
            }

            public void setEngineeringUnitNames(String engineeringUnitNames) {
                this.engineeringUnitNames = engineeringUnitNames;
            }

            public void setHasDel(String hasDel) {
                this.hasDel = hasDel;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMaxPeople(int maxPeople) {
                this.maxPeople = maxPeople;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setPackageNameDetail(String packageNameDetail) {
                this.packageNameDetail = packageNameDetail;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUsableAreaCodeStr(String usableAreaCodeStr) {
                this.usableAreaCodeStr = usableAreaCodeStr;
            }
        }
    }
}
