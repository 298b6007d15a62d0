/*
 * Runs a two-step consent flow. show() opens a privacy policy dialog: its agree button dismisses
 * it and reports onAgree, and its disagree button dismisses it and opens a second privacy content
 * dialog. In the second dialog, agree dismisses it and reports onAgree, while disagree reports
 * onDisagree and leaves the dialog open. The constructor's context builds both dialogs.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;

/**
 * ClassName:      AgreementDialogs
 * PackageName:    com.solravio.jtg.bgt.ui.dialog
 * Description:    隐私政策和隐私条款
 */
public class AgreementDialogs {
    private Context context;

    public AgreementDialogs(Context context) {
        this.context = context;
    }

    private static void onFirstAgree(final AgreementCallback callback, final BaseDialog dialog, View view) {
        dialog.dismiss();
        callback.onAgree();
    }

    private static void onSecondAgree(final AgreementCallback callback, final BaseDialog dialog, View view) {
        dialog.dismiss();
        callback.onAgree();
    }

    /**
     * The dialog is not dismissed here, so it stays on screen unless the callback closes it.
     */
    private static void onDisagree(final AgreementCallback callback, final BaseDialog dialog, View v) {
        callback.onDisagree();
    }

    /**
     * Builds the second dialog from the instance context, which is why this handler, unlike the
     * others, is not static.
     */
    private void showDisagreeDialog(final AgreementCallback callback, final BaseDialog dialog, View v) {
        dialog.dismiss();
        new PrivacyContentDialogs.PrivacyContentBuilder(context)
                .setOnClickListener(R.id.agree, (d, view) -> onSecondAgree(callback, d, view))
                .setOnClickListener(R.id.disagree, (d, view) -> onDisagree(callback, d, view))
                .show();
    }

    public void show(final AgreementCallback callback) {
        new PrivacyPolicyDialog.PrivacyPolicyBuilder(context)
                .setOnClickListener(R.id.agree, (dialog, view) -> onFirstAgree(callback, dialog, view))
                .setOnClickListener(R.id.disagree, (dialog, view) -> showDisagreeDialog(callback, dialog, view))
                .show();
    }

    public interface AgreementCallback {
        void onAgree();

        void onDisagree();
    }
}
