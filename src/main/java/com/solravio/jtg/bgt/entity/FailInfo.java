package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class FailInfo implements Serializable {
    public String info;
    public String type;
}
