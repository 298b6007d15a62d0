/*
 * Lists authorization codes and lets the user filter them by status. initViews sets the titles,
 * makes the subtitle open PurchaseAuthCodeActivity, and places an AuthorizationCodeManageFragment
 * in the container. initData then builds the filter dialog's options. Tapping the filter label
 * opens the dialog, and confirming a choice copies the checked option's text to the label and
 * passes its index to the fragment's setStatus. setCount lets other code show the total.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AuthorizationCodeStateBean;
import com.solravio.jtg.bgt.ui.dialog.AuthorizationCodeStateDialog;
import com.solravio.jtg.bgt.ui.fragment.AuthorizationCodeManageFragment;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationCodeManageActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    /**
     * Created in initViews and used in onFilterClicked, so it must exist before a filter choice is
     * confirmed.
     */
    private AuthorizationCodeManageFragment listFragment;
    private AuthorizationCodeStateDialog.Builder filterBuilder;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AuthorizationCodeManageActivity.class));
    }

    /**
     * Options appear in list order, but each index is the status value sent to the fragment, so
     * order and index differ. "Used" is listed second with index 2, and "unused" is listed third
     * with index 1. Only "all" (index 0) starts checked.
     */
    private void initFilter() {
        filterBuilder = new AuthorizationCodeStateDialog.Builder(activity);
        List<AuthorizationCodeStateBean> items = new ArrayList<>();
        AuthorizationCodeStateBean allBean = new AuthorizationCodeStateBean();
        allBean.setChecked(true);
        allBean.setIndex(0);
        allBean.setText("全部授权码");
        items.add(allBean);

        AuthorizationCodeStateBean usedBean = new AuthorizationCodeStateBean();
        usedBean.setChecked(false);
        usedBean.setIndex(2);
        usedBean.setText("已使用的授权码");
        items.add(usedBean);
        AuthorizationCodeStateBean unusedBean = new AuthorizationCodeStateBean();
        unusedBean.setChecked(false);
        unusedBean.setIndex(1);
        unusedBean.setText("未使用的授权码");
        items.add(unusedBean);
        AuthorizationCodeStateBean expiredBean = new AuthorizationCodeStateBean();
        expiredBean.setChecked(false);
        expiredBean.setIndex(3);
        expiredBean.setText("已过期的授权码");
        items.add(expiredBean);

        AuthorizationCodeStateBean hasPayBean = new AuthorizationCodeStateBean();
        hasPayBean.setChecked(false);
        hasPayBean.setIndex(4);
        hasPayBean.setText("已付款");
        items.add(hasPayBean);
        AuthorizationCodeStateBean noPayBean = new AuthorizationCodeStateBean();
        noPayBean.setChecked(false);
        noPayBean.setIndex(5);
        noPayBean.setText("未付款");
        items.add(noPayBean);
        filterBuilder.setItems(items);
        filterBuilder.setEnsureListener(this::onFilterClicked);

        // Sets the label from the dialog's starting choice, so the label matches the dialog before
        // the user picks anything.
        AuthorizationCodeStateBean checkedItem = filterBuilder.getCheckedItem();
        if (checkedItem != null) {
            mTvFilter.setText(checkedItem.getText());
        }
    }

    private void onFilterClicked(View v) {
        AuthorizationCodeStateBean item = filterBuilder.getCheckedItem();
        // With nothing checked, the dialog stays open and the fragment's filter is left unchanged.
        if (item == null) return;
        mTvFilter.setText(item.getText());
        // The option's index, not its list position, is what the fragment receives.
        listFragment.setStatus(item.getIndex());
        filterBuilder.dismiss();
    }

    private void onSubtitleClicked(View v) {
        PurchaseAuthCodeActivity.start(this);
    }

    @OnClick({R.id.back, R.id.tv_filter})
    public void onViewClicked(View v) {
        // ButterKnife's @OnClick sends both the back and filter taps here, and the view id decides
        // which action runs.
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_filter) {
            // filterBuilder exists only after initData has run initFilter.
            filterBuilder.show();
        }
    }

    @Override
    protected void initData() {
        initFilter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorization_code_manage;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSubtitle.setText("购买授权码");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setOnClickListener(this::onSubtitleClicked);
        mTitle.setText("授权码管理");
        listFragment = AuthorizationCodeManageFragment.newInstance();
        replaceFragment(R.id.fragment_container, listFragment);
    }

    public void setCount(int count) {
        // For example, a count of 12 shows "共12个授权码".
        mTvNum.setText("共" + count + "个授权码");
    }
}
