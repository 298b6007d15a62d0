/*
 * Launches the system package installer for a downloaded APK. It uses a FileProvider content URI
 * on Android N and above and a plain file URI before that.
 */
package com.solravio.jtg.bgt.filedownload;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.solravio.jtg.bgt.aop.Permissions;

import java.io.File;

/**
 * APK下载工具类
 */
public class ApkDownloadUtil {
    private static final String TAG = "ApkDownloadUtil";

    /**
     * 安装APK
     */
    @Permissions(value = Manifest.permission.REQUEST_INSTALL_PACKAGES, permissionTip = "为了更新安装包，请授予安装权限")
    public static void installApk(final Context context, final File apkFile) {
        // The @Permissions annotation carries the install-packages permission and its tip text;
        // the body only delegates to launchInstaller.
        launchInstaller(context, apkFile);
    }

    static final void launchInstaller(Context context, File apkFile) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared in the manifest as
            // <package>.fileProvider. The grant flags let the installer open the content URI.
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apkFile);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(apkFile);
        }

        i.setDataAndType(fileUri, "application/vnd.android.package-archive");
        // Needed because the context passed in may be a service rather than an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(i);
    }
}
