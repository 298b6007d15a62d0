// Stand-in for the Baidu face SDK's com.baidu.idl.face.platform.model.ImageInfo (not served): a captured
// face image.
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    private String base64;
    private String secBase64;

    public String getBase64() {
        return base64;
    }

    public String getSecBase64() {
        return secBase64;
    }
}
