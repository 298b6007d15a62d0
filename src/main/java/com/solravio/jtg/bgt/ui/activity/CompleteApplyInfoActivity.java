/*
 * Shows a two-page application form, one page per tab, for the project id passed by start. The
 * TabLayout and ViewPager are kept in step by two hand-written listeners, and both listeners read
 * keyboardVisible. That flag is updated by the ImmersionBar keyboard callback registered in
 * configImmersionBar. When the keyboard is up, a tab or page change first hides it and waits 500
 * ms before moving the other control.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.CompleteApplyInfoFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CompleteApplyInfoActivity extends BaseActivity {

    private static final String TAG = "CompleteApplyInfoActivi";
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Written only by onKeyboardChanged, which ignores the reported height.
     */
    private boolean keyboardVisible;

    private void onKeyboardChanged(boolean visible, int height) {
        keyboardVisible = visible;
    }

    public static void start(Fragment fragment, String project_Id, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CompleteApplyInfoActivity.class);
        intent.putExtra("project_id", project_Id);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_apply_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("申请试用");

        //各个标题
        String[] titleStrings = new String[]{"企业", "非企业"};
        //各个fragment存储
        List<Fragment> fragments = new ArrayList<>(titleStrings.length);
        // Both pages get the same project id and differ only by type: 1 for the first title and 2
        // for the second.
        fragments.add(CompleteApplyInfoFragment.newInstance(1, getIntent().getStringExtra("project_id")));
        fragments.add(CompleteApplyInfoFragment.newInstance(2, getIntent().getStringExtra("project_id")));

        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titleStrings);
        mViewpager.setAdapter(adapter);
        // Tabs are added by hand in title order, so tab position i matches pager page i.
        for (int i = 0; i < titleStrings.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titleStrings[i]));
        }

        final TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            private void selectPage(TabLayout.Tab tab) {
                // Passing false switches pages without the smooth-scroll animation.
                mViewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                long delay = 0L;
                // Give the keyboard time to hide before switching pages
                if (keyboardVisible) {
                    hideKeyboard();
                    delay = 500L;
                }
                // Example: with the keyboard up, the user taps the second tab. The keyboard is
                // hidden, and 500 ms later the pager jumps to page 1. The page change then selects
                // that tab again, which lands in the empty onTabReselected and ends the
                // back-and-forth.
                mViewpager.postDelayed(() -> selectPage(tab), delay);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        mTabLayout.addOnTabSelectedListener(listener);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private void selectTab(int position) {
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Hides the keyboard as soon as a drag starts, before any page has settled.
                if (keyboardVisible) {
                    hideKeyboard();
                }
            }

            @Override
            public void onPageSelected(int position) {
                long delay = 0L;
                // Give the keyboard time to hide before switching tabs
                if (keyboardVisible) {
                    hideKeyboard();
                    delay = 500L;
                }
                // With no keyboard the delay is 0, but the selection is still posted and runs
                // after this callback returns.
                mTabLayout.postDelayed(() -> selectTab(position), delay);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected ImmersionBar configImmersionBar(@NonNull ImmersionBar bar) {
        // Registers the keyboard callback and then lets the base class finish configuring the bar
        // and return it.
        bar.setOnKeyboardListener((visible, height) -> onKeyboardChanged(visible, height));
        return super.configImmersionBar(bar);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Only the back id is bound to this handler.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
