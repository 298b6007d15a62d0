/*
 * Holds current, size and status as public ints that all default to 0.
 */
package com.solravio.jtg.bgt.entity;

public class ComplaintListBean {
    public int current;
    public int size;
    //投诉状态
    public int status;
}
