/*
 * Hosts the authorization list fragment under a title bar with a back button. The list is placed
 * in initData, which runs after initViews has set up the header.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.AuthorizedAppFragment;

/**
 * 模块名：AuthorizedAppListActivity
 * 文件描述：授权管理
 */
public class AuthorizedAppListActivity extends BaseActivity {
    private ImageView backView;
    private TextView titleView;

    /**
     * Started for a result with requestCode, though this class never calls setResult itself.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AuthorizedAppListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        // The container is filled with a fresh fragment from newInstance.
        replaceFragment(R.id.fragment_container, AuthorizedAppFragment.newInstance());
    }

    @Override
    protected void initViews() {
        super.initViews();

        backView = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);

        backView.setOnClickListener(this::onBackClicked);
        titleView.setText("账号授权");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorized_app_list;
    }

    private void onBackClicked(View view) {
        finish();
    }
}
