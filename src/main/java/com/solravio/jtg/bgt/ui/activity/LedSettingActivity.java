/*
 * Hosts the list of LED lines for one device. initViews reads the deviceId extra, creates the
 * line-list fragment for that device and places it in the container. Adding a line goes through
 * the ActionPresenter, and its success callback makes the fragment reload and scroll to the end.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.LedLineListFragment;
import com.solravio.jtg.bgt.ui.structure.ActionContract;
import com.solravio.jtg.bgt.ui.structure.ActionPresenter;

public class LedSettingActivity extends BaseActivity implements ActionContract.View2 {
    @BindView(R.id.title)
    TextView mTitle;
    private String deviceId;
    private LedLineListFragment lineListFragment;
    private ActionPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_led_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter = new ActionPresenter(this);
        mTitle.setText("LED屏设置");
        // The key here is "deviceId", which must match the key used in start() below.
        deviceId = getIntent().getStringExtra("deviceId");
        lineListFragment = LedLineListFragment.newInstance(deviceId);
        replaceFragment(R.id.fragment_container, lineListFragment);
    }

    public static void start(Fragment fragment, String deviceId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), LedSettingActivity.class);
        intent.putExtra("deviceId", deviceId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showActionSucceeded() {
        // The new line is added at the end, so the list is scrolled there after reloading.
        lineListFragment.reloadAndScrollToEnd();
    }

    @Override
    public void onBackPressed() {
        // Leaving always reports RESULT_OK, so the caller is told of a change even if nothing was
        // edited.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.back, R.id.tv_add_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_add_line:
                // At most 20 lines are allowed: with 20 lines, tapping add shows the toast and
                // sends no request, while with 19 it adds one.
                if (lineListFragment.getLineCount() >= 20) {
                    showToast("超过最大显示行，不允许添加！");
                    break;
                }
                presenter.performAction(deviceId);
                break;
        }
    }
}
