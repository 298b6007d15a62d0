/*
 * Describes one page of attendance devices. The nested DataBean carries a count, first- and
 * last-page flags, page number and size, a total and the device rows. Each RecordsBean holds a
 * device's code, key, name, brand, direction, network state, project, creation date, note and two
 * auth counts. The outer class only fixes BaseResponse's type argument to DataBean. Only
 * RecordsBean implements Serializable, so a single device row can go through Java serialization on
 * its own while the page bean cannot.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class AttendanceEquipmentResponse extends BaseResponse<AttendanceEquipmentResponse.DataBean> {

    public static class DataBean {

        /**
         * count and total are separate fields, and nothing here relates them; both default to 0.
         */
        private int count;
        /**
         * firstPage and lastPage are set independently, so a single page may report both as true;
         * nothing derives them from pageNum and total.
         */
        private boolean firstPage;
        private boolean lastPage;
        private int pageNum;
        private int pageSize;
        private int total;
        /**
         * Null until set; the getter returns the stored list itself.
         */
        private List<RecordsBean> records;

        public int getCount() {
            return count;
        }

        public boolean isFirstPage() {
            return firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One device row. Every field is a String, int or boolean, so Java serialization of it
         * needs no extra handling.
         */
        public static class RecordsBean implements Serializable {

            private String atdmacCode;
            /**
             * authNumber and noAuthNumber are separate counts, and no total is derived from them
             * here.
             */
            private int authNumber;
            private String brandId;
            private String brandName;
            /**
             * The creation date stays a String; nothing parses it, so its format is whatever the
             * source sends.
             */
            private String createDate;
            private String deviceKey;
            private String deviceName;
            /**
             * direction and hasDirection are separate fields; a row can carry a direction string
             * while hasDirection is false, since nothing ties them together.
             */
            private String direction;
            private String netState;
            private String projectJid;
            private String projectName;
            private boolean hasDirection;
            private int noAuthNumber;
            private String note;
            private int type = 1;

            public String getAtdmacCode() {
                return atdmacCode;
            }

            public int getAuthNumber() {
                return authNumber;
            }

            public String getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDeviceKey() {
                return deviceKey;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getDirection() {
                return direction;
            }

            public String getNetState() {
                return netState;
            }

            public int getNoAuthNumber() {
                return noAuthNumber;
            }

            public String getNote() {
                return note;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public boolean isHasDirection() {
                return hasDirection;
            }

            public void setAtdmacCode(String atdmacCode) {
                this.atdmacCode = atdmacCode;
            }

            public void setAuthNumber(int authNumber) {
                this.authNumber = authNumber;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDeviceKey(String deviceKey) {
                this.deviceKey = deviceKey;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            /**
             * Writes hasDirection, the property that isHasDirection() reads under JavaBeans
             * naming.
             */
            public void setHasDirection(boolean hasDirection) {
                this.hasDirection = hasDirection;
            }

            public void setNetState(String netState) {
                this.netState = netState;
            }

            public void setNoAuthNumber(int noAuthNumber) {
                this.noAuthNumber = noAuthNumber;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }
    }
}
