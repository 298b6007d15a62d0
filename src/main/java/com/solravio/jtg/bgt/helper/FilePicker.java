package com.solravio.jtg.bgt.helper;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

/**
 * Lets the user pick a document through the system picker. Create it while the host is being
 * created (it registers for the activity result).
 */
public class FilePicker {

    public interface PickerCallback {
        void onFileSelected(Uri uri, FileInfo fileInfo);

        void onError(String errorMsg);
    }

    /** Display name and size of a picked file. */
    public static class FileInfo {
        private final String name;
        private final long size;

        public FileInfo(String name, long size) {
            this.name = name;
            this.size = size;
        }

        public String getName() {
            return name;
        }

        public long getSize() {
            return size;
        }

        @Override
        public String toString() {
            return "FileInfo{name='" + name + "', size=" + size + '}';
        }
    }

    private final FragmentActivity host;
    private final PickerCallback callback;
    private final ActivityResultLauncher<String> launcher;

    public FilePicker(FragmentActivity host, PickerCallback callback) {
        this.host = host;
        this.callback = callback;
        this.launcher = host.registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);
    }

    public void pickPdf() {
        launcher.launch("application/pdf");
    }

    public void pick(String mimeType) {
        launcher.launch(mimeType);
    }

    private void onPicked(Uri uri) {
        if (uri == null) {
            callback.onError("未选择文件");
            return;
        }
        String name = null;
        long size = -1;
        try (Cursor cursor = host.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                    size = cursor.getLong(sizeIndex);
                }
            }
        } catch (RuntimeException e) {
            callback.onError(e.getMessage());
            return;
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        callback.onFileSelected(uri, new FileInfo(name, size));
    }
}
