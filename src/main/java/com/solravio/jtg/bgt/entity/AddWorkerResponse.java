package com.solravio.jtg.bgt.entity;

public class AddWorkerResponse extends BaseResponse<Object> {
}
