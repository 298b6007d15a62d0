package com.solravio.jtg.bgt.entity;

public class DeleteLedLinesResponse extends BaseResponse<Object> {
}
