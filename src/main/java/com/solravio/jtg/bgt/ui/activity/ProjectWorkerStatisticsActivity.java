/*
 * Shows how many workers are on the job and how many have left for one project, and opens the
 * related worker, exited-worker and contract screens. The project travels as the "project_id" and
 * "project_name" extras of the launching intent, and that same intent is handed on to every child
 * screen. initData fetches both counts once on start and again whenever a child screen launched
 * with REQUEST_CODE returns RESULT_OK. The exited count is cached in exitWorkerNum so the
 * exited-worker screen can be opened with it, along with a second value fetched just before
 * launch.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ProjectWorkerNumberResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProjectWorkerStatisticsActivity extends BaseActivity {
    private static final String TAG = "ProjectWorkerStatistics";
    /**
     * Passed to both WorkerListActivity and ExitedWorkerNewActivity, so a RESULT_OK from either
     * triggers the same reload in onActivityResult.
     */
    private static final int REQUEST_CODE = 0;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project)
    TextView mProject;
    //在职人数
    @BindView(R.id.tv_project_worker_num)
    TextView mTvProjectWorkerNum;
    //离开人数
    @BindView(R.id.tv_exit_worker_num)
    TextView mTvExitWorkerNum;

    /**
     * Stays 0 until a successful count response arrives, so opening the exited-worker screen
     * before the first load passes 0.
     */
    private int exitWorkerNum;

    /**
     * Refuses to start when the caller's intent has no "project_id" or an empty one, showing a
     * toast instead.
     */
    public static void startWithProject(Context context, Intent cIntent){
        String projectId = cIntent.getStringExtra("project_id");
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("项目id为空");
            return;
        }
        // Copying the caller's intent keeps all of its extras, including "project_name"; setClass
        // then only changes the destination.
        Intent intent = new Intent(cIntent);
        intent.setClass(context, ProjectWorkerStatisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_worker_statistics;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("项目工人统计");
        mProject.setText(getIntent().getStringExtra("project_name"));
    }

    @Override
    protected void initData() {
        // Loading is shown here and dismissed in onComplete after the single response.
        showLoading();
        final String projectId = getIntent().getStringExtra("project_id");
        // A response with code 0 and non-null data updates both counts. Any other code hands msg
        // to showToast. A null response or null data leaves the views as they were.
        ApiRequests.countOnJobWorkers(projectId, null, null).compose(RxSchedulers.<ProjectWorkerNumberResponse>applySchedulers())
                .subscribe(new Observer<ProjectWorkerNumberResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ProjectWorkerNumberResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ProjectWorkerNumberResponse.DataBean data = response.getData();
                                if (data != null) {
                                    // For example, an onJobNumber of 12 is shown as "12人".
                                    mTvProjectWorkerNum.setText(data.getOnJobNumber() + "人");
                                    // The left-worker count is saved as well as displayed because
                                    // openExitWorker needs it later.
                                    exitWorkerNum = data.getNotJobNumber();
                                    mTvExitWorkerNum.setText(exitWorkerNum + "人");
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, so a cancelled child, or one started with a different code,
        // leaves the counts untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            initData();
        }
    }

    @OnClick({R.id.back, R.id.project_worker, R.id.exit_worker, R.id.upload_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.project_worker:  //进入项目工人
                // The current intent is passed on, so the worker list gets the same project
                // extras.
                WorkerListActivity.startForResult(activity, getIntent(), REQUEST_CODE);
                break;
            case R.id.exit_worker:  //退出工人
                openExitWorker();
                break;
            case R.id.upload_contract: //上传合同
                WorkerContractListActivity.start(activity, getIntent());
                break;
        }
    }

    /**
     * Fetches an integer with getCountValue, then opens the exited-worker screen with the cached
     * exited count and that integer.
     */
    private void openExitWorker() {
        showLoading();
        ApiRequests.getCountValue().compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<Integer> response) {
                ExitedWorkerNewActivity.start(activity, getIntent(), exitWorkerNum, response.getData(), REQUEST_CODE);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // On failure the screen still opens, with 20 in place of the fetched value.
                // Loading is dismissed here because RxJava never calls onComplete after onError.
                ExitedWorkerNewActivity.start(activity, getIntent(), exitWorkerNum, 20, REQUEST_CODE);
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }
}
