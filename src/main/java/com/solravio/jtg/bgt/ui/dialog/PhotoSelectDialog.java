/*
 * Shows a dialog whose layout offers two actions, take photo and select photo, and forwards each
 * to OnPhotoSelectListener. It subclasses BaseDialog directly and supplies its layout through
 * getLayoutId and its click wiring through bindViews.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;

import com.solravio.jtg.bgt.R;

public class PhotoSelectDialog extends BaseDialog {

    private OnPhotoSelectListener listener;

    public PhotoSelectDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    @Override
    protected void bindViews(View view) {
        // Neither click dismisses the dialog, and clicks are ignored while no listener is set.
        view.findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTakePhoto();
                }
            }
        });
        view.findViewById(R.id.select_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectPhoto();
                }
            }
        });
    }

    /**
     * The listener is read only at click time, so it may be set before or after bindViews runs.
     */
    public void setOnPhotoSelectListener(OnPhotoSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo_select_layout;
    }

    public interface OnPhotoSelectListener {
        void onTakePhoto();
        void onSelectPhoto();
    }
}
