package com.solravio.jtg.bgt.entity;

/**
 * The envelope of the article service's replies; it has BaseResponse's code, msg and data.
 */
public class BaiKeBaseResponse<T> extends BaseResponse<T> {
}
