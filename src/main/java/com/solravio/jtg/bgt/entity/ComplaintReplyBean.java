package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ComplaintReplyBean implements Serializable {
}
