/*
 * Runs a two-page login and sign-up screen. initViews fills a ViewPager with the login and sign-up
 * fragments, and a page listener restyles the two header labels whenever the selected page
 * changes. Tapping a label switches to its page. prefillAccount moves to the login page and passes
 * the credentials to the login fragment.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.LoginFragment;
import com.solravio.jtg.bgt.ui.fragment.SignUpFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_registered)
    TextView mTvRegistered;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private LoginFragment loginFragment;
    private SignUpFragment signUpFragment;
    private List<Fragment> fragments;

    /**
     * The selected label is white at 30dip and the unselected one uses R.color.FFFF80 at 20dip, so
     * the larger label marks the current page.
     */
    private void styleSelectedTab(@NonNull TextView textView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
    }

    private void styleUnselectedTab(@NonNull TextView textView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.FFFF80));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The order in the list matters: login is position 0 and sign-up is 1, which must match
        // the titles array, onPageSelected and the clicks on the labels.
        fragments = new ArrayList<>(2);
        // The login fragment receives the activity's intent, so anything passed to LoginActivity
        // reaches it.
        fragments.add(loginFragment = LoginFragment.newInstance(getIntent()));
        fragments.add(signUpFragment = SignUpFragment.newInstance());

        final String[] titles = {"登录", "注册"};
        mViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, and each call restyles both labels.
                if (position == 0) {
                    styleSelectedTab(mTvLogin);
                    styleUnselectedTab(mTvRegistered);
                } else if (position == 1) {
                    styleSelectedTab(mTvRegistered);
                    styleUnselectedTab(mTvLogin);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void prefillAccount(String phone, String password) {
        // indexOf resolves to 0 here; the page listener then restyles the labels as it does for a
        // swipe.
        mViewPager.setCurrentItem(fragments.indexOf(loginFragment));
        loginFragment.fillAccount(phone, password, true);
    }

    @OnClick({R.id.tv_login, R.id.tv_registered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_registered:
                mViewPager.setCurrentItem(1);
                break;
        }
    }
}
