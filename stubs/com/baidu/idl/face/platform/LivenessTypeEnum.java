// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.LivenessTypeEnum (not served): the
// liveness actions.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth
}
