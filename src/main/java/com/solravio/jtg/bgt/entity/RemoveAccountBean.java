/*
 * Groups three public String fields, code, userUid and phone, without accessors.
 */
package com.solravio.jtg.bgt.entity;

public class RemoveAccountBean {
    public String code;
    public String userUid;
    public String phone;
}
