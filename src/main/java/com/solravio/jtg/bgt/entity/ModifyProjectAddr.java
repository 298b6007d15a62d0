/*
 * Groups an id, a longitude, a latitude, an address and a coordinate type as public fields with no
 * accessors. lng and lat default to 0.0.
 */
package com.solravio.jtg.bgt.entity;

public class ModifyProjectAddr {
    public String jid;
    public double lng;
    public double lat;
    public String projectAddress;
    public String projectCoordType;
}
