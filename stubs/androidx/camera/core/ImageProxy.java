// Stand-in for CameraX's androidx.camera.core.ImageProxy (camera-core is served only in versions whose
// dependencies don't fit this build): one camera frame, as camera.ScanAnalyzer receives it.
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
}
