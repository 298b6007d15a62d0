package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class HomeProjectBean implements Serializable {

    private String jid;
    private String name;
    private String areaCodeStr;
    private String areaCode;
    private double lat;
    private double lng;
    private String createRole;
    private String createRoleStr;
    private String address;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaCodeStr() {
        return areaCodeStr;
    }

    public void setAreaCodeStr(String areaCodeStr) {
        this.areaCodeStr = areaCodeStr;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCreateRole() {
        return createRole;
    }

    public void setCreateRole(String createRole) {
        this.createRole = createRole;
    }

    public String getCreateRoleStr() {
        return createRoleStr;
    }

    public void setCreateRoleStr(String createRoleStr) {
        this.createRoleStr = createRoleStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
