/*
 * Shows company management entries that open the visitor statistics, black list and sign-time
 * management screens. initData asks the server for the user's permissions and shows the visitor
 * entry only when the list contains "wk_team_business". The company id given to start is kept in
 * the intent and read back when the sign-time entry is tapped.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.PermissionResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CompanyManageActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.visitor_manage)
    TextView mVisitorManage;

    /**
     * The company id is stored under "cropId" and passed on to sign-time management.
     */
    public static void start(Context context, int cropId) {
        Intent intent = new Intent(context, CompanyManageActivity.class);
        intent.putExtra("cropId", cropId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_manager;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTitle.setText("公司管理");
    }

    @Override
    protected void initData() {
        ApiRequests.getPermissions().compose(RxSchedulers.applySchedulers()).subscribe(new Observer<PermissionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                CompanyManageActivity.this.addDisposable2(d);
            }

            @Override
            public void onNext(PermissionResponse response) {
                // If the response code is not 0 or data is missing, the visitor entry keeps the
                // visibility the layout gave it. Only a successful response with data changes it.
                if (response != null && response.getCode() == 0) {
                    PermissionResponse.DataBean data = response.getData();
                    if (data != null) {
                        List<String> permissions = data.getPermissions();
                        // The visitor entry is only shown with the team business permission
                        if (permissions != null && permissions.contains("wk_team_business")) {
                            CompanyManageActivity.this.mVisitorManage.setVisibility(View.VISIBLE);
                        } else {
                            CompanyManageActivity.this.mVisitorManage.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                CompanyManageActivity.this.showError(e);
            }

            @Override
            public void onComplete() {
                CompanyManageActivity.this.dismissLoading();
            }
        });
    }

    @OnClick({R.id.back, R.id.black_list, R.id.cl_kq, R.id.visitor_manage})
    public void onViewClicked(View view) {
        // Back only finishes this screen. The other entries open their screen on top of it.
        switch (view.getId()) {
            case R.id.visitor_manage:
                // The visitor entry opens VisitStatisticsActivity with no extras.
                startActivity(new Intent(this.activity, VisitStatisticsActivity.class));
                return;
            case R.id.back:
                finish();
                return;
            case R.id.black_list:
                BlackListActivity.start(this);
                return;
            case R.id.cl_kq:
                // The id comes from the "cropId" extra written by start. If the activity was
                // opened without that extra, -1 is passed on.
                SignTimeManageActivity.start(this, getIntent().getIntExtra("cropId", -1));
                return;
            default:
                return;
        }
    }
}
