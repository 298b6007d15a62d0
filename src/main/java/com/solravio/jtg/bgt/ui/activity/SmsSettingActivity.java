/*
 * Shows the remaining SMS count, a list fragment of SMS reminders, and entry points to add a
 * reminder or recharge. The count loads at start, and again together with a list refresh whenever
 * either child screen returns RESULT_OK with request code 0x01.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.SmsReminderListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SmsSettingActivity extends BaseActivity {
    private TextView titleView, subtitleView, smsCountView;
    private ImageView backImage;
    private SmsReminderListFragment smsFragment;
    private ShapeTextView chargeView;
    private int count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smssetting;
    }


    @Override
    protected void initData() {
        loadSmsCount();
    }

    @Override
    protected void initViews() {
        super.initViews();
        subtitleView = (TextView) findViewById(R.id.subtitle);
        subtitleView.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText("新增");
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null dataId opens SmsReminderActivity in add mode; request code 0x1 equals the
                // 0x01 checked in onActivityResult.
                SmsReminderActivity.start(SmsSettingActivity.this, null, 0x1);
            }
        });
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("短信设置");
        smsCountView = (TextView) findViewById(R.id.sms_count);
        chargeView = findViewById(R.id.charge);
        chargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recharge uses the same request code as the add screen, so both returns trigger
                // the same refresh.
                BankRecRechargeActivity.start(SmsSettingActivity.this, "2", "短信通知条数", 0x01);
            }
        });
        // smsFragment is kept in a field so onActivityResult can call refresh on it.
        smsFragment = SmsReminderListFragment.newInstance();
        replaceFragment(R.id.fragment_container, smsFragment);
    }
    private void loadSmsCount(){
        // Unlike the reminder screen, this fetch shows a loading dialog and reports errors.
        showLoading();
        ApiRequests.getUnreadCount("2")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                        if (integerBaseResponse.getCode() == 0){
                            Integer smsCount = integerBaseResponse.getData();
                            smsCountView.setText(String.format("%d条", smsCount));
                            // Counts above 10 get the first color resource and 10 or below the
                            // second, the same rule as SmsReminderActivity.
                            smsCountView.setTextColor(ContextCompat.getColor(SmsSettingActivity.this, smsCount > 10 ? R.color.FF3ECF6E : R.color.FFFF47));
                        }
                    }
                });
    }
    private void onBackClick(View view) {
       finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            // A successful save or recharge both come back as 0x01, reloading the count and the
            // reminder list; other request codes do nothing here.
            if (requestCode == 0x01){
                loadSmsCount();
                smsFragment.refresh();
            }
        }
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, SmsSettingActivity.class));
    }
}
