/*
 * Shows the account-cancellation screen. initViews titles the page and turns the telephone number
 * inside the tip text into a tappable link that dials that number through PhoneUtils.callPhone.
 * The back view finishes the activity, and initData loads nothing.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import androidx.annotation.NonNull;

public class WriteOffActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("账号注销");

        final String telephone = getString(R.string.jtg_tel);
        final String content = getString(R.string.remove_account_tip);
        // The span covers the first place the telephone resource appears in the tip resource, so
        // both strings must spell the number identically.
        int index = content.indexOf(telephone);
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PhoneUtils.callPhone(activity, telephone);
            }
        };
        // Exclusive-exclusive bounds mean the span covers exactly the number's characters and
        // nothing around them.
        spannableString.setSpan(clickableSpan, index, index + telephone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // the number would not be tappable.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setText(spannableString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
