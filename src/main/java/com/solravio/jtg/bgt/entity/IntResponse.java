package com.solravio.jtg.bgt.entity;

public class IntResponse extends BaseResponse<Integer> {
}
