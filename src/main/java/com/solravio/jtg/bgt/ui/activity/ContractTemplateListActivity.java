/*
 * Displays a fixed title and a visible subtitle for choosing a contract template. The back arrow
 * closes the screen.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;

/**
 * Only sets the title and shows the subtitle. initData loads nothing.
 */
public class ContractTemplateListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_template_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Both texts are fixed strings rather than values from the intent.
        mTitle.setText("选择合同模板");
        mSubTitle.setText("声明");
        mSubTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Clicking the subtitle is accepted but does nothing.
            case R.id.subtitle:
                break;
            default:
                break;
        }
    }
}
