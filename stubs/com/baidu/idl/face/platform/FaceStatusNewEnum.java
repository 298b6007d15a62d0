// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.FaceStatusNewEnum (not served): how a
// detection ended.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
