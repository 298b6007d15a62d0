package com.solravio.jtg.bgt.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * Copies text to the clipboard and says so.
 */
public final class ClipboardHelper {

    private ClipboardHelper() {
    }

    public static boolean copyToClipboard(Context context, String label, CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
        return true;
    }

    public static boolean copyText(Context context, String label, CharSequence text) {
        return copyToClipboard(context, label, text);
    }

    public static boolean copy(Context context, String label, CharSequence text) {
        return copyToClipboard(context, label, text);
    }
}
