// Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view, not served): shows the stand-in
// camera's current frame (see com.king.camera.scan.BaseCameraScan).
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PreviewView extends ImageView {
    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setBackgroundColor(0xFF000000);
    }
}
