/*
 * Shows a qualification menu with two entries, business licence and manpower resource. Each entry
 * opens WebActivity on a fixed page address and uses the entry's own text as the title. Views are
 * found by hand in initViews rather than through bindings, back simply finishes the activity, and
 * initData loads nothing.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.utils.StringUtils;

public class AppQualificationActivity extends BaseActivity {

    private TextView titleView;
    private TextView businessLicenseView;
    private TextView manpowerResourceView;

    /**
     * Launched with startActivityForResult using the caller's request code.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AppQualificationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void initViews() {
        super.initViews();
        // The method references bind each view's click to the matching private handler below.
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        titleView = findViewById(R.id.title);
        titleView.setText("资质信息");
        businessLicenseView = findViewById(R.id.business_license);
        manpowerResourceView = findViewById(R.id.manpower_resource);
        businessLicenseView.setOnClickListener(this::onBusinessLicenseClicked);
        manpowerResourceView.setOnClickListener(this::onManpowerResourceClicked);
    }

    private void onManpowerResourceClicked(View view) {
        String url = "https://portal.example/#/humanResource";
        // The entry's displayed label, read through StringUtils.getText, becomes the web page
        // title.
        WebActivity.start(this, url, StringUtils.getText(manpowerResourceView));
    }

    private void onBusinessLicenseClicked(View view) {
        String url = "https://portal.example/#/businessLicense";
        WebActivity.start(this, url, StringUtils.getText(businessLicenseView));
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_qualification;
    }

    @Override
    protected void initData() {

    }
}
