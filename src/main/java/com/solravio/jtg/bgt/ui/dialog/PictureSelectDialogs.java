/*
 * A centered dialog at 80% of screen width offering take-photo and select-photo choices; each tap
 * is passed to a PictureSelectListener along with the dialog itself. Neither tap closes the
 * dialog, so the listener can dismiss it through the passed reference.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

public class PictureSelectDialogs {

    public static class PictureSelectDialog extends BaseDialog.Builder<PictureSelectDialog> {

        private PictureSelectListener listener;

        public PictureSelectDialog(Context context) {
            super(context);
            setContentLayout(R.layout.dialog_picture_select_layout);

            int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
            setWidth((int) (screenWidth * 0.8));
            setGravity(Gravity.CENTER);

            findViewById(R.id.take_photo).setOnClickListener(this::onTakePhotoClick);
            findViewById(R.id.select_photo).setOnClickListener(this::onSelectPhotoClick);
        }

        private void onTakePhotoClick(View v) {
            // With no listener set, taps on either choice do nothing.
            if (listener != null) {
                listener.onTakePhoto(this);
            }
        }

        private void onSelectPhotoClick(View v) {
            if (listener != null) {
                listener.onSelectPhoto(this);
            }
        }

        public PictureSelectDialog setOnPictureSelectListener(PictureSelectListener listener) {
            this.listener = listener;
            return this;
        }

    }

    public interface PictureSelectListener {

        /**
         * The dialog is passed in so an implementation can dismiss it without keeping its own
         * reference.
         */
        void onTakePhoto(PictureSelectDialog dialog);

        void onSelectPhoto(PictureSelectDialog dialog);
    }
}
