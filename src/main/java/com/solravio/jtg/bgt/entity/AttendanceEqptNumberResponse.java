/*
 * Gives three int counts (noSync, sync and unAudit) in a DataBean that fills BaseResponse's type
 * argument. Each count defaults to 0, and nothing here relates the three to one another.
 */
package com.solravio.jtg.bgt.entity;

public class AttendanceEqptNumberResponse extends BaseResponse<AttendanceEqptNumberResponse.DataBean>{

    public static class DataBean {

        private int noSyncNumber;
        private int syncNumber;
        private int unAuditNumber;

        public int getNoSyncNumber() {
            return noSyncNumber;
        }

        public int getSyncNumber() {
            return syncNumber;
        }

        public int getUnAuditNumber() {
            return unAuditNumber;
        }

        public void setNoSyncNumber(int noSyncNumber) {
            this.noSyncNumber = noSyncNumber;
        }

        public void setSyncNumber(int syncNumber) {
            this.syncNumber = syncNumber;
        }

        public void setUnAuditNumber(int unAuditNumber) {
            this.unAuditNumber = unAuditNumber;
        }
    }
}
