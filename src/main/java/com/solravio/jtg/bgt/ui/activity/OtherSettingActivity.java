/*
 * Project settings menu that copies the caller's intent so its project extras arrive here. Clicks
 * reopen other screens, passing on those same extras.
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

public class OtherSettingActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Copying the intent and then setting the class keeps every extra while retargeting it to this
     * activity.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(intent);
        starter.setClass(context, OtherSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("项目基本设置");
    }

    @OnClick({R.id.back, R.id.tv_equipment, R.id.tv_settlement_setting, R.id.tv_proejct_code})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_equipment:
                // haveProjectAuthCode is false when the extra is absent. The string extras are
                // passed as-is, including null.
                EquipmentActivity.start(activity, getIntent().getStringExtra("project_jid"), getIntent().getStringExtra("project_name"), getIntent().getBooleanExtra("haveProjectAuthCode", false),
                        getIntent().getStringExtra("cropName"));
                break;
            case R.id.tv_proejct_code:
                // Forwards the project name, code and atdmacPwd extras unchanged.
                SetProjectCodeActivity.launch(activity, getIntent().getStringExtra("project_name"), getIntent().getStringExtra("project_code"),
                        getIntent().getStringExtra("atdmacPwd"));
                break;
        }
    }
}
