package com.solravio.jtg.bgt.entity;

public class SignUpCodeResponse extends BaseResponse<Object> {
}
