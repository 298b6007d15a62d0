package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.AuspiciousDayQueryFragment;

/**
 * 吉日查询: the tag lists of AuspiciousDayQueryFragment, once for the days that suit a tag (type 0)
 * and once for the days that do not (type 1); a tag opens AuspiciousDayQueryDetailActivity.
 */
public class AuspiciousDayQueryActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AuspiciousDayQueryActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auspicious_day_query;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title)).setText("吉日查询");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        FragmentListPagerAdapter<AuspiciousDayQueryFragment> adapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        adapter.addFragmentWithTitle(AuspiciousDayQueryFragment.newInstance(0), "宜");
        adapter.addFragmentWithTitle(AuspiciousDayQueryFragment.newInstance(1), "忌");
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
    }
}
