package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ProjectOwnerBean implements Serializable {
    public static class OwnerBean implements Serializable {
        public String projectId;
        public String projectName;
    }
}
