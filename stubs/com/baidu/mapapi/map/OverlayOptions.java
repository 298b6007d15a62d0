// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions (not served): builds an Overlay.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    int zIndex;
    Bundle extraInfo;

    abstract Overlay createOverlay();

    Overlay newOverlay() {
        Overlay overlay = createOverlay();
        overlay.zIndex = zIndex;
        overlay.extraInfo = extraInfo;
        return overlay;
    }
}
