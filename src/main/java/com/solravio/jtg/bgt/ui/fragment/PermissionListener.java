/*
 * Connects the fragment's permission request to the OCR camera. When every requested permission is
 * granted, it starts CameraActivity in ID-card-front mode and writes the photo to the figure
 * picture file. The fragment's onActivityResult then picks that photo up by request code. A denial
 * is only logged.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Intent;
import android.util.Log;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.utils.FileUtil;

import java.util.List;

class PermissionListener implements PermissionHelper.PermissionCallback {
    /**
     * The fragment's activity supplies the Context for the camera Intent, and its
     * startActivityForResult sends the camera result back to that fragment's onActivityResult.
     */
    final WorkerRecByCardFragment workerRecognitionByCardFragment;

    PermissionListener(WorkerRecByCardFragment workerRecognitionByCardFragment) {
        this.workerRecognitionByCardFragment = workerRecognitionByCardFragment;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        Log.d("WorkerRecByCardFragment", "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // A partial grant does nothing, so the camera opens only when every requested permission
        // was granted.
        if (all) {
            Intent intent = new Intent(workerRecognitionByCardFragment.activity,
                    CameraActivity.class);
            // onActivityResult reads the photo again from the path FileUtil.getFigurePicFile
            // returns, not from the result Intent, so both sides rely on that helper naming the
            // same file.
            intent.putExtra(
                    CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtil.getFigurePicFile(workerRecognitionByCardFragment.activity).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
            // 请求码与 WorkerRecByCardFragment 的 REQUEST_CAMERA 相同
            workerRecognitionByCardFragment.startActivityForResult(intent, 1);
        }
    }
}
