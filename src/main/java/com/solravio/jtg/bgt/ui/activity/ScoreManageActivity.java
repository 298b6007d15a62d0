/*
 * Menu page for worker points that leads either to the audit list or to the page for adding and
 * deducting points. start copies the caller's intent, extras included, and points it at this
 * class. The "project_jid" and "project_name" extras that the two entries read must therefore be
 * on the intent the caller passes.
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

/**
 * 积分管理
 **/
public class ScoreManageActivity extends BaseActivity {
    private TextView titleView;
    private ImageView backView;
    private ShapeLinearLayout auditContainer;
    private ShapeLinearLayout scoreEditContainer;

    public static void start(Context context, Intent data) {
        // The Intent copy constructor keeps the given intent's action, data and extras; setClass
        // then replaces its target component.
        Intent intent = new Intent(data);
        intent.setClass(context, ScoreManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        backView = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleView.setText("积分管理");
        auditContainer = findViewById(R.id.audit_container);
        auditContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                // The project id and name are read from this activity's own intent on each click
                // and passed on to the audit list.
                ScoreAuditActivity.start(ScoreManageActivity.this,
                        intent.getStringExtra("project_jid"),
                        intent.getStringExtra("project_name"));
            }
        });
        scoreEditContainer = findViewById(R.id.score_edit_container);
        scoreEditContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                // Only the project id is passed on; ScoreEditActivity stores it under its own
                // "projectId" key.
                ScoreEditActivity.start(ScoreManageActivity.this,
                        intent.getStringExtra("project_jid"));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_manage;
    }

    @Override
    protected void initData() {

    }
}
