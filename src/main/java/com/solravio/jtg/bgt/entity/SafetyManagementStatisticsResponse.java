/*
 * Carries inspection, bill, warning and task counters as the DataBean payload of BaseResponse.
 * Each counter is a primitive int read and written through its own accessor, so any counter the
 * source leaves out reads as 0 and cannot be told apart from a real zero. Nothing here adds
 * counters together or checks that the parts match a total.
 */
package com.solravio.jtg.bgt.entity;

public class SafetyManagementStatisticsResponse extends BaseResponse<SafetyManagementStatisticsResponse.DataBean> {
    public static class DataBean {
        /**
         * Dividing by this total, for example to get a percentage, needs a zero check, since an
         * unset total also reads as 0. For instance, 3 qualified over 0 inspections throws
         * ArithmeticException in int division.
         */
        private int inspectionTotalNumber;//检查总数
        private int billQualifiedNumber;//合格数
        private int billAgainNumber;//整改数
        private int billNotQualifiedNumber;//不合格数
        private int inspectionOverNumber;//逾期数量
        /**
         * The four warning counters are stored separately and no field holds their sum. A total
         * warning count takes four additions, for example 1 + 2 + 0 + 5 = 8.
         */
        private int warningSeriousNumber;//预警严重数量
        private int warningBigNumber;//预警较大数量
        private int warningLowNumber;//预警较低数量
        private int warningGeneralNumber;//预警一般数量
        /**
         * noticeNumber has no bill or task prefix and sits alongside taskNoticeNumber below as a
         * separate counter.
         */
        private int noticeNumber;
        /**
         * billTotalNumber and billNotNumber complete the bill group beside the qualified,
         * rectification and unqualified counts above. No code checks that the bill counts sum to
         * billTotalNumber.
         */
        private int billTotalNumber;
        private int billNotNumber;
        /**
         * The task fields mirror the bill fields one for one under a task prefix, so
         * taskBillQualifiedNumber pairs with billQualifiedNumber and so on. Adding a counter to
         * one group does not add it to the other.
         */
        private int taskTotalNumber;
        private int taskBillQualifiedNumber;//合格数
        private int taskBillAgainNumber;//整改数
        private int taskBillNotQualifiedNumber;//不合格数
        private int taskBillNotNumber;
        private int taskNoticeNumber;

        /**
         * Accessors are listed alphabetically rather than in field order. Each getter returns its
         * field and each setter overwrites it with no range check, so negative counts are kept as
         * given.
         */
        public int getBillAgainNumber() {
            return billAgainNumber;
        }

        public int getBillNotNumber() {
            return billNotNumber;
        }

        public int getBillNotQualifiedNumber() {
            return billNotQualifiedNumber;
        }

        public int getBillQualifiedNumber() {
            return billQualifiedNumber;
        }

        public int getBillTotalNumber() {
            return billTotalNumber;
        }

        public int getInspectionOverNumber() {
            return inspectionOverNumber;
        }

        public int getInspectionTotalNumber() {
            return inspectionTotalNumber;
        }

        public int getNoticeNumber() {
            return noticeNumber;
        }

        public int getTaskBillAgainNumber() {
            return taskBillAgainNumber;
        }

        public int getTaskBillNotNumber() {
            return taskBillNotNumber;
        }

        public int getTaskBillNotQualifiedNumber() {
            return taskBillNotQualifiedNumber;
        }

        public int getTaskBillQualifiedNumber() {
            return taskBillQualifiedNumber;
        }

        public int getTaskNoticeNumber() {
            return taskNoticeNumber;
        }

        public int getTaskTotalNumber() {
            return taskTotalNumber;
        }

        public int getWarningBigNumber() {
            return warningBigNumber;
        }

        public int getWarningGeneralNumber() {
            return warningGeneralNumber;
        }

        public int getWarningLowNumber() {
            return warningLowNumber;
        }

        public int getWarningSeriousNumber() {
            return warningSeriousNumber;
        }

        public void setBillAgainNumber(int billAgainNumber) {
            this.billAgainNumber = billAgainNumber;
        }

        public void setBillNotNumber(int billNotNumber) {
            this.billNotNumber = billNotNumber;
        }

        public void setBillNotQualifiedNumber(int billNotQualifiedNumber) {
            this.billNotQualifiedNumber = billNotQualifiedNumber;
        }

        public void setBillQualifiedNumber(int billQualifiedNumber) {
            this.billQualifiedNumber = billQualifiedNumber;
        }

        public void setBillTotalNumber(int billTotalNumber) {
            this.billTotalNumber = billTotalNumber;
        }

        public void setInspectionOverNumber(int inspectionOverNumber) {
            this.inspectionOverNumber = inspectionOverNumber;
        }

        public void setInspectionTotalNumber(int inspectionTotalNumber) {
            this.inspectionTotalNumber = inspectionTotalNumber;
        }

        public void setNoticeNumber(int noticeNumber) {
            this.noticeNumber = noticeNumber;
        }

        public void setTaskBillAgainNumber(int taskBillAgainNumber) {
            this.taskBillAgainNumber = taskBillAgainNumber;
        }

        public void setTaskBillNotNumber(int taskBillNotNumber) {
            this.taskBillNotNumber = taskBillNotNumber;
        }

        public void setTaskBillNotQualifiedNumber(int taskBillNotQualifiedNumber) {
            this.taskBillNotQualifiedNumber = taskBillNotQualifiedNumber;
        }

        public void setTaskBillQualifiedNumber(int taskBillQualifiedNumber) {
            this.taskBillQualifiedNumber = taskBillQualifiedNumber;
        }

        public void setTaskNoticeNumber(int taskNoticeNumber) {
            this.taskNoticeNumber = taskNoticeNumber;
        }

        public void setTaskTotalNumber(int taskTotalNumber) {
            this.taskTotalNumber = taskTotalNumber;
        }

        public void setWarningBigNumber(int warningBigNumber) {
            this.warningBigNumber = warningBigNumber;
        }

        public void setWarningGeneralNumber(int warningGeneralNumber) {
            this.warningGeneralNumber = warningGeneralNumber;
        }

        public void setWarningLowNumber(int warningLowNumber) {
            this.warningLowNumber = warningLowNumber;
        }

        public void setWarningSeriousNumber(int warningSeriousNumber) {
            this.warningSeriousNumber = warningSeriousNumber;
        }
    }
}
