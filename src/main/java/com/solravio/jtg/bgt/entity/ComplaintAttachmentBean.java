/*
 * Pairs an attachment's FileType with its path in two public, unchecked fields.
 */
package com.solravio.jtg.bgt.entity;

import com.solravio.calendar.constant.FileType;

public class ComplaintAttachmentBean {
    //附件类型
    public FileType fileType;
    //附件路径
    public String fileUrl;
}
