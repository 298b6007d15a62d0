/*
 * Builds File handles for three fixed JPEG names inside the app's private files directory. Each
 * call only forms a path and creates nothing on disk.
 */
package com.solravio.jtg.bgt.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    public static File getBankCardFile(Context context) {
        return new File(context.getFilesDir(), "bank_card.jpg");
    }

    public static File getFigurePicFile(Context context) {
        return new File(context.getFilesDir(), "pic_figure.jpg");
    }

    public static File getNationalPicFile(Context context) {
        return new File(context.getFilesDir(), "pic_national.jpg");
    }
}
