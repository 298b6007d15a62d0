/*
 * Lets the user pick project workers and add them to a dorm bed or to a canteen. initViews sets up
 * the header for the inherited workerType and creates a DormWorkerListFragment limited by
 * workerLimit. The join button sends the checked ids to the server. For Dorm, only the first
 * checked id is sent to applyDormBed with the bedId extra. For Canteen, every checked id is sent
 * to saveDormWorker. On a zero response code the activity sets RESULT_OK and finishes, so the
 * caller learns through its result callback.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.DormWorkerBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.DormWorkerListFragment;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 项目工人添加到宿舍/食堂Activity
 */
public class DormWorkerAddActivity extends AbstractDormWorkerActivity {
    /**
     * ButterKnife fills these through DormWorkerAddActivity_ViewBinding, after the parent binding
     * has run.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tv_team)
    TextView mTvTeam;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.btn_join)
    Button mBtnJoin;
    @BindView(R.id.search)
    SearchView mSearchView;

    /**
     * 可选工人数上限
     */
    private int workerLimit = Integer.MAX_VALUE;

    /**
     * Carries a bedId, which addDormWorkers reads back. The type enum is passed as a Serializable
     * extra.
     */
    public static void start(Activity activity, String projectId, String projectName, String dormId, String bedId, DormManageActivity.DormType type, int requestCode) {
        Intent intent = new Intent(activity, DormWorkerAddActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("dormId", dormId);
        intent.putExtra("bedId", bedId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen from a fragment, so the fragment receives the result. Unlike start, it
     * sends no bedId extra.
     */
    public static void startFromFragment(Fragment fragment, String projectId, String projectName, String dormId, DormManageActivity.DormType type, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DormWorkerAddActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("dormId", dormId);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dorm_worker;
    }

    @Override
    protected void initData() {

    }

    @Override
    int getWorkerListType() {
        // The list fragment below is also created with type 1.
        return 1;
    }

    @Override
    protected void initViews() {
        // This class never assigns workerType or dormId, but the code below needs them, so
        // super.initViews must run first.
        super.initViews();
        String tag = null;
        switch (workerType) {
            case Dorm:
                workerLimit = 1;
                tag = "宿舍";
                break;
            case Canteen:
                workerLimit = Integer.MAX_VALUE;
                tag = "食堂";
                break;
            // Any other type keeps the default workerLimit and leaves tag null.
            default:
                break;
        }
        mTitle.setText("加项目工人到"+tag);
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setText("说明");
        mSubtitle.setTextColor(ContextCompat.getColor(activity, R.color.theme_color));
        // With a limit of 1 only one worker can be chosen, so the select-all box is hidden.
        mCbAll.setVisibility(workerLimit == 1 ? View.GONE : View.VISIBLE);
        mBtnJoin.setVisibility(View.VISIBLE);
        mBtnJoin.setText("确定加入");
        mBtnJoin.setBackgroundResource(R.color.theme_color);
        updateTeamLabel(-1);
        // Passes the AUTHENTICATED status key and workerLimit, so a dorm list is created with a
        // limit of 1.
        workerFragment = DormWorkerListFragment.newInstance(dormId, "", 1, CertificationStatus.AUTHENTICATED.getKey(), workerLimit);
        replaceFragment(R.id.fragment_container, workerFragment);

        mSearchView.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // The search keyword is forwarded to workerFragment.setAuthType.
                workerFragment.setAuthType(keyword);
            }
        });
    }

    @OnClick({R.id.subtitle, R.id.btn_join})
    public void onChildViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subtitle:
                String defaultStr = getString(R.string.add_worker_to_living_area_tip);
                // For Canteen, every "宿舍" in the shared tip is replaced with "食堂", so one string
                // resource serves both types.
                String tip = workerType == DormManageActivity.DormType.Canteen ? defaultStr.replace("宿舍", "食堂") : defaultStr;
                // The dialog is 80% of the screen width; on a 1080 px screen that is 864 px.
                new SingleButtonDialogs.SingleButtonBuilder(activity)
                        .setWidth((int) (QMUIDisplayHelper.getScreenWidth(this) * 0.8))
                        .setContentTextLegacy(tip)
                        .setViewClickListener(R.id.tv_ensure, DormWorkerAddActivity::dismissDialog)
                        .show();
                break;
            case R.id.btn_join:
                // Any workerType other than Dorm or Canteen does nothing on join.
                if (workerType == DormManageActivity.DormType.Dorm) {
                    addDormWorkers();
                } else if (workerType == DormManageActivity.DormType.Canteen) {
                    addCanteenWorkers();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关闭对话框
     *
     * @param dialog 对话框
     * @param view 视图
     */
    private static void dismissDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 将工人加入到宿舍
     */
    private void addDormWorkers() {
        // An empty selection returns before showLoading, so no loading indicator appears.
        if (workerFragment.getCheckedWorkerIds().isEmpty()) {
            showToast("请选择需要加入宿舍的工人");
            return;
        }
        showLoading();
        List<String> workerKeys = workerFragment.getCheckedWorkerIds();
        String bedId = getIntent().getStringExtra("bedId");
        // Only the first checked id is sent. The Dorm list is created with a limit of 1.
        String workerJid = workerKeys.get(0);
        ApiRequests.applyDormBed(bedId, workerJid, 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse s) {
                        // Code 0 means success. Any other code shows the server message and keeps
                        // the screen open so the user can retry.
                        if (s.getCode() == 0) {
                            showToast("添加成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(s.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 将工人加入到食堂
     */
    private void addCanteenWorkers() {
        // Same empty-selection guard as addDormWorkers.
        if (workerFragment.getCheckedWorkerIds().isEmpty()) {
            showToast("请选择需要加入宿舍的工人");
            return;
        }
        // Sends dormId as the subarea together with every checked worker id in one request.
        DormWorkerBean requestBean = new DormWorkerBean();
        requestBean.setSubareaJid(dormId);
        requestBean.setWorkerJidList(workerFragment.getCheckedWorkerIds());
        ApiRequests.saveDormWorker(requestBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response != null) {
                            // On success the screen closes with RESULT_OK; on failure it stays
                            // open with the server message.
                            if (response.getCode() == 0) {
                                showToast("添加成功");
                                setResult(RESULT_OK);
                                finish();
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
}
