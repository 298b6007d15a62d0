/*
 * A contact page whose title comes from a string resource. Its clicks are routed by ButterKnife to
 * onViewClicked: back closes the screen, the call button dials the jtg_tel number, and each of
 * five copy buttons copies its matching QQ number text to the clipboard and shows a toast.
 * ContactUsActivity_ViewBinding fills mTitle and wires the listeners, so mTitle must be bound
 * before initViews reads it.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.helper.ClipboardHelper;
import com.solravio.jtg.bgt.utils.PhoneUtils;
import com.solravio.jtg.bgt.utils.StringUtils;

public class ContactUsActivity extends BaseActivity {
    
    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }
    
    @Override
    protected void initData() {
    
    }
    
    /**
     * Package-visible so the binding class can assign it. It is null until binding has run.
     */
    @BindView(R.id.title)
    TextView mTitle;
    
    @Override
    protected void initViews() {
        super.initViews();
        
        mTitle.setText(R.string.contact_us);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }
    
    /**
     * Every id listed here must also be wired in ContactUsActivity_ViewBinding; that class is what
     * actually routes clicks to this method.
     */
    @OnClick({R.id.back, R.id.tv_call, R.id.tv_copy_1, R.id.tv_copy_2, R.id.tv_copy_3, R.id.tv_copy_4, R.id.tv_copy_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_call:
                // Dials the number held in the jtg_tel string resource.
                PhoneUtils.callPhone(this, getString(R.string.jtg_tel));
                break;
            case R.id.tv_copy_1:
                // Each copy button N reads tv_qq_number_N at click time, so the copied text
                // matches whatever the layout currently shows.
                ClipboardHelper.copyToClipboard(this, "QQ", StringUtils.getText((TextView) findViewById(R.id.tv_qq_number_1)));
                showToast("客服QQ号已复制到剪贴板");
                break;
            case R.id.tv_copy_2:
                ClipboardHelper.copyToClipboard(this, "QQ", StringUtils.getText((TextView) findViewById(R.id.tv_qq_number_2)));
                showToast("客服QQ号已复制到剪贴板");
                break;
            case R.id.tv_copy_3:
                ClipboardHelper.copyToClipboard(this, "QQ", StringUtils.getText((TextView) findViewById(R.id.tv_qq_number_3)));
                showToast("客服QQ号已复制到剪贴板");
                break;
            case R.id.tv_copy_4:
                ClipboardHelper.copyToClipboard(this, "QQ", StringUtils.getText((TextView) findViewById(R.id.tv_qq_number_4)));
                showToast("客服QQ号已复制到剪贴板");
                break;
            case R.id.tv_copy_5:
                ClipboardHelper.copyToClipboard(this, "QQ", StringUtils.getText((TextView) findViewById(R.id.tv_qq_number_5)));
                showToast("客服QQ号已复制到剪贴板");
                break;
            default:
                break;
        }
    }
}
