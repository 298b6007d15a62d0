/*
 * Tabbed list of purchase requests: three PurchaseManageFragment pages, created with status 1, 2
 * and 3, share one search box and a New button. A search is passed only to the fragment the pager
 * currently treats as primary. The New button opens PurchaseEditActivity with request code 1,
 * matching REQUEST_REFRESH, so a successful submit comes back here and refreshes the pages.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.PurchaseManageFragment;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;
import com.solravio.jtg.bgt.ui.widget.SearchView;

public class PurchaseManageListActivity extends BaseActivity {

    /**
     * Must equal the request code PurchaseEditActivity.start uses (its REQUEST_PROJECT, 1), or
     * saved requests would not trigger the refresh in onActivityResult.
     */
    public static final int REQUEST_REFRESH = 1;
    private ImageView backButton;
    private TextView titleText;
    private TextView addButton;
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private SearchView searchView;
    private FragmentListPagerAdapter<PurchaseManageFragment> pagerAdapter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PurchaseManageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_manage_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText = findViewById(R.id.title);
        titleText.setText("采购管理");
        addButton = findViewById(R.id.subtitle);
        addButton.setText("新增");
        addButton.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null id and reason open an empty form for a new request.
                PurchaseEditActivity.start(PurchaseManageListActivity.this, null, null);
            }
        });
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.fragment_container);
        searchView = findViewById(R.id.search);
        // pagerAdapter is read when a search fires, after it is assigned below; the keyword goes
        // only to the primary fragment, and the other tabs are not told.
        searchView.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                pagerAdapter.getPrimaryFragment().setKeyword(keyword);
            }
        });
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        pagerAdapter.addFragmentWithTitle(PurchaseManageFragment.newInstance(1), "待审核");
        pagerAdapter.addFragmentWithTitle(PurchaseManageFragment.newInstance(2), "已同意");
        pagerAdapter.addFragmentWithTitle(PurchaseManageFragment.newInstance(3), "已拒绝");
        // The adapter must be set before setViewPager so the tab strip can read the three page
        // titles.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_REFRESH) {
                // Only fragments whose isImmersionEnabled() returns true are refreshed.
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    if (pagerAdapter.getFragment(i).isImmersionEnabled()) {
                        pagerAdapter.getFragment(i).refresh();
                    }
                }
            }
        }
    }
}
