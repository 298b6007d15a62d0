/*
 * Maps Android permission names to display labels. Each label ends in a newline, so joining
 * several labels puts each one on its own line.
 */
package com.solravio.calendar.constant;

import android.Manifest;

public enum PermissionType2 {
    CAMERA(Manifest.permission.CAMERA, "相机\n"),
    LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION, "定位\n"),
    GPS(Manifest.permission.ACCESS_FINE_LOCATION, "GPS\n"),
    READ(Manifest.permission.READ_MEDIA_IMAGES, "读取手机存储\n"),
    WRITE(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入手机存储\n"),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO, "录制音频\n"),
    MODIFY_AUDIO_SETTINGS(Manifest.permission.MODIFY_AUDIO_SETTINGS, "修改音频设置\n");

    private String key;
    private String value;

    PermissionType2(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static String getValueByKey(String key) {
        // The value starts as null and stays null when no key matches, so an unlisted permission,
        // or a null key, yields null. The seven Manifest constants are all different, so the break
        // stops at the only match.
        String value = null;
        for (PermissionType2 type : PermissionType2.values()) {
            if (type.getKey().equals(key)) {
                value = type.getValue();
                break;
            }
        }
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
