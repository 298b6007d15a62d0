/*
 * Dormitory management screen for one project. It hosts a SubareaFragment built from the
 * project_id and project_name extras, shows a tip dialog, and opens DormitoryEditActivity in
 * create mode. When that screen finishes with RESULT_OK for REQUEST_CODE, the hosted list is
 * refreshed.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.SubareaFragment;

public class DormitoryManageActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the create screen's result.
     */
    private static final int REQUEST_CODE = 2;
    /**
     * Set in initViews and kept so onActivityResult can refresh it.
     */
    SubareaFragment listFragment;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dormitory_manage;
    }

    @Override
    protected void initData() {

    }

    /**
     * Static, with the (dialog, view) shape the dialog's listener expects, so it can be passed as
     * a method reference.
     */
    private static void dismissDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onIntroduceClicked(View view) {
        String text = getString(R.string.dorm_tip);
        new SingleButtonDialogs.SingleButtonBuilder(mContext).setGravity(Gravity.CENTER).setContentTextLegacy(text).setOnClickListener(R.id.tv_ensure, DormitoryManageActivity::dismissDialog).show();
    }

    private void onCreateClicked(View v) {
        // Forwards this screen's project_id extra to the create screen.
        DormitoryEditActivity.start(this, getIntent().getStringExtra("project_id"), REQUEST_CODE);
    }

    public static void start(Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, DormitoryManageActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        ((TextView) findViewById(R.id.title)).setText("宿舍管理");
        findViewById(R.id.introduce).setOnClickListener(this::onIntroduceClicked);
        findViewById(R.id.btn_create).setOnClickListener(this::onCreateClicked);
        // The fragment receives both extras, the project id and its name.
        listFragment = SubareaFragment.newInstance(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("project_name"));
        replaceFragment(R.id.fragment_container, listFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: other request codes, or a create screen closed without success,
        // leave the list as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            listFragment.refresh();
        }
    }
}
