/*
 * Describes one worker's track for a project. DataBean holds summary values, namely first and last
 * times and three hour totals, along with a list of ListBean points. Each point has an address,
 * coordinates, a creation date, numeric indexes and boolean markers. The outer class only sets
 * BaseResponse's type argument to DataBean. Every accessor reads or writes a single field, so
 * nothing here keeps the hour totals consistent with the points or the markers consistent with
 * each other.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

/**
 * BaseResponse is parameterized with the nested DataBean, which is static, so it can be built
 * without an outer instance.
 */
public class WorkerTrackResponse extends BaseResponse<WorkerTrackResponse.DataBean> {

    public static class DataBean {
        /**
         * firstInTime and lastOutTime are raw strings. Working out durations from them needs
         * parsing, and nothing here relates them to the hour fields.
         */
        private String firstInTime;
        private String headImgUrl;
        private String lastOutTime;
        private String projectJid;
        private String projectName;
        private String workerJid;
        private String workerName;
        /**
         * lossHours, outHours and stayHours are doubles that default to 0.0. They are stored as
         * given and never summed or checked against each other, so values of 8.0, 1.5 and 0.5 are
         * kept exactly as set.
         */
        private double lossHours;
        private double outHours;
        private double stayHours;
        /**
         * getList returns null if setList was never called. setList stores the caller's list
         * itself, so changes to that list show through getList.
         */
        private List<ListBean> list;

