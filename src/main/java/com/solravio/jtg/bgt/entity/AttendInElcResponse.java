/*
 * Wraps a DataBean through BaseResponse. DataBean pairs a jid with a set of independent boolean
 * flags, each read through an isHas getter and written by its setter. No flag depends on another.
 * A flag that is never set reads false, the same as one explicitly set to false.
 */
package com.solravio.jtg.bgt.entity;

public class AttendInElcResponse extends BaseResponse<AttendInElcResponse.DataBean> {


    public static class DataBean {
        private String jid;
        /**
         * Read through isHasAttendInElc, the same boolean getter form the other flags use.
         */
        private boolean hasAttendInElc;
        /**
         * The spelling hasOpenAttenddance carries into its getter and setter names, so callers and
         * any name-based mapping must use it exactly as written.
         */
        private boolean hasOpenAttenddance;
        private boolean hasOpenVideoControl;
        private boolean hasOpenLabourAttendance;
        private boolean hasOpenSynBoard;
        private boolean hasOpenEnvirSurprise;
        private boolean hasOpenSpecialEquip;
        private boolean hasOpenPanoramaSimulation;

        /**
         * jid is the only non-boolean field and stays null until set.
         */
        public String getJid() {
            return jid;
        }

        public boolean isHasAttendInElc() {
            return hasAttendInElc;
        }

        public boolean isHasOpenAttenddance() {
            return hasOpenAttenddance;
        }

        public boolean isHasOpenEnvirSurprise() {
            return hasOpenEnvirSurprise;
        }

        public boolean isHasOpenLabourAttendance() {
            return hasOpenLabourAttendance;
        }

        public boolean isHasOpenPanoramaSimulation() {
            return hasOpenPanoramaSimulation;
        }

        public boolean isHasOpenSpecialEquip() {
            return hasOpenSpecialEquip;
        }

        public boolean isHasOpenSynBoard() {
            return hasOpenSynBoard;
        }

        public boolean isHasOpenVideoControl() {
            return hasOpenVideoControl;
        }

        public void setHasAttendInElc(boolean hasAttendInElc) {
            this.hasAttendInElc = hasAttendInElc;
        }

        public void setHasOpenAttenddance(boolean hasOpenAttenddance) {
            this.hasOpenAttenddance = hasOpenAttenddance;
        }

        public void setHasOpenEnvirSurprise(boolean hasOpenEnvirSurprise) {
            this.hasOpenEnvirSurprise = hasOpenEnvirSurprise;
        }

        public void setHasOpenLabourAttendance(boolean hasOpenLabourAttendance) {
            this.hasOpenLabourAttendance = hasOpenLabourAttendance;
        }

        public void setHasOpenPanoramaSimulation(boolean hasOpenPanoramaSimulation) {
            this.hasOpenPanoramaSimulation = hasOpenPanoramaSimulation;
        }

        public void setHasOpenSpecialEquip(boolean hasOpenSpecialEquip) {
            this.hasOpenSpecialEquip = hasOpenSpecialEquip;
        }

        public void setHasOpenSynBoard(boolean hasOpenSynBoard) {
            this.hasOpenSynBoard = hasOpenSynBoard;
        }

        public void setHasOpenVideoControl(boolean hasOpenVideoControl) {
            this.hasOpenVideoControl = hasOpenVideoControl;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }
    }
}
