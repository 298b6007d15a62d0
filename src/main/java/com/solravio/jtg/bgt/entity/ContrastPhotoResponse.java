package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ContrastPhotoResponse extends BaseResponse<ContrastPhotoResponse.DataBean> {
    public static class DataBean implements Serializable {

        private String imgUrl1;

        public String getImgUrl1() {
            return imgUrl1;
        }

        public void setImgUrl1(String imgUrl1) {
            this.imgUrl1 = imgUrl1;
        }
    }
}
