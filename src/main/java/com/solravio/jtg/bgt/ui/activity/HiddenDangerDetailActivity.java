/*
 * Shows one hidden-danger record and the actions allowed on it. initViews puts a
 * HiddenDangerCheckListFragment for the "dataId" extra into the container. initData then sets the
 * title-bar buttons from the public flags and the static sourceType. onViewClicked sends each
 * button to deletion, the audit list, the edit screen or one of three write screens, picking the
 * write screen in the same flag order that sets the button's label. Results that return with
 * TYPE_CHECK_REQUEST refresh the fragment and pass RESULT_OK on to the caller, and a confirmed
 * delete closes the screen with RESULT_OK when the response code is zero.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.HiddenDangerCheckListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Detail screen for one hidden-danger record, identified by the "dataId" extra. The public id and
 * permission fields below are assigned outside this class and only read here. initData has to run
 * again after they change for the buttons to match them.
 */
public class HiddenDangerDetailActivity extends BaseActivity {

    private static final String TAG = "HiddenDangerDetailActiv";
    /**
     * A RESULT_OK for this code re-runs initData to relabel the buttons.
     */
    public static final int TYPE_REPLY_REQUEST = 0x00;
    /**
     * Request code given to all three write screens opened from the next button; a RESULT_OK for
     * it refreshes the list fragment and also sets RESULT_OK on this activity.
     */
    public static final int TYPE_CHECK_REQUEST = 0x03;

