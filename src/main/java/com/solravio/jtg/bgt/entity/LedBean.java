/*
 * Public-field holder for one LED device: type starts at 1, and every other field starts at its
 * default.
 */
package com.solravio.jtg.bgt.entity;

public class LedBean {
    public String projectJid;
    public String deviceNo;
    public String atdmacCode;
    public String mac;
    public String brand;
    public String projectName;
    public String corpName;
    public int type = 1;
    public int len;
}
