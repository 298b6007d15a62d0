/*
 * Models a paged list of work teams. DataBean carries paging counters plus a list of RecordsBean,
 * and the outer class binds BaseResponse's payload type to that DataBean. Each RecordsBean is a
 * per-team holder whose getPickerViewText and getText both return teamName, so picker and
 * text-based consumers show the team name. Values pass straight through setters and getters with
 * no checks, and unset fields keep Java defaults.
 */
package com.solravio.jtg.bgt.entity;

import com.solravio.jtg.bgt.ui.structure.HasText;

import java.io.Serializable;
import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class WorkTeamResponse extends BaseResponse<WorkTeamResponse.DataBean> {

    public static class DataBean {

        /**
         * current, pages, size and total are independent ints that nothing here keeps consistent;
         * for example, pages is not recomputed from total and size.
         */
        private int current;
        private int pages;
        /**
         * Null until setRecords is called, so callers iterating it should guard against null.
         */
        private List<RecordsBean> records;
        private boolean searchCount;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, so any changes a caller makes to it show up in this
         * DataBean.
         */
        public List<RecordsBean> getRecords() {
            return records;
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

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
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
         * Implements IPickerViewData so the picker library can label each entry, and HasText
         * through getText. It is Serializable so a record can be written with Java serialization,
         * and its fields are all Strings, ints or booleans.
         */
        public static class RecordsBean implements IPickerViewData, HasText, Serializable {

            /**
             * No-argument constructor; every field starts as null, 0 or false.
             */
            public RecordsBean() {
            }

            /**
             * Builds a record that carries only a team name; every other field stays at its
             * default, so getJid and the other getters return null, 0 or false.
             */
            public RecordsBean(String teamName) {
                this.teamName = teamName;
            }

            private String attendName;
            private String corpCode;
            private String corpJid;
            private String corpName;
            private String createDate;
            private String defaultUnitPrice;
            private boolean hasExit;
            private int hasNextDay;
            private String inTime;
            private String jid;
            private String outTime;
            private String projectJid;
            private String remark;
            private int settleWay;
            private String teamLeaderName;
            private String teamLeaderPhoneSecret;
            private String teamName;
            private String teamWorkerType;
            private String teamWorkerTypeStr;
            /**
             * A String here, so values such as "12" or "" are stored as given and no parsing
             * happens.
             */
            private String workerNumber;
            /**
             * No constructor sets this flag, so it starts false and changes only through
             * setChecked.
             */
            private boolean checked;

            public String getAttendName() {
                return attendName;
            }

            public void setAttendName(String attendName) {
                this.attendName = attendName;
            }

            public String getCorpCode() {
                return corpCode;
            }

            public void setCorpCode(String corpCode) {
                this.corpCode = corpCode;
            }

            public String getCorpJid() {
                return corpJid;
            }

            public void setCorpJid(String corpJid) {
                this.corpJid = corpJid;
            }

            public String getCorpName() {
                return corpName;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * Same renamed accessor pair as the detail bean: the property is price, while the
             * field is defaultUnitPrice.
             */
            public String getPrice() {
                return defaultUnitPrice;
            }

            public void setPrice(String defaultUnitPrice) {
                this.defaultUnitPrice = defaultUnitPrice;
            }

            public int getHasNextDay() {
                return hasNextDay;
            }

            public void setHasNextDay(int hasNextDay) {
                this.hasNextDay = hasNextDay;
            }

            public String getInTime() {
                return inTime;
            }

            public void setInTime(String inTime) {
                this.inTime = inTime;
            }

            public String getJid() {
                return jid;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public String getOutTime() {
                return outTime;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getSettleWay() {
                return settleWay;
            }

            public void setSettleWay(int settleWay) {
                this.settleWay = settleWay;
            }

            public String getTeamLeaderName() {
                return teamLeaderName;
            }

            public void setTeamLeaderName(String teamLeaderName) {
                this.teamLeaderName = teamLeaderName;
            }

            public String getTeamLeaderPhoneSecret() {
                return teamLeaderPhoneSecret;
            }

            public void setTeamLeaderPhoneSecret(String teamLeaderPhoneSecret) {
                this.teamLeaderPhoneSecret = teamLeaderPhoneSecret;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getTeamWorkerType() {
                return teamWorkerType;
            }

            public void setTeamWorkerType(String teamWorkerType) {
                this.teamWorkerType = teamWorkerType;
            }

            public String getTeamWorkerTypeStr() {
                return teamWorkerTypeStr;
            }

            public void setTeamWorkerTypeStr(String teamWorkerTypeStr) {
                this.teamWorkerTypeStr = teamWorkerTypeStr;
            }

            public String getWorkerNumber() {
                return workerNumber;
            }

            public void setWorkerNumber(String workerNumber) {
                this.workerNumber = workerNumber;
            }

            public boolean isHasExit() {
                return hasExit;
            }

            public void setHasExit(boolean hasExit) {
                this.hasExit = hasExit;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * Both label methods return teamName, so a null teamName gives a null label to the
             * picker and to getText callers alike.
             */
            @Override
            public String getPickerViewText() {
                return teamName;
            }

            @Override
            public String getText() {
                return teamName;
            }
        }
    }
}
