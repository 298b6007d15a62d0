package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

/** The hand-over request: the new owner's phone, its SMS code and the projects handed over. */
public class ProjectOwnerBean implements Serializable {
    public String mobile;
    public String code;
    public List<OwnerBean> list;

    public static class OwnerBean implements Serializable {
        public String projectId;
        public String projectName;
    }
}
