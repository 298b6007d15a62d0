/*
 * Describes the runtime permissions the app explains to the user. Each constant holds an Android
 * permission string, a title, a reason text and a mutable granted flag. getValue maps a permission
 * string back to its constant so the flag can be read or updated.
 */
package com.solravio.calendar.constant;

import android.text.TextUtils;

public enum PermissionType {

    CAMERA("android.permission.CAMERA",
            "相机权限",
            "实现拍照、上传图片功能",
            false),

    /**
     * This constant holds the READ_MEDIA_IMAGES string, so getValue finds it by that string and
     * not by the READ_EXTERNAL_STORAGE string.
     */
    READ_EXTERNAL_STORAGE("android.permission.READ_MEDIA_IMAGES",
            "存储权限",
            "实现读取手机照片、上传图片功能",
            false),

    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION",
            "位置信息权限",
            "实现定位功能",
            false),

    RECORD_AUDIO("android.permission.RECORD_AUDIO",
            "麦克风权限",
            "实现录音、发送语音功能",
            false);

    private String permission;
    private String title;
    private String desc;
    /**
     * The flag lives on the enum constant itself, so it is shared process-wide. It starts false
     * from the constructor and changes only through setGranted.
     */
    private boolean granted;

    PermissionType(String permission, String title, String desc, boolean state) {
        this.permission = permission;
        this.title = title;
        this.desc = desc;
        this.granted = state;
    }

    /**
     * TextUtils.equals compares content and treats two nulls as equal. Every constant has a
     * permission string, so null or unlisted input returns null.
     */
    public static PermissionType getValue(String permission) {
        for (PermissionType permissionType : PermissionType.values()) {
            if (TextUtils.equals(permissionType.permission, permission)) {
                return permissionType;
            }
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public String getPermission() {
        return permission;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }
}
