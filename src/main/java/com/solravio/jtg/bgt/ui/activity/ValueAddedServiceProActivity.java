/*
 * Shows enhanced value-added service applications in three tabs, each a
 * ValueAddedServiceProApplyFragment created with status 1, 2 or 3, under a title bar with a search
 * box and an add entry. A search stores the keyword, which is exposed through getKeyword, and then
 * refreshes every tab. The add entry opens ValueAddedServiceProFillActivity. A RESULT_OK delivered
 * with REQUEST_CODE_ADD refreshes all three tabs.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.ValueAddedServiceProApplyFragment;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class ValueAddedServiceProActivity extends BaseActivity {
    /**
     * Request code whose RESULT_OK result makes onActivityResult refresh every tab.
     */
    public static final int REQUEST_CODE_ADD = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_container)
    ViewPager mViewPager;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.search)
    SearchView searchView;

    /**
     * Last searched term; it is null until the first search.
     */
    private String keyword;
    private FragmentListPagerAdapter<Fragment> pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_value_added_service_pro;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("增值服务增强");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubtitle.setText("新增");
        mSubtitle.setVisibility(View.VISIBLE);
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        // The tabs get status numbers 1, 2 and 3, in display order, titled pending review,
        // approved and rejected.
        pagerAdapter.addFragmentWithTitle(ValueAddedServiceProApplyFragment.newInstance(1), "待审核");
        pagerAdapter.addFragmentWithTitle(ValueAddedServiceProApplyFragment.newInstance(2), "已通过");
        pagerAdapter.addFragmentWithTitle(ValueAddedServiceProApplyFragment.newInstance(3), "已拒绝");
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The lambda's keyword parameter is the search text and is not the field.
        searchView.setOnSearchClickListener(keyword -> search(keyword));
    }

    private void search(String keyword) {
        // The keyword is stored before the loop, so it is already set when each tab refreshes.
        this.keyword = keyword;
        for (int i = 0; i < pagerAdapter.getFragmentCount(); i++) {
            // The cast holds because initViews adds only ValueAddedServiceProApplyFragment pages.
            ValueAddedServiceProApplyFragment fragment = (ValueAddedServiceProApplyFragment) pagerAdapter.getFragment(i);
            fragment.refresh();
        }
    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                ValueAddedServiceProFillActivity.launch(activity, null, 0, 1);
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ValueAddedServiceProActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, as is any request code other than
        // REQUEST_CODE_ADD.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADD:
                // Every tab is refreshed, not only the one on screen.
                for (int i = 0; i < pagerAdapter.getFragmentCount(); i++) {
                    ValueAddedServiceProApplyFragment fragment = (ValueAddedServiceProApplyFragment) pagerAdapter.getFragment(i);
                    fragment.refresh();
                }
                break;
        }
    }

    /**
     * Returns the last searched term, or null if no search has run.
     */
    public String getKeyword() {
        return keyword;
    }
}
