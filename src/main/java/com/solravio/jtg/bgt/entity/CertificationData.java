/*
 * Serializable set of public fields, assigned directly without accessors, for a worker, a phone,
 * an auth type, a photo, a project and a source, with check starting as true.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class CertificationData implements Serializable {
    /**
     * 项目名称
     */
    public String projectName;
    public String workerId;
    public String phone;
    public String authType;
    public String realPhoto;

    /**
     * 项目id
     */
    public String projectId;
    public String from;
    /**
     * 是否选中
     */
    public boolean check = true;
}
