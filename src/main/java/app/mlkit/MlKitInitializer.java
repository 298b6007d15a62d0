package app.mlkit;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.k_2;

import j.o0_2;

public class MlKitInitializer {
    /**
     * Only forwards context to k_2.g and adds no checks of its own.
     */
    public static void initialize(@o0_2 Context context) {
        k_2.g(context);
    }

    private MlKitInitializer() {
    }
}
