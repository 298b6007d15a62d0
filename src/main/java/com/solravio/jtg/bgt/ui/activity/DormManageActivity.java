/*
 * Management screen shared by dormitory and canteen records, chosen by the DormType extra.
 * initViews reads the project id, name and type, sets the title, subtitle and create-button text
 * for that type, and places a DormManageFragment in the container. The subtitle opens
 * PersonRegisterActivity and the create button opens DormManageDetailActivity, each for a result.
 * When either returns RESULT_OK, onActivityResult refreshes the list fragment.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.DormManageFragment;

public class DormManageActivity extends BaseActivity {
    /**
     * These two request codes are the only ones onActivityResult checks, and both lead to a list
     * refresh.
     */
    private final static int REQUEST_CREATE = 0x10;
    private final static int REQUEST_REGISTER = 0x02;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.btn_create)
    TextView mActionText;

    private String projectId;
    private String projectName;
    private DormType dormType;

    private DormManageFragment listFragment;

    public static void start(Context context, String projectId, String projectName, DormType dormType) {
        Intent intent = new Intent(context, DormManageActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        // DormType is an enum, so it travels as a Serializable extra and is read back with
        // getSerializableExtra.
        intent.putExtra("type", dormType);

        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        projectId = getIntent().getStringExtra("project_id");
        projectName = getIntent().getStringExtra("project_name");
        dormType = (DormType) getIntent().getSerializableExtra("type");

        String title = null;
        String subtitle = null;
        String actionText = null;
        // The type extra must be present: switching on a null enum throws NullPointerException.
        switch (dormType) {
            case Dorm:
                title = "宿舍管理";
                subtitle = "家属登记";
                actionText = "创建宿舍楼信息";
                break;
            case Canteen:
                title = "食堂管理";
                subtitle = "后勤登记";
                actionText = "创建楼栋";
                break;
        }
        mTitle.setText(title);
        mSubtitle.setText(subtitle);
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setTextColor(ContextCompat.getColor(activity, R.color.theme_color));
        mActionText.setText(actionText);

        // The fragment gets the same id, name and type and is kept so onActivityResult can refresh
        // it.
        listFragment = DormManageFragment.newInstance(projectId, projectName, dormType);
        replaceFragment(R.id.fragment_container, listFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the list as it is.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CREATE || requestCode == REQUEST_REGISTER)) {
            listFragment.refresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dorm_manage;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.subtitle, R.id.introduce, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                String dataKey = null;
                // Only non-canteen types read a dataId extra; start does not put one, so launches
                // through start pass null.
                if (dormType != DormType.Canteen) {
                    dataKey = getIntent().getStringExtra("dataId");
                }
                PersonRegisterActivity.start(activity, projectId, projectName, dataKey, dormType, REQUEST_REGISTER);
                break;
            case R.id.introduce:
                String introduceContent = null;
                if (dormType == DormType.Dorm) {
                    introduceContent = getString(R.string.dorm_tip);
                } else if (dormType == DormType.Canteen) {
                    introduceContent = getString(R.string.canteen_tip);
                }
                SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity);
                builder.setGravity(Gravity.CENTER).setContentTextLegacy(introduceContent).setButtonClickListener(R.id.tv_ensure, (dialog, button) -> dismissDialog(dialog, button))
                        .show();
                break;
            case R.id.btn_create:
                // Passes null for the first and fourth arguments and false, with REQUEST_CREATE so
                // a successful result refreshes the list.
                DormManageDetailActivity.start(activity, null, projectId, null, false, dormType, REQUEST_CREATE);
                break;
        }
    }

    private static void dismissDialog(BaseDialog dialog, View button) {
        dialog.dismiss();
    }

    public enum DormType {
        Dorm, Canteen;
    }

    /**
     * Maps a type to its display name; a null type throws NullPointerException from the switch.
     */
    public static String getTypeName(DormManageActivity.DormType type) {
        switch (type) {
            case Dorm:
                return "宿舍";
            case Canteen:
                return "食堂";
        }
        return null;
    }
}
