/*
 * Displays a string supplied by the caller. start() stores it as the "content" extra of the
 * launching Intent. initViews sets the title, makes the back button close the page, and reads that
 * extra back into the text view.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;

/**
 * Shows text handed in through start(). There is nothing to load, so initData stays empty.
 */
public class TextScanResultActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private TextView contentText;


    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_scan_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(v -> onBackClick(v));
        titleView=findViewById(R.id.title);
        titleView.setText("扫描结果");
        contentText=findViewById(R.id.text);
        // When the page is opened without start(), the "content" extra is absent and
        // getStringExtra returns null.
        contentText.setText(getIntent().getStringExtra("content"));
    }

    public static void start(Context context, String contentResult) {
        Intent intent = new Intent(context, TextScanResultActivity.class);
        intent.putExtra("content", contentResult);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }
}
