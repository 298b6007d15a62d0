/*
 * Collects company information by placing a single CompanyInformationFragment into the layout's
 * fragment container. The fragment is built from the freshToken extra that start puts on the
 * intent. This activity itself handles only the title and the back button.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.CompanyInformationFragment;

import java.util.ArrayList;
import java.util.List;

public class CompleteInformationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * The token travels under the key freshToken, the same key initViews reads.
     */
    public static void start(Fragment fragment, String freshToken, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CompleteInformationActivity.class);
        intent.putExtra("freshToken", freshToken);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_infromation;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("完善资料");

        List<Fragment> fragments = new ArrayList<>();
        CompanyInformationFragment fragment = CompanyInformationFragment.newInstance(getIntent().getStringExtra("freshToken"));

        // Using replace rather than add means that running initViews again swaps the fragment
        // instead of stacking a second one. commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

}
