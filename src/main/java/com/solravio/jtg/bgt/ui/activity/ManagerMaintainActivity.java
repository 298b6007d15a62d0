/*
 * Search screen that lists sub-administrators through ManagerMaintainFragment and has an add
 * action in the subtitle. createFragment stores the fragment in managerFragment. doSearch, the add
 * click and onActivityResult all use that field, so they need createFragment to have run first.
 * Adding opens AddManagerDialogActivity for a result, and RESULT_OK under REQUEST_CODE_ADD_MANAGER
 * refreshes the fragment's list.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.ui.fragment.ManagerMaintainFragment;

public class ManagerMaintainActivity extends SearchActivity {

    public static final int REQUEST_CODE_ADD_MANAGER = 0;
    private ManagerMaintainFragment managerFragment;

    @Override
    protected String getTitleText() {
        return "子管理员维护";
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("子管理员维护");
        mSubTitle.setText("添加");
        mSubTitle.setTextColor(ContextCompat.getColor(activity, R.color.FF108EE9));
        setSearchHint("输入管理员姓名查找");
        mSubTitle.setVisibility(View.VISIBLE);
        mSubTitle.setOnClickListener(this::onAddClicked);
        //添加子管理员
    }

    private void onAddClicked(View view) {
        // Passes the fragment's current getResponse() to the dialog, so the dialog sees whatever
        // the list last loaded.
        AddManagerDialogActivity.start(activity, managerFragment.getResponse(), REQUEST_CODE_ADD_MANAGER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled dialog, leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_MANAGER:
                    //添加子管理成功，刷新列表
                    managerFragment.refresh();
                    break;
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseFragment createFragment() {
        // The assignment inside the return keeps the reference that doSearch and refresh need.
        return managerFragment = ManagerMaintainFragment.newInstance();
    }

    @Override
    protected void doSearch(String keyword) {
        managerFragment.search(keyword);
    }
}
