package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class InspectSiteSearchBean implements Serializable {
    public int current;
    public int size;
    public String projectJid;
    public int type;
    public String name;
}
