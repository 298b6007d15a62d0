/*
 * Hosts three InstallManageListFragment tabs in a view pager, one per list status, under a fixed
 * title. initViews builds the fragments and the pager adapter and links the tab strip to the
 * pager. initData has nothing to load, since each fragment is created with its own status.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.InstallManageListFragment;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;

public class InstallManageListActivity extends BaseActivity {

    private ImageView backButton;

    private TextView titleText;

    private SlidingTabLayout tabLayout;

    private NoScrollViewPager viewPager;

    private FragmentListPagerAdapter<InstallManageListFragment> tabAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, InstallManageListActivity.class);
        context.startActivity(intent);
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
        titleText.setText("到货安装");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.fragment_container);
        // Uses the activity's support fragment manager, so the three fragments live as long as
        // this activity.
        tabAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        // Tabs appear in the order they are added, with status codes 1, 2 and 3 passed to the
        // fragments in that order.
        tabAdapter.addFragmentWithTitle(InstallManageListFragment.newInstance(1), "待安装");
        tabAdapter.addFragmentWithTitle(InstallManageListFragment.newInstance(2), "已同意");
        tabAdapter.addFragmentWithTitle(InstallManageListFragment.newInstance(3), "已拒绝");
        viewPager.setAdapter(tabAdapter);
        // Called after the adapter is set, since the tab strip reads its titles from the pager's
        // adapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_install_manage_list;
    }

    @Override
    protected void initData() {

    }

}
