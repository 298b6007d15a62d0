/*
 * Builds a bottom privacy-policy dialog that cannot be dismissed by back or outside taps. Its body
 * text comes from a format string that takes the policy name and a numbered list of every
 * PermissionType title. The policy name inside that text is made clickable, bold and without an
 * underline, and tapping it opens ProtocolActivity on the policy page.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.calendar.constant.PermissionType;
import com.solravio.jtg.bgt.ui.activity.ProtocolActivity;

import style.DialogStyle;

public class PrivacyPolicyDialog {

    public static class PrivacyPolicyBuilder extends BaseDialog.Builder<PrivacyPolicyBuilder> {
        public PrivacyPolicyBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_privacy_a_layout);
            setBackgroundDimAmount(0.6f);
            // The user cannot close the dialog with back or an outside tap, so the layout's own
            // buttons must close it.
            setCancelable(false);
            setAnimStyle(DialogStyle.BOTTOM);
            setGravity(Gravity.BOTTOM);
            String privacyPolicy = context.getString(R.string.private_pro_a);
            StringBuilder builder = new StringBuilder();
            PermissionType[] values = PermissionType.values();
            // The list is numbered from 1 in enum order, with one line per value; two values
            // titled A and B give "1、A\n2、B\n".
            for (int i = 0; i < values.length; i++) {
                PermissionType value = values[i];
                builder.append(i + 1).append("、").append(value.getTitle()).append("\n");
            }
            // The policy name and the list fill the first and second placeholders of
            // privacy_content_a.
            String content = context.getString(R.string.privacy_content_a, privacyPolicy, builder.toString());
            SpannableString sc = new SpannableString(content);
            sc.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ProtocolActivity.startProtocol(getContext(), "https://app.example/#/ggIndex", "隐私政策");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The underline is turned off while the default link colour is kept, and the
                    // text is made bold by faking it instead of using a bold typeface.
                    ds.setUnderlineText(false);
                    ds.setFakeBoldText(true);
                }
            }, content.indexOf(privacyPolicy), content.indexOf(privacyPolicy) + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvContent = findViewById(R.id.tv_content);
            tvContent.setText(sc);
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan,
            // so the link would not respond.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
