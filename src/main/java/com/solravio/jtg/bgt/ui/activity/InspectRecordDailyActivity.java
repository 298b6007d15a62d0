/*
 * Shows one inspection point's records for a single day. start checks the id and packs the id,
 * name, rate text and date into the intent. initViews fills the header from those extras and hosts
 * InspectRecordDailyFragment, giving it the id, the date and the management mode as arguments. The
 * mode travels through a static field rather than the intent, so every instance shares whatever
 * the latest start call set.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.ui.fragment.InspectRecordDailyFragment;

public class InspectRecordDailyActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.check_rate)
    TextView mCheckRate;
    @BindView(R.id.check_site)
    TextView mCheckSite;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Set only by start; being static, it is not carried in the intent's extras.
     */
    private static ManagementMode businessType;

    /**
     * A null or empty inspectId shows a toast and returns without changing businessType or
     * starting anything.
     */
    public static void start(ManagementMode mode, Context context, String inspectId, String inspectName, String inspectRateStr, String recordTime) {
        if (TextUtils.isEmpty(inspectId)) {
            ToastUtils.show("巡检点id为空");
            return;
        }
        businessType = mode;
        Intent intent = new Intent(context, InspectRecordDailyActivity.class);
        intent.putExtra("inspectId", inspectId);
        intent.putExtra("inspectName", inspectName);
        intent.putExtra("inspectRateStr", inspectRateStr);
        intent.putExtra("recordTime", recordTime);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_record_daily;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTitle.setText("巡检记录");
        this.mCheckSite.setText(getIntent().getStringExtra("inspectName"));
        this.mCheckRate.setText(getIntent().getStringExtra("inspectRateStr"));
        // The fragment receives the id, the date and the mode only through these arguments; the
        // name and rate text stay in this activity's header.
        Fragment newInstance = InspectRecordDailyFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("inspectId", getIntent().getStringExtra("inspectId"));
        bundle.putString("recordTime", getIntent().getStringExtra("recordTime"));
        bundle.putSerializable("business_type", businessType);
        newInstance.setArguments(bundle);
        replaceFragment(R.id.fragment_container, newInstance);
    }

    @Override
    protected void initData() {
    }

    /**
     * Only the back view is bound to this handler, so it finishes the activity without checking
     * any id.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }
}
