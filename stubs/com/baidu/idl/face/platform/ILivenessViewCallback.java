// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.ILivenessViewCallback (not served).
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.FaceExtInfo;

public interface ILivenessViewCallback {
    void setCurrentLiveType(LivenessTypeEnum liveType);

    void viewReset();

    void animStop();

    void setFaceInfo(FaceExtInfo faceExtInfo);
}
