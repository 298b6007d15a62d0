/*
 * Public fields for one upload request; isCompress starts at 1 unless changed.
 */
package com.solravio.jtg.bgt.entity;

import java.io.File;

public class FileUploadParam {
    public File file;
    public String filename;
    public byte[] bytes;
    public String model;
    public int isCompress = 1;
    public String projectJid;
}
