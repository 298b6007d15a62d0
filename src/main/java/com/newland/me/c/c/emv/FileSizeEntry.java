/*
 * Pairs a File with an int size in two mutable fields.
 */
package com.newland.me.c.c.emv;

import java.io.File;

class FileSizeEntry {

    File file;

    int size;

    FileSizeEntry(File file, int size) {
        this.file = file;
        this.size = size;
    }
    
}
