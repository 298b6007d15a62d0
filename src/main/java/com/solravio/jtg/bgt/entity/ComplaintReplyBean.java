package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

/** A handler's reply to a worker's complaint. */
public class ComplaintReplyBean implements Serializable {
    public String complaintId;
    public String content;
    public String projectId;
}
