/*
 * Shows two tabs of PurchaseDeviceAffirmFragment for the project passed in through start. Both
 * fragments get the same project id and name; the first is built with 1 as its first argument and
 * the second with 2. The tabs switch through a SlidingTabLayout over a NoScrollViewPager. When a
 * result with RESULT_OK and REQUEST_CODE_CONFIRM comes back, each tab fragment whose
 * isImmersionEnabled returns true is refreshed.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.PurchaseDeviceAffirmFragment;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;

public class PurchaseConfirmActivity extends BaseActivity {
    /**
     * onActivityResult reacts only to results that carry this request code together with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_CONFIRM = 1;

    private ImageView backButton;
    private TextView titleView;
    private TextView headerText;
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    private FragmentListPagerAdapter<PurchaseDeviceAffirmFragment> pagerAdapter;
    /**
     * initViews reads both extras back and hands them to both fragments. A caller that omits them
     * passes null through.
     */
    public static void start(Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, PurchaseConfirmActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    /**
     * Nothing is loaded here; the screen's content comes from the fragments added in initViews.
     */
    @Override
    protected void initData() {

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
        titleView = findViewById(R.id.title);
        titleView.setText("采购设备确认");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.fragment_container);
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        pagerAdapter.addFragmentWithTitle(PurchaseDeviceAffirmFragment.newInstance(1, getIntent().getStringExtra("projectId"), getIntent().getStringExtra("projectName")), "待确认");
        pagerAdapter.addFragmentWithTitle(PurchaseDeviceAffirmFragment.newInstance(2, getIntent().getStringExtra("projectId"), getIntent().getStringExtra("projectName")), "已确认");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CONFIRM) {
            // Every position is checked, but only fragments reporting isImmersionEnabled are
            // refreshed; the others keep their current content.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i).isImmersionEnabled()) {
                    pagerAdapter.getItem(i).refresh();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_confirm;
    }
}
