/*
 * Builder preset for a centered upgrade notice with style B, an optional title, content text and a
 * remind checkbox. Each check change is forwarded, together with the dialog, to the listener set
 * through setRemindListener. isRemindChecked reads the current state on demand. The title and
 * content views are looked up once in the constructor.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

/**
 * 描    述：升级提示弹窗
 */
public class UpgradePackageDialogs {
    public interface OnRemindCheckedListener {
        void onRemindChanged(UpgradePackageDialog dialog, boolean isChecked);
    }

    public static class UpgradePackageDialog extends BaseDialog.Builder<UpgradePackageDialog> {
        private TextView titleView;
        private TextView contentView;
        private OnRemindCheckedListener listener;

        public UpgradePackageDialog(Context context) {
            super(context);
            setLayout(R.layout.dialog_upgrade_package_layout);
            setStyle(DialogStyle.STYLE_B);
            setGravity(Gravity.CENTER);
            // Width is 0.8 times QMUIDisplayHelper.getScreenWidth(context), truncated to int.
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            titleView = (TextView) findViewById(R.id.tv_title);
            contentView = (TextView) findViewById(R.id.tv_content);
            CheckBox checkBox = (CheckBox) findViewById(R.id.remind);
            // The checkbox is wired before any listener exists, so changes made before
            // setRemindListener are not reported.
            checkBox.setOnCheckedChangeListener(this::onRemindCheckedChanged);
        }

        private void onRemindCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (listener != null) listener.onRemindChanged(this, isChecked);
        }

        public boolean isRemindChecked() {
            CheckBox remind = (CheckBox) findViewById(R.id.remind);
            return remind.isChecked();
        }

        /**
         * For text with spans such as links: LinkMovementMethod makes clickable spans respond to
         * taps, which setContentText does not set up.
         */
        public UpgradePackageDialog setContentWithLinks(CharSequence text) {
            contentView.setText(text);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            return this;
        }

        public UpgradePackageDialog setContentText(String text) {
            contentView.setText(text);
            return this;
        }

        public UpgradePackageDialog setRemindListener(OnRemindCheckedListener l) {
            this.listener = l;
            return this;
        }

        /**
         * The title appears only once this is called; the constructor leaves its visibility as the
         * layout defines it.
         */
        public UpgradePackageDialog showTitleText(String text) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
            return this;
        }
    }
}
