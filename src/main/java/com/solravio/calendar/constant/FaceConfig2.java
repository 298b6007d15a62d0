/*
 * Static, non-final strings holding the face library's group name and its licence file name.
 */
package com.solravio.calendar.constant;

public class FaceConfig2 {
    // 人脸库组名
    public static String FACE_GROUP_NAME = "TGGG-face-android";
    // 授权证书文件名
    public static String FACE_LICENSE_NAME = "idl-license.face-android";
}
