/*
 * Builds a bottom-anchored privacy dialog whose message contains a linked policy title. The title
 * string is formatted into the message and then found again by text search. That range is covered
 * with a clickable span that opens ProtocolActivity on the privacy policy page.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.calririo.BaseDialog;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.activity.ProtocolActivity;

import style.DialogStyle;

public class PrivacyContentDialogs {
    public static class PrivacyContentBuilder extends BaseDialog.Builder<PrivacyContentBuilder> {

        public PrivacyContentBuilder(Context context) {
            super(context);

            setLayout(R.layout.dialog_privacy_b_layout);
            setWidthRatio(0.6f);
            // Back presses and outside taps do not close this dialog.
            setCancelable(false);
            setStyle(DialogStyle.BOTTOM);
            setGravity(Gravity.BOTTOM);

            String red = context.getString(R.string.private_pro_a);

            String text = context.getString(R.string.privacy_content_b, red);
            SpannableString spannableString = new SpannableString(text);
            ClickableSpan foregroundColorSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ProtocolActivity.startProtocol(getContext(),
                            "https://portal.example/#/ggIndex",
                            "隐私政策");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The default link drawing is kept, then the underline is removed and fake
                    // bold is turned on, so the link stands out by weight instead.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setFakeBoldText(true);
                }
            };
            // The span starts at the first occurrence of the title in the formatted text. If the
            // surrounding message contains the same words earlier, the link lands on that earlier
            // copy.
            spannableString.setSpan(foregroundColorSpan, text.indexOf(red), text.indexOf(red) + red.length(), 0x21);

            TextView textView = findViewById(R.id.tv_content);
            textView.setText(spannableString);
            // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the link
            // would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }
}
