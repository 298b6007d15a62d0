package com.solravio.jtg.bgt.entity;

public class AppNoticeResponse extends BaseResponse<Object> {
}
