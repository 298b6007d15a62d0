/*
 * Holds two strings, akKey and mapType, each stored and returned unchanged with no validation.
 * Both are null until set.
 */
package com.solravio.jtg.bgt.entity;

public class MapKeyResponse {

    private String akKey;
    private String mapType;

    public String getAkKey() {
        return akKey;
    }

    public String getMapType() {
        return mapType;
    }

    public void setAkKey(String akKey) {
        this.akKey = akKey;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }
}
