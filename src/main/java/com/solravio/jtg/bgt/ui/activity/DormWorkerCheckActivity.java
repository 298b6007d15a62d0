/*
 * Lists the workers already in a dorm or canteen and lets the user remove them. Tapping the
 * subtitle toggles editMode, which shows the bottom bar holding the delete button. Delete asks for
 * confirmation, then sends every checked id to removeDormWorkers. On success the list refreshes
 * and RESULT_OK is set, but the screen stays open. A picker offers "all" plus each
 * CertificationStatus, and the chosen key is forwarded to the list fragment.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.CertificationBean;
import com.solravio.jtg.bgt.entity.DormWorkerBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.DormWorkerListFragment;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 宿舍/食堂人员
 */
public class DormWorkerCheckActivity extends AbstractDormWorkerActivity {

    /**
     * Tag for the click logging in onChildViewClicked.
     */
    private static final String TAG = "DormWorkerCheckActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tv_team)
    TextView mTvTeam;
    @BindView(R.id.tv_auth)
    TextView mTvAuth;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.bottom_container)
    LinearLayout mBottomContainer;
    @BindView(R.id.search)
    SearchView mSearchView;

    /**
     * 编辑状态
     */
    public boolean editMode;

    /**
     * 认证状态筛选，初始为全部
     */
    private String certificationStatus = "9";
    /**
     * Built in initViews; null until then, hence the guard before show.
     */
    private OptionsPickerView<CertificationBean> certificationPicker;


    /**
     * Started from a fragment for a result, which is set to RESULT_OK after a removal succeeds.
     */
    public static void start(Fragment fragment, String projectId, String projectName, String dormId, DormManageActivity.DormType type, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DormWorkerCheckActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("dormId", dormId);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dorm_worker_check;
    }

    @Override
    protected void initData() {

    }

    @Override
    int getWorkerListType() {
        // The list fragment below is also created with type 2.
        return 2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        String tag = null;
        switch (workerType) {
            case Dorm:
                tag = "宿舍";
                break;
            case Canteen:
                tag = "食堂";
                break;
            default:
                break;
        }
        // tag stays null for a type other than Dorm or Canteen.
        mTitle.setText(tag + "人员");
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setText("移出");
        mSubtitle.setTextColor(ContextCompat.getColor(activity, R.color.F66D61));
        // The bottom bar with the delete button stays hidden until edit mode is on.
        mBottomContainer.setVisibility(View.GONE);
        updateTeamLabel(-1);
        initCertificationPicker();
        // Integer.MAX_VALUE places no limit on how many workers can be checked.
        workerFragment = DormWorkerListFragment.newInstance(dormId, "", 2, certificationStatus, Integer.MAX_VALUE);

        replaceFragment(R.id.fragment_container, workerFragment);
        mSearchView.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                workerFragment.setAuthType(keyword);
            }
        });
    }

    @OnClick({R.id.subtitle, R.id.tv_auth, R.id.btn_del})
    public void onChildViewClicked(View view) {
        Log.d(TAG, "onViewClicked() called with: view = [" + view.getId() + "]");
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                // For example, going from false to true sets the subtitle to "取消" in FF9999 and
                // shows the bottom bar; going back restores "移出", F66D61 and hides the bar.
                editMode = !editMode;
                mSubtitle.setText(editMode ? "取消" : "移出");
                mSubtitle.setTextColor(ContextCompat.getColor(activity, editMode ? R.color.FF9999 : R.color.F66D61));
                mBottomContainer.setVisibility(editMode ? View.VISIBLE : View.GONE);
                // Selection is cleared both when entering and when leaving edit mode, so checks
                // from one session never carry into the next.
                mCbAll.setChecked(false);
                workerFragment.selectAll(false);
                break;
            case R.id.btn_del:
                // The warning names the type through DormManageActivity.getTypeName, and removal
                // only runs from the ensure button.
                new DoubleButtonDialogs.DoubleButtonBuilder(this)
                        .setContentText("移出以后，该工人进出该" + DormManageActivity.getTypeName(workerType) + "楼，刷脸时会提示他为陌生人，确定要移出吗？")
                        .setViewClickListener(R.id.tv_cancel, DormWorkerCheckActivity::dismissDialog)
                        .setEnsureText("确定")
                        .setViewClickListener(R.id.tv_ensure, this::confirmRemove)
                        .show();
                break;
            case R.id.tv_auth:
                if (certificationPicker != null) certificationPicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * 确认移除
     *
     * @param dialog dialog
     * @param view 视图
     */
    private void confirmRemove(BaseDialog dialog, View view) {
        dialog.dismiss();
        // 调用删除接口
        removeDormWorkers();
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

    private void initCertificationPicker() {
        // Index 0 is the "all" entry; one entry per enum constant follows in declaration order.
        // For example, three constants give four entries, and picker index 0 means "all".
        List<CertificationBean> authTypes = new ArrayList<>();
        CertificationBean bean = new CertificationBean();
        bean.setKey(certificationStatus);
        bean.setValue("全部");
        authTypes.add(bean);
        for (CertificationStatus status : CertificationStatus.values()) {
            bean = new CertificationBean();
            bean.setKey(status.getKey());
            bean.setValue(status.getValue());
            authTypes.add(bean);
        }
        // 附加选择逻辑
        certificationPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) ->
                DormWorkerCheckActivity.this.onCertificationSelected(
                        authTypes, options1, options2, options3, v)
        )
                .setTitleText("认证状态选择")
                .setContentTextSize(20)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        // A single-level picker, so only options1 carries a selection.
        certificationPicker.setPicker(authTypes);
    }

    /**
     * 认证状态选择
     *
     * @param authTypes 状态类型
     */
    private void onCertificationSelected(List<CertificationBean> authTypes, int options1, int options2, int options3, View v) {
        // options1 indexes authTypes directly. Its value fills the label through the
        // certification_status string resource, and its key is passed to workerFragment.setTeamId.
        mTvAuth.setText(getString(R.string.certification_status, authTypes.get(options1).getValue()));
        workerFragment.setTeamId(authTypes.get(options1).getKey());
    }

    /**
     * 将工人从宿舍移除
     */
    private void removeDormWorkers() {
        // An empty selection stops before any request is sent.
        if (workerFragment.getCheckedWorkerIds().isEmpty()) {
            showToast("请选择需要移出宿舍的工人");
            return;
        }
        DormWorkerBean requestBean = new DormWorkerBean();
        // dormId is the subarea, and every checked worker is sent in one request.
        requestBean.setSubareaJid(dormId);
        requestBean.setWorkerJidList(workerFragment.getCheckedWorkerIds());
        ApiRequests.removeDormWorkers(requestBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("工人移出成功");
                                // The list refreshes in place, and setResult only records
                                // RESULT_OK for when the screen later finishes.
                                workerFragment.refresh();
                                setResult(RESULT_OK);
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
