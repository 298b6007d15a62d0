/*
 * Shows the system permission management screen: initViews sets the title and puts an
 * AppPermissionListFragment in the fragment container. Back closes the screen.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.AppPermissionListFragment;

/**
 * <p>描述：系统权限管理页面</p>
 */
public class PermissionManageActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_manage;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionManageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Nothing is loaded here. All content comes from the fragment that initViews installs.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("系统权限管理");
        // fragment_container is not a bound field, so only replaceFragment needs this id in the
        // layout.
        replaceFragment(R.id.fragment_container, AppPermissionListFragment.newInstance());
    }

    @OnClick({
            R.id.back,
    })
    public void onViewClicked() {
        finish();
    }
}
