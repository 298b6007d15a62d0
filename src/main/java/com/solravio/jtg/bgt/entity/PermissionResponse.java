package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class PermissionResponse extends BaseResponse<PermissionResponse.DataBean> {
    public static class DataBean implements Serializable {

        private List<String> permissions;

        public List<String> getPermissions() {
            return permissions;
        }

        public void setPermissions(List<String> permissions) {
            this.permissions = permissions;
        }
    }
}