    public String projectId;
    public String checkResultId;
    public String rectifyId;
    public String replyId;
    public String recheckId;
    public boolean hasWriteReply;
    public boolean hasWriteRecheck;
    public boolean hasEdit;
    public boolean canDelete;
    public boolean hasSampling;
    public String roleUserName;
    public String rectificationUserName;
    public String loginName;
    public String projectName;

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubTitle;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.modify)
    TextView mModify;

    /**
     * Static rather than an extra, so every instance reads the mode set by the most recent start
     * or startForFragment call; the fragment, the button rules and each launched screen all
     * receive this value.
     */
    private static ManagementMode sourceType;
    /**
     * Kept so onActivityResult can call refresh on the same instance that initViews placed in the
     * container.
     */
    private HiddenDangerCheckListFragment listFragment;


    /**
     * An empty or null checkId shows a toast and launches nothing, leaving sourceType unchanged.
     * No qSafeType extra is added, so initViews passes the default 0 to the fragment.
     */
    public static void start(ManagementMode selectedManagementMode, Activity activity, String checkId, int requestCode) {
        if (TextUtils.isEmpty(checkId)) {
            ToastUtils.show("数据id为空");
            return;
        }
        sourceType = selectedManagementMode;
        Intent intent = new Intent(activity, HiddenDangerDetailActivity.class);
        intent.putExtra("dataId", checkId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start, but the result returns to the fragment's onActivityResult; qSafeType travels
     * as an extra and reaches the fragment in initViews.
     */
    public static void startForFragment(ManagementMode selectedManagementMode, Fragment fragment, String checkId, int qSafeType, int requestCode) {
        if (TextUtils.isEmpty(checkId)) {
            ToastUtils.show("数据id为空");
            return;
        }
        sourceType = selectedManagementMode;
        Intent intent = new Intent(fragment.getContext(), HiddenDangerDetailActivity.class);
        intent.putExtra("dataId", checkId);
        intent.putExtra("qSafeType", qSafeType);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        Log.d(TAG, "initData() called,hasWriteReply:" + hasWriteReply + ",hasWriteRecheck:" + hasWriteRecheck + ",hasEdit:" + hasEdit);

        // Label precedence is reply, then sampling, then recheck: with hasSampling and
        // hasWriteRecheck both true and hasWriteReply false, the sampling label wins.
        if (hasWriteReply) {
            mNext.setText("填写整改记录");
        } else if (hasSampling) {
            mNext.setText("填写抽查结果");
        } else if (hasWriteRecheck) {
            mNext.setText("填写复检结果");
        }
        // Covers the same three flags tested above, so the button is visible only when one branch
        // has set its text; when hidden, the earlier text is left in place.
        boolean emptyNext = !hasWriteReply && !hasWriteRecheck && !hasSampling;
        mNext.setVisibility(emptyNext ? View.GONE : View.VISIBLE);

        // A null sourceType does not equal the constant and takes the else branch, showing the
        // audit-flow subtitle. In quality-safety mode the modify button follows hasEdit and the
        // delete subtitle follows canDelete.
        if (sourceType == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
            mModify.setVisibility(hasEdit ? View.VISIBLE : View.GONE);
            mSubTitle.setVisibility(canDelete ? View.VISIBLE : View.GONE);
            mSubTitle.setText("删除");

        } else {
            mSubTitle.setVisibility(View.VISIBLE);
            mSubTitle.setText("审核流程");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hidden_danger_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("隐患详情");
        mSubTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        // qSafeType falls back to 0 when the activity was opened with start, which does not put
        // that extra.
        listFragment = HiddenDangerCheckListFragment.newInstance(getIntent().getStringExtra("dataId"), sourceType, getIntent().getIntExtra("qSafeType", 0));
        replaceFragment(R.id.fragment_container, listFragment);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TYPE_REPLY_REQUEST:
                    initData();
                    break;
                case TYPE_CHECK_REQUEST:
                    // Screens opened from the next button report here; the list reloads in place
                    // and RESULT_OK is forwarded so the caller can refresh after this activity
                    // finishes.
                    listFragment.refresh();
                    setResult(RESULT_OK);
                    break;
                default:
                    break;
            }
        }

    }

    @OnClick({R.id.back, R.id.subtitle, R.id.next, R.id.modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                // Must use the same mode test as initData, so the action matches the subtitle's
                // label.
                if (sourceType == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
                    new DoubleButtonDialogs.DoubleButtonBuilder(this)
                            .setTitle("删除")
                            .setContentText("确定要将该整改单删除吗？")
                            .setCancelText("取消")
                            .setOnClickListener(R.id.tv_cancel, HiddenDangerDetailActivity::cancelDialog)
                            .setEnsureText("确认")
                            .setOnClickListener(R.id.tv_ensure, this::confirmDelete)
                            .show();
                } else {
                    AuditListActivity.start(this, sourceType, null, getIntent().getStringExtra("dataId"));
                }

                break;
            case R.id.next:
                // Same flag order as initData, so the button opens the screen its label names.
                if (hasWriteReply) {
                    // All three branches pass replyId and TYPE_CHECK_REQUEST, so any of them
                    // returning RESULT_OK reaches the refresh case in onActivityResult.
                    AmendmentWriteActivity.start(sourceType, activity, projectId, getIntent().getStringExtra("dataId"), replyId, TYPE_CHECK_REQUEST);
                } else if (hasSampling) {
                    SamplingResultActivity.start(sourceType, activity, projectId, getIntent().getStringExtra("dataId"), replyId, TYPE_CHECK_REQUEST);
                } else if (hasWriteRecheck) {
                    RecheckInfoWriteActivity.start(sourceType, activity, projectId, getIntent().getStringExtra("dataId"), replyId, TYPE_CHECK_REQUEST);
                }
                break;
            case R.id.modify:
                // The edit screen needs the project id; while it is null the click only shows a
                // toast.
                if (projectId == null) {
                    showToast("projectId为null");
                    return;
                }
                // Request code 153 matches neither case in onActivityResult, so a result from the
                // edit screen changes nothing here.
                IssueNoticeFillActivity.start(this, sourceType, checkResultId, projectId, getIntent().getStringExtra("dataId"), 153);

                break;
            default:
                break;

        }

    }


    /**
     * Static because it uses only the dialog; like confirmDelete, its parameters match the
     * listener that setOnClickListener takes.
     */
    private static void cancelDialog(BaseDialog dialog, View v) {
        dialog.dismiss();
    }



    /**
     * Dismisses the dialog first, then issues the delete request, which shows its own loading
     * state.
     */
    private void confirmDelete(BaseDialog dialog, View v) {
        dialog.dismiss();
        deleteHiddenDanger();

    }

    private void deleteHiddenDanger() {
        showLoading();

        // The record is addressed by the same "dataId" extra the fragment was built with.
        ApiRequests.deleteRecord(getIntent().getStringExtra("dataId")).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only code 0 counts as success, in which case the activity returns
                        // RESULT_OK and closes; any other code shows the server message and stays
                        // open.
                        if (response.getCode() == 0) {
                            showToast("操作成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Under RxJava's contract onComplete follows onNext on success and is not
                        // called after onError, so dismissLoading here runs only when the request
                        // finishes normally.
                        dismissLoading();
                    }
                });
    }
}
