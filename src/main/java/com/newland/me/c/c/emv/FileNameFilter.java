/*
 * Accepts a path only when it is a regular file whose name equals the given name exactly, case
 * included; directories never match.
 */
package com.newland.me.c.c.emv;

import java.io.File;
import java.io.FileFilter;

final class FileNameFilter implements FileFilter {

    final String name;

    FileNameFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.isFile() && pathname.getName().equals(this.name);
    }
}
