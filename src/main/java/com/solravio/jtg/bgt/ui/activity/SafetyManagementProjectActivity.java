/*
 * Hosts a project search screen: reads a ManagementMode from the launch intent, embeds a
 * SafetyProjectFragment built for that mode, and forwards each search entry to the fragment as its
 * keyword. The back button routes through onBackPressed, so the keyboard is hidden on every way
 * out.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.ui.fragment.SafetyProjectFragment;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class SafetyManagementProjectActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.search)
    SearchView mSearch;

    private SafetyProjectFragment projectListFragment;

    /**
     * Read from the intent in initViews; it is null if the screen was started without the
     * "managerType" extra.
     */
    private ManagementMode managerType;

    /**
     * Launched for a result so the calling activity can react when this screen finishes.
     */
    public static void start(Activity activity, ManagementMode managerType, int requestCode) {
        Intent intent = new Intent(activity, SafetyManagementProjectActivity.class);
        intent.putExtra("managerType", managerType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("搜索项目");
        managerType = (ManagementMode) getIntent().getSerializableExtra("managerType");
        projectListFragment = SafetyProjectFragment.newInstance(managerType);
        replaceFragment(R.id.fragment_container, projectListFragment);
        mSearch.setHintText("请输入项目名称");
        mSearch.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String text) {
                // Filtering happens in the fragment; this screen only hands it the typed text.
                projectListFragment.setKeyword(text);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling closes the screen.
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Also hidden here, which covers the screen closing without a back press.
        hideKeyboard();
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Reuses onBackPressed so the back button also hides the keyboard.
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety_management_project;
    }
}
