package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.AuditProcessFragment;

/**
 * 审核流程: the audit flow of one record (AuditProcessFragment), by flow id or by data id.
 */
public class AuditListActivity extends BaseActivity {

    public static void start(Activity activity, ManagementMode auditType, String processId, String dataId) {
        Intent intent = new Intent(activity, AuditListActivity.class);
        intent.putExtra("auditType", auditType);
        intent.putExtra("processId", processId);
        intent.putExtra("dataId", dataId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_list;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title)).setText("审核流程");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        replaceFragment(R.id.fragment_container, AuditProcessFragment.newInstance(
                (ManagementMode) getIntent().getSerializableExtra("auditType"),
                getIntent().getStringExtra("processId"), getIntent().getStringExtra("dataId")));
    }

    @Override
    protected void initData() {
    }
}
