/*
 * Decides where the app goes at launch. When not the task root, it forwards only deep links whose
 * type query is authorized_login and then closes. Otherwise, on first run (app_mode 0) it shows
 * the agreement dialog and stores app_mode 1 after either answer; agreeing opens login and
 * declining continues at once. Later launches wait 2000 ms before jumpToNext picks the main screen
 * from the stored mode.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.ui.dialog.AgreementDialogs;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // type stays null for a launch without a data uri, and null never matches
        // authorized_login.
        Uri uri = getIntent().getData();
        String type = null;
        if (uri != null) {
            type = uri.getQueryParameter("type");
        }
        Log.d(TAG, "initView() called1" + isTaskRoot());
        // Launched on top of an existing task: only forward authorized-login links
        if (!isTaskRoot()) {
            if (TextUtils.equals("authorized_login", type)) {
                Log.d(TAG, "initView() called2");
                Intent intent = new Intent(this, AuthorizeLoginActivity.class);
                intent.setData(uri);
                startActivity(intent);
            }
            finish();
            return;
        }
        Log.d(TAG, "initView() called3");
        // The base setup runs only on the task-root path.
        super.initViews();
        // The stored flag defaults to 0, so a fresh install shows the agreement dialog.
        int mode = (Integer) MmkvStore.getInstance(this).get(MmkvStore.StorageType.PERPETUAL, "app_mode", 0);
        if (mode == 0) {
            AgreementDialogs dialogs = new AgreementDialogs(this);
            dialogs.show(new AgreementDialogs.AgreementCallback() {
                @Override
                public void onAgree() {
                    MyApplication.getInstance().onModeChanged();
                    MmkvStore.getInstance(SplashActivity.this).put(MmkvStore.StorageType.PERPETUAL, "app_mode", 1);
                    // The launch data uri is passed on so a deep link survives the login step.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.setData(getIntent().getData());
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onDisagree() {
                    MyApplication.getInstance().onModeChanged();
                    MmkvStore.getInstance(SplashActivity.this).put(MmkvStore.StorageType.PERPETUAL, "app_mode", 1);
                    jumpToNext(0);
                }
            });
        } else {
            jumpToNext(2000);
        }
    }

    private void jumpToNext(long delayTime) {
        Log.d(TAG, "noNewerVersion() called");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The stored mode defaults to labor management; that mode opens MainActivity with
                // the launch uri, and any other value goes to SafetyManagementMainActivity for
                // that mode.
                int state = (int) getValue("main_activity_state2", ManagementMode.LABOR_MANAGEMENT.getType());
                Log.d(TAG, "run() called" + state);
                if (state == ManagementMode.LABOR_MANAGEMENT.getType()) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setData(getIntent().getData());
                    startActivity(intent);
                } else {
                    SafetyManagementMainActivity.start(activity, ManagementMode.getState(state));
                }
                // Finishing takes the splash off the back stack once the next screen starts.
                finish();
            }
        }, delayTime);
    }

    /**
     * Back is swallowed so the splash stays until it redirects.
     */
    @Override
    public void onBackPressed() {

    }
}
