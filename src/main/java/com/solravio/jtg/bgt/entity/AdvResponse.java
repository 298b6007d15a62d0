package com.solravio.jtg.bgt.entity;

public class AdvResponse extends BaseResponse<Object> {
}
