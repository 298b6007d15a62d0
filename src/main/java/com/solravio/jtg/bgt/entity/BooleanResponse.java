package com.solravio.jtg.bgt.entity;

public class BooleanResponse extends BaseResponse<Boolean> {
    public boolean isData() {
        return Boolean.TRUE.equals(getData());
    }
}
