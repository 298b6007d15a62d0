package com.solravio.jtg.bgt.entity;

public class StringResponse extends BaseResponse<String> {
}
