/*
 * Shows a project's name, project code and password as passed to launch. Both edit fields are
 * filled from the extras and then disabled, so the values can be read and copied but not typed
 * over. The copy button puts the code on the clipboard under the label "project_code". Tapping the
 * password title opens a ProjectCodeDialog.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.helper.ClipboardHelper;
import com.solravio.jtg.bgt.ui.dialog.ProjectCodeDialog;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.TitleBar;
import com.solravio.jtg.bgt.utils.StringUtils;

public class SetProjectCodeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_project_name)
    ProjectTextView mTvProjectName;
    @BindView(R.id.project_code)
    EditText mEtProjectCode;
    @BindView(R.id.tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_modify_pwd)
    TextView mTvModifyPwd;

    /**
     * Starts without a result. The extra keys must match the ones read in initViews.
     */
    public static void launch(Context context, String projectName, String projectCode, String pwd) {
        Intent intent = new Intent(context, SetProjectCodeActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_code", projectCode);
        intent.putExtra("atdmacPwd", pwd);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_project_code;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitleBar.setTitle("项目码设置");
        String projectName = getIntent().getStringExtra("project_name");
        // The name is shown through the project_name format string instead of as raw text.
        mTvProjectName.setText(getString(R.string.project_name, projectName));
        mEtProjectCode.setText(getIntent().getStringExtra("project_code"));
        mEtProjectCode.setEnabled(false);
        mEtPwd.setText(getIntent().getStringExtra("atdmacPwd"));
        mEtPwd.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.copy, R.id.tv_title_pwd, R.id.tv_modify_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                // Copies the field's current text. Because the field is disabled, that is the code
                // passed in at launch.
                ClipboardHelper.copyToClipboard(this, "project_code", StringUtils.getText(mEtProjectCode));
                showToast("复制成功");
                break;
            case R.id.tv_title_pwd:
                new ProjectCodeDialog(this).show();
                break;
        }
    }
}
