package com.dallavex;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Files of the registration scheme in the app's private files folder.
 */
public class FileStore {

    private final File dir;

    public FileStore(Context context) {
        dir = context.getFilesDir();
    }

    /** Reads the file into buf; the number of bytes read, or -1 when it cannot be read. */
    public int read(String name, byte[] buf) {
        try (FileInputStream in = new FileInputStream(new File(dir, name))) {
            int total = 0;
            int n;
            while (total < buf.length && (n = in.read(buf, total, buf.length - total)) > 0) {
                total += n;
            }
            return total;
        } catch (IOException e) {
            return -1;
        }
    }

    public void write(String name, byte[] data, int off, int len, boolean append) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name), append)) {
            out.write(data, off, len);
        }
    }

    public void writeText(String name, String text, boolean append) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        write(name, data, 0, data.length, append);
    }
}
