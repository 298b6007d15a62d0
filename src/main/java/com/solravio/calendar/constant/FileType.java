/*
 * File types recognised by suffix: pdf, png, jpg and jpeg. The catch-all undefined is built with
 * the no-argument constructor, so its suffix stays null.
 */
package com.solravio.calendar.constant;

public enum FileType {
    //文件后缀
    pdf("pdf"),
    png("png"),
    jpg("jpg"),
    jpeg("jpeg"),
    undefined;
    private String suffix;

    FileType() {
    }

    /**
     * 根据文件后缀获取文件类型
     *
     * @param suffix
     * @return
     */
    public static FileType getFileType(String suffix) {
        // The argument is lower-cased before comparing, so "PDF" maps to pdf. The null suffix of
        // undefined never matches, and a null argument throws a NullPointerException.
        for (int i = 0; i < FileType.values().length; i++) {
            if (suffix.toLowerCase().equals(FileType.values()[i].getSuffix())) {
                return FileType.values()[i];
            }
        }
        return undefined;
    }

    String getSuffix() {
        return this.suffix;
    }

    void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    FileType(String suffix) {
        this.suffix = suffix;
    }
}
