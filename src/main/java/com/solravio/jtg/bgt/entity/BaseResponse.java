package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

/**
 * The backend's reply envelope: code 0 is success, msg the server's message, data the payload.
 */
public class BaseResponse<T> implements Serializable {

    public static final int SUCCESS = 0;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
