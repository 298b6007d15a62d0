package com.solravio.jtg.bgt.helper;

import android.content.Context;

import com.luck.picture.lib.config.SelectModeConfig;

import java.util.List;

/**
 * Gallery pick with the camera tile shown, up to a given count, returning local paths.
 */
public class ImageSelector2 {

    public abstract static class SimpleSelectResultListener {
        public abstract void onAvailablePaths(List<String> paths);
    }

    private final Context context;

    public ImageSelector2(Context context) {
        this.context = context;
    }

    public void selectImagesWithCamera(SimpleSelectResultListener listener, int maxCount) {
        new ImageSelector.Builder(context)
                .setSelectionMode2(maxCount > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum2(maxCount)
                .setShowCamera(true)
                .build()
                .openGallery2(new ImageSelector.SimpleResultCallback() {
                    @Override
                    public void onPathsAvailable(List<String> paths) {
                        listener.onAvailablePaths(paths);
                    }
                });
    }
}
