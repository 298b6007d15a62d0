package com.solravio.jtg.bgt.entity;

public class FtpUploadResponse extends BaseResponse<Object> {
}
