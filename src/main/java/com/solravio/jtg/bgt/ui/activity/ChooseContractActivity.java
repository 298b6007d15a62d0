/*
 * Lets the user choose a contract template for a project. It hosts ChooseContractFragment, built
 * from the contractId and project_id extras, and adds a subtitle button that opens a disclaimer
 * dialog. It is started for a result, with the fragment doing the selection.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.ChooseContractFragment;

public class ChooseContractActivity extends BaseActivity {

    /**
     * Holds the fragment instance that was placed in the container.
     */
    private ChooseContractFragment fragment;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;

    /**
     * The extra keys contractId and project_id must match those read in initViews. The activity is
     * launched for a result under requestCode.
     */
    public static void start(Activity activity, String contractId, String projectId, int requestCode) {
        Intent intent = new Intent(activity, ChooseContractActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("project_id", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_contract;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("选择合同模版");
        mSubtitle.setText("声明");
        // The subtitle is shown here because it serves as the disclaimer button.
        mSubtitle.setVisibility(View.VISIBLE);

        // The fragment receives both extras when it is created, and the assignment keeps a
        // reference in the field.
        replaceFragment(R.id.fragment_container, fragment = ChooseContractFragment.newInstance(getIntent().getStringExtra("contractId"),
                getIntent().getStringExtra("project_id")));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.subtitle:
                SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity);
                builder.setTitleLegacy("免责声明");
                builder.setContentTextLegacy("示例平台仅提供劳动合同线上签字功能，合同内容的真实性和线上签字确认是否为工人本人，需要项目管理员或负责人来监督确认。");
                builder.setEnsureTextLegacy("我知道了");
                // The confirm button only dismisses the dialog, and the screen state stays the
                // same.
                builder.setEnsureClickListenerLegacy(v -> builder.dismiss());
                builder.show();
                break;
        }
    }

}
