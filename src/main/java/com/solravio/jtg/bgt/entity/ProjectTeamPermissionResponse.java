package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectTeamPermissionResponse extends BaseResponse<List<ProjectTeamPermissionResponse.DataBean>> {
    public static class DataBean implements Serializable {

        private String teamName;
        private String teamJid;
        private String corpName;
        private boolean check;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamJid() {
            return teamJid;
        }

        public void setTeamJid(String teamJid) {
            this.teamJid = teamJid;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
