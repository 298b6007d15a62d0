/*
 * Generic reply wrapper holding an error code, a message and a typed payload; getCode and setCode
 * read and write errorcode, and isSuccess is true only when that code equals 200.
 */
package com.solravio.jtg.bgt.entity;

public class HealthBaseResponse<T> {

    public static final int SUCCESS = 200;

    private int errorcode;
    private String errmsg;
    private T data;

    public int getCode() {
        return errorcode;
    }

    public void setCode(int errorcode) {
        this.errorcode = errorcode;
    }

    public boolean isSuccess() {
        return errorcode == SUCCESS;
    }

    public String getMsg() {
        return errmsg;
    }

    public void setMsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
