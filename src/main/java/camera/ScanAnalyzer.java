/*
 * Contract for frame analysers: analyze takes a camera frame and reports either an AnalyzeResult
 * or an exception through Callback2.
 */
package camera;

import androidx.camera.core.ImageProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 图形分析器
 *
 */
public interface ScanAnalyzer<T> {

    void analyze(@NonNull ImageProxy image, @NonNull Callback2<T> callback);

    interface Callback2<T> {

        void onSuccess(@NonNull com.king.camera.scan.AnalyzeResult<T> result);

        void onFailure(@Nullable Exception e);
    }
}
