/*
 * The nested DataBean, used as BaseResponse's type argument, pairs an areaCode with a regionMsg
 * text. The two are set separately, and nothing checks that they match.
 */
package com.solravio.jtg.bgt.entity;

public class DistrictLimitBean extends BaseResponse<DistrictLimitBean.DataBean> {


    /**
     * data : {"areaCode":"bjs001","regionMsg":"北京"}
     */

    public static class DataBean {
        /**
         * areaCode : bjs001
         * regionMsg : 北京
         */

        private String areaCode;
        private String regionMsg;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getRegionMsg() {
            return regionMsg;
        }

        public void setRegionMsg(String regionMsg) {
            this.regionMsg = regionMsg;
        }
    }
}
