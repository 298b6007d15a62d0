package com.solravio.jtg.bgt.ui.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;

/**
 * 关于我们, opened from the settings screen: the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title)).setText("关于我们");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        ((TextView) findViewById(R.id.version)).setText(getApplicationInfo().loadLabel(getPackageManager()) + " " + (version == null ? "" : "V" + version));
    }

    @Override
    protected void initData() {
    }
}
