/*
 * Menu screen for purchase management with two entries: the audit row opens
 * PurchaseManageListActivity and the score-edit row opens InstallManageListActivity, both started
 * without asking for a result.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;

public class PurchaseManageActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private ShapeLinearLayout auditContainer;
    private ShapeLinearLayout scoreEditContainer;

    /**
     * Starts the screen from any Context; no result is requested.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PurchaseManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_manage;
    }

    @Override
    protected void initViews() {
        super.initViews();
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText = findViewById(R.id.title);
        titleText.setText("采购管理");
        // Each container is a whole-row tap target.
        auditContainer = findViewById(R.id.audit_container);
        auditContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PurchaseManageListActivity.start(PurchaseManageActivity.this);
            }
        });
        scoreEditContainer = findViewById(R.id.score_edit_container);
        scoreEditContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallManageListActivity.start(PurchaseManageActivity.this);
            }
        });
    }

    /**
     * Nothing to load; the screen only routes taps to other activities.
     */
    @Override
    protected void initData() {
    }
}
