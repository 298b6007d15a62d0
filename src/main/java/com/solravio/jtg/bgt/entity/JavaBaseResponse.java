package com.solravio.jtg.bgt.entity;

/**
 * The envelope of the Java services' paged replies; it has BaseResponse's code, msg and data.
 */
public class JavaBaseResponse<T> extends BaseResponse<T> {
}
