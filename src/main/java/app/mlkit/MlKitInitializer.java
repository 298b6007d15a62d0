package app.mlkit;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import androidx.annotation.NonNull;

public class MlKitInitializer {
    /**
     * Only forwards context to MlKitContext.zza and adds no checks of its own.
     */
    public static void initialize(@NonNull Context context) {
        MlKitContext.zza(context);
    }

    private MlKitInitializer() {
    }
}