        public String getFirstInTime() {
            return firstInTime;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getLastOutTime() {
            return lastOutTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public double getLossHours() {
            return lossHours;
        }

        public double getOutHours() {
            return outHours;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        public double getStayHours() {
            return stayHours;
        }

        public String getWorkerJid() {
            return workerJid;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setFirstInTime(String firstInTime) {
            this.firstInTime = firstInTime;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setLastOutTime(String lastOutTime) {
            this.lastOutTime = lastOutTime;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setLossHours(double lossHours) {
            this.lossHours = lossHours;
        }

        public void setOutHours(double outHours) {
            this.outHours = outHours;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setStayHours(double stayHours) {
            this.stayHours = stayHours;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        /**
         * Declared static inside DataBean and referenced as WorkerTrackResponse.DataBean.ListBean.
         * The key list below names the same 25 properties as the fields, in a different order.
         */
        public static class ListBean {
            /**
             * address : 字符串
             * hasStayStart : true
             * hasStayEnd : true
             * hasOut : true
             * hasOutStart : true
             * hasOutEnd : true
             * hasLoss: true
             * hasLossStart : true
             * hasLossEnd : true
             * hasInRail : true
             * hasStart : true
             * hasEnd : true
             * hasStay : true
             * createDate : 字符串
             * eleQuantity : 0
             * jid : 字符串
             * lat : 0
             * lng : 0
             * lossIndex :0
             * outIndex :0
             * projectJid : 字符串
             * projectName : 字符串
             * stayIndex : 0
             * workerJid : 字符串
             * hasOpenLocation : true
             */

            private String address;
            /**
             * createDate is a raw string on each point, so sorting points by time needs parsing
             * unless every value shares one fixed-width format.
             */
            private String createDate;
            /**
             * The jid, projectJid and workerJid on each point are stored separately from
             * DataBean's projectJid and workerJid, and nothing here checks that a point matches
             * its parent.
             */
            private String jid;
            private String projectJid;
            private String projectName;
            private String workerJid;
            /**
             * eleQuantity is a double even though the sample shows 0, so a value like 87.5 is kept
             * without rounding.
             */
            private double eleQuantity;
            /**
             * lat and lng are doubles, unlike the String latitude and longitude of
             * WorkerSignedInfo. As primitives they read 0.0 when unset, which cannot be told apart
             * from a real zero coordinate.
             */
            private double lat;
            private double lng;
            /**
             * lossIndex, outIndex and stayIndex are ints that default to 0. Each pairs by name
             * with a group of flags, such as hasLoss with hasLossStart and hasLossEnd, but no code
             * here ties an index to its flags.
             */
            private int lossIndex;
            private int outIndex;
            private int stayIndex;
            /**
             * These thirteen boolean markers are all false by default, and each is set on its own.
             * Setting hasStayStart, for example, leaves hasStay and hasStayEnd unchanged, so any
             * rule linking them must be kept by whoever fills the bean.
             */
            private boolean hasEnd;
            private boolean hasInRail;
            private boolean hasLoss;
            private boolean hasLossEnd;
            private boolean hasLossStart;
            /**
             * hasOpenLocation is the last key in the sample but sits among the other flags here.
             * Like them it is a primitive boolean, so an absent value reads as false.
             */
            private boolean hasOpenLocation;
            private boolean hasOut;
            private boolean hasOutEnd;
            private boolean hasOutStart;
            private boolean hasStart;
            private boolean hasStay;
            private boolean hasStayEnd;
            private boolean hasStayStart;

            public String getAddress() {
                return address;
            }

            public String getCreateDate() {
                return createDate;
            }

            public double getEleQuantity() {
                return eleQuantity;
            }

            public String getJid() {
                return jid;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public int getLossIndex() {
                return lossIndex;
            }

            public int getOutIndex() {
                return outIndex;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getStayIndex() {
                return stayIndex;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            /**
             * Boolean getters take the isHas prefix; for example, hasInRail is read with
             * isHasInRail and written with setHasInRail.
             */
            public boolean isHasEnd() {
                return hasEnd;
            }

            public boolean isHasInRail() {
                return hasInRail;
            }

            public boolean isHasLoss() {
                return hasLoss;
            }

            public boolean isHasLossEnd() {
                return hasLossEnd;
            }

            public boolean isHasLossStart() {
                return hasLossStart;
            }

            public boolean isHasOpenLocation() {
                return hasOpenLocation;
            }

            public boolean isHasOut() {
                return hasOut;
            }

            public boolean isHasOutEnd() {
                return hasOutEnd;
            }

            public boolean isHasOutStart() {
                return hasOutStart;
            }

            public boolean isHasStart() {
                return hasStart;
            }

            public boolean isHasStay() {
                return hasStay;
            }

            public boolean isHasStayEnd() {
                return hasStayEnd;
            }

            public boolean isHasStayStart() {
                return hasStayStart;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setEleQuantity(double eleQuantity) {
                this.eleQuantity = eleQuantity;
            }

            public void setHasEnd(boolean hasEnd) {
                this.hasEnd = hasEnd;
            }

            public void setHasInRail(boolean hasInRail) {
                this.hasInRail = hasInRail;
            }

            public void setHasLoss(boolean hasLoss) {
                this.hasLoss = hasLoss;
            }

            public void setHasLossEnd(boolean hasLossEnd) {
                this.hasLossEnd = hasLossEnd;
            }

            public void setHasLossStart(boolean hasLossStart) {
                this.hasLossStart = hasLossStart;
            }

            public void setHasOpenLocation(boolean hasOpenLocation) {
                this.hasOpenLocation = hasOpenLocation;
            }

            public void setHasOut(boolean hasOut) {
                this.hasOut = hasOut;
            }

            public void setHasOutEnd(boolean hasOutEnd) {
                this.hasOutEnd = hasOutEnd;
            }

            public void setHasOutStart(boolean hasOutStart) {
                this.hasOutStart = hasOutStart;
            }

            public void setHasStart(boolean hasStart) {
                this.hasStart = hasStart;
            }

            public void setHasStay(boolean hasStay) {
                this.hasStay = hasStay;
            }

            public void setHasStayEnd(boolean hasStayEnd) {
                this.hasStayEnd = hasStayEnd;
            }

            public void setHasStayStart(boolean hasStayStart) {
                this.hasStayStart = hasStayStart;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setLossIndex(int lossIndex) {
                this.lossIndex = lossIndex;
            }

            public void setOutIndex(int outIndex) {
                this.outIndex = outIndex;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setStayIndex(int stayIndex) {
                this.stayIndex = stayIndex;
            }

            public void setWorkerJid(String workerJid) {
                this.workerJid = workerJid;
            }
        }
    }
}
