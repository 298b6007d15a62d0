/*
 * On start it logs, shows the loading indicator, opens LoginActivity and finishes itself. The
 * other overrides only log or call through to the superclass.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.util.Log;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;

import androidx.annotation.Nullable;

public class TestActivity extends BaseActivity {
    private static final String TAG="TestActivity";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_test2;
    }

    @Override
    protected void initData() {
        Log.d(TAG, "initData() called");
        showLoading();
        // Finishing right after the start means back from the login screen does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
