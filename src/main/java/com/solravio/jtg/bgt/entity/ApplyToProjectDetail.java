/*
 * Wraps a single ApplyToProjectListResponse RecordsBean as its BaseResponse payload.
 */
package com.solravio.jtg.bgt.entity;

public class ApplyToProjectDetail extends BaseResponse<ApplyToProjectListResponse.DataBean.RecordsBean> {
}
