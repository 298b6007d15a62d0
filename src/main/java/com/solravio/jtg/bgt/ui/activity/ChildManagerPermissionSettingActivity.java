/*
 * Screen for setting a sub-administrator's permissions. initViews sets the title and places a
 * PlaceholderListFragment in the fragment container, and initData loads nothing itself.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.PlaceholderListFragment;

public class ChildManagerPermissionSettingActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_manager_permission_setting;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("子管理员权限设置");
        replaceFragment(R.id.fragment_container, PlaceholderListFragment.newInstance());
    }

    @Override
    protected void initData() {

    }

    /**
     * Both back and save are bound here, and back finishes the activity.
     */
    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
