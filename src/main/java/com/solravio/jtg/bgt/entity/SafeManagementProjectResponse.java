/*
 * Carries one project's settings as the payload of BaseResponse, whose type parameter is bound to
 * the nested DataBean. DataBean stores the project's identifier, name, a sequence string and three
 * boolean flags, each read and written through its own accessor.
 */
package com.solravio.jtg.bgt.entity;

public class SafeManagementProjectResponse extends BaseResponse<SafeManagementProjectResponse.DataBean> {

    /**
     * code : 200
     * data : {"projectJid":"95891E7E-7F2D-49F6-88C5-C0E1383AAD8F","projectName":"铁路大修项目","hasInspectionButton":"Y","sequence":"施工流程示意图URL","rectificationUser":"Y","hasInitiator":"Y"}
     * msg : null
     */


    public static class DataBean {
        /**
         * projectJid : 95891E7E-7F2D-49F6-88C5-C0E1383AAD8F
         * projectName : 铁路大修项目
         * hasInspectionButton : Y
         * sequence : 施工流程示意图URL
         * rectificationUser : Y
         * hasInitiator : Y
         */

        private String projectJid;
        private String projectName;
        /**
         * sequence is plain text, and nothing here parses or checks it.
         */
        private String sequence;
        /**
         * The three flags are primitive boolean, so any flag never set reads as false.
         */
        private boolean hasInspectionButton;
        private boolean rectificationUser;
        private boolean hasInitiator;

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSequence() {
            return sequence;
        }

        /**
         * Boolean getters put the is prefix before the full field name, so JavaBeans introspection
         * sees properties named hasInitiator, hasInspectionButton and rectificationUser.
         */
        public boolean isHasInitiator() {
            return hasInitiator;
        }

        public boolean isHasInspectionButton() {
            return hasInspectionButton;
        }

        public boolean isRectificationUser() {
            return rectificationUser;
        }

        public void setHasInitiator(boolean hasInitiator) {
            this.hasInitiator = hasInitiator;
        }

        public void setHasInspectionButton(boolean hasInspectionButton) {
            this.hasInspectionButton = hasInspectionButton;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRectificationUser(boolean rectificationUser) {
            this.rectificationUser = rectificationUser;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }
    }
}
