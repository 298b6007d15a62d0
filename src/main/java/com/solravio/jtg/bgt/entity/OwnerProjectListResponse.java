package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class OwnerProjectListResponse extends BaseResponse<List<OwnerProjectListResponse.DataBean>> {
    public static class DataBean implements Serializable {

        private String jid;
        private String name;
        private boolean selected;

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
