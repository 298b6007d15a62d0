/*
 * Shows one item of personal information, with a title and a purpose, either as text or as an
 * image. The intent's type decides the form: 0 shows the content extra as text, and any other
 * value turns the content into a preview URL and loads it with Glide.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.helper.OssImageUrl;

public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_purpose)
    TextView tvPurpose;

    /**
     * Read in initViews with a default of 0; initData also branches on it, so it must be set
     * before initData runs.
     */
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initData() {
        if(type == 0){
            tvContent.setText(getIntent().getStringExtra("content"));
        }else {
            // For example, type 1 hides the text view and passes the content value through
            // OssImageUrl.getPreviewUrl before loading; the same placeholder shows while loading
            // and on failure.
            Glide.with(this).asBitmap()
                    .load(OssImageUrl.getPreviewUrl(getIntent().getStringExtra("content")))
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.placeholder_s)
                            .error(R.mipmap.placeholder_s)).into(ivContent);
        }
        tvPurpose.setText(getIntent().getStringExtra("purpose"));
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getIntExtra("type", 0);
        // Exactly one of the image and text views is visible, in line with the branch taken in
        // initData.
        ivContent.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        tvContent.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Started without a result, so the caller gets nothing back when this screen closes.
     */
    public static void start(Context context, String title, int type, String content, String purpose) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        intent.putExtra("purpose", purpose);
        context.startActivity(intent);
    }
}
