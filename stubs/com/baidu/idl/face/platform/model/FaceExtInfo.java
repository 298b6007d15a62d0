// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.model.FaceExtInfo (not served).
package com.baidu.idl.face.platform.model;

public class FaceExtInfo {
}
