// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.ui.FaceSDKResSettings (not served): it
// registers the SDK's tip sounds and pictures, which the stand-in does not have.
package com.baidu.idl.face.platform.ui;

public class FaceSDKResSettings {
    private FaceSDKResSettings() {
    }

    public static void initializeResId() {
    }
}
