/*
 * Binds BaseResponse to a DataBean that carries two flags, hasOpen and hasCreate, both false until
 * set.
 */
package com.solravio.jtg.bgt.entity;

public class SharedStateResponse extends BaseResponse<SharedStateResponse.DataBean> {

    public static class DataBean {

        /**
         * The two flags are independent; nothing here stops hasOpen being true while hasCreate is
         * false.
         */
        private boolean hasOpen;
        private boolean hasCreate;

        public boolean isHasOpen() {
            return hasOpen;
        }

        public boolean isHasCreate() {
            return hasCreate;
        }

        public void setHasOpen(boolean hasOpen) {
            this.hasOpen = hasOpen;
        }

        public void setHasCreate(boolean hasCreate) {
            this.hasCreate = hasCreate;
        }
    }
}
