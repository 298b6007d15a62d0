package com.solravio.jtg.bgt.entity;

public class ForgetPasswordCodeResponse extends BaseResponse<Object> {
}
