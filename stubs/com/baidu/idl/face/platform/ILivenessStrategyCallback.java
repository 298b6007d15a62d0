// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.ILivenessStrategyCallback (not served).
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public interface ILivenessStrategyCallback {
    void onLivenessCompletion(FaceStatusNewEnum status, String message,
                              HashMap<String, ImageInfo> base64ImageCropMap,
                              HashMap<String, ImageInfo> imageSrcMap, int currentLivenessCount);
}
