package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class TaskIndexResponse implements Serializable {

    private List<String> describeList;

    public List<String> getDescribeList() {
        return describeList;
    }

    public void setDescribeList(List<String> describeList) {
        this.describeList = describeList;
    }
}
