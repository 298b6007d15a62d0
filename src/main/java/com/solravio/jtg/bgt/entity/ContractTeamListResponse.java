package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ContractTeamListResponse extends BaseResponse<List<ContractTeamListResponse.DataBean>> {
    public static class DataBean implements Serializable {

        private String teamName;
        private String teamJid;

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
    }
}
