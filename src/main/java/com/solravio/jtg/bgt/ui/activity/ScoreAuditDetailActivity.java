/*
 * Shows one worker-points audit record and lets the reviewer approve or reject it. start passes a
 * record id and a project name in the intent. initViews binds the views and a three-column photo
 * grid, and initData fetches the record and fills the page. The bottom area is rebuilt on every
 * load: a pending record gets agree and disagree buttons, and a processed one gets the handler,
 * time and result. Both buttons open a dialog that ends in submitAudit, which on success reloads
 * the record through initData and sets RESULT_OK for the launching fragment.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calririo.BaseDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.GenderType;
import com.solravio.calendar.constant.ScoreAuditStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ScoreAuditDetail;
import com.solravio.jtg.bgt.helper.GridSpacingItemDecoration;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.TextSpanHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.OssImageAdapter;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.ReasonDialogs;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are looked up once in initViews and filled only from a successful response, so until the
 * first load they show whatever the layout defines.
 */
public class ScoreAuditDetailActivity extends BaseActivity {
    private TextView titleView;
    private ProjectTextView projectNameView;
    private CircleImageView faceImageView;
    private TextView workerNameView;
    private TextView sexView;
    private TextView workTypeView;
    private TextView teamView;
    private TextView timeView;
    private ShapeTextView scoreView;
    private TextView initiatorView;
    private TextView evaluateTypeView;
    private TextView evaluateDetailView;
    private TextView scoreNumView;
    private RecyclerView photoList;
    private TextView descView;
    private FrameLayout bottomContainer;


    /**
     * Feeds the photo grid; each load replaces its data with the record's file mappings.
     */
    private OssImageAdapter photoAdapter;

    /**
     * Starts for a result so the calling fragment can learn, through requestCode and RESULT_OK,
     * that an audit was submitted. dataId selects the record for the request, and projectName is
     * shown as given without any lookup.
     */
    public static void start(Fragment fragment, String dataId, String projectName, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ScoreAuditDetailActivity.class);
        intent.putExtra("dataId", dataId);
        intent.putExtra("projectName", projectName);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_audit_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The back arrow goes through onBackPressed, which this class overrides to finish.
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        titleView = findViewById(R.id.title);
        projectNameView = findViewById(R.id.tv_project_name);
        faceImageView = findViewById(R.id.head);
        workerNameView = findViewById(R.id.worker_name);
        sexView = findViewById(R.id.sex);
        workTypeView = findViewById(R.id.work_type);
        teamView = findViewById(R.id.team);
        timeView = findViewById(R.id.time);
        scoreView = findViewById(R.id.score);

        initiatorView = findViewById(R.id.initiator);
        evaluateTypeView = findViewById(R.id.evaluate_type);
        evaluateDetailView = findViewById(R.id.evaluate_detail);
        scoreNumView = findViewById(R.id.score_num);
        photoList = findViewById(R.id.photo);
        descView = findViewById(R.id.desc);
        bottomContainer = findViewById(R.id.bottom_container);
        photoAdapter = new OssImageAdapter();
        // The column count of 3 matches the first argument given to the spacing decoration on the
        // next line.
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoList.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        photoAdapter.bindToRecyclerView(photoList);
    }

    /**
     * submitAudit calls this again after a successful submission, so every step must be safe to
     * repeat: texts are overwritten, the adapter data is replaced and the bottom container is
     * cleared before it is refilled.
     */
    @Override
    protected void initData() {
        titleView.setText("审核");
        projectNameView.setText(getIntent().getStringExtra("projectName"));
        showLoading();
        // The record id comes from the launching intent; a missing extra is passed to the request
        // as null.
        ApiRequests.getScoreAuditDetail(getIntent().getStringExtra("dataId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<ScoreAuditDetail>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the base class's disposable tracking.
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<ScoreAuditDetail> response) {
                        // Only code 0 is handled. Any other code, or a null data body, leaves the
                        // page unchanged and shows no message; the loading indicator is still
                        // dismissed in onComplete when the stream completes.
                        if (response.getCode() == 0) {
                            ScoreAuditDetail detail = response.getData();
                            if (detail != null) {
                                // The face photo is loaded as a bitmap from the original-size URL,
                                // with a placeholder shown while it loads.
                                Glide.with(ScoreAuditDetailActivity.this)
                                        .asBitmap()
                                        .load(OssImageUrl.getOriginalUrl(detail.getFaceMatchImgUrl()))
                                        .apply(new RequestOptions().placeholder(R.mipmap.placeholder_s))
                                        .into(faceImageView);
                                workerNameView.setText(detail.getWorkerName());
                                // The sex code is turned into display text through GenderType.
                                sexView.setText(GenderType.getValueByType(detail.getSex()));
                                // 工种：抹灰工
                                workTypeView.setText(String.format("工种：%s", detail.getWorkTypeStr()));
                                teamView.setText(String.format("班组：%s", detail.getTeamName()));
                                timeView.setText(String.format("提交时间：%s", detail.getCreateTime()));
                                // 积分类型为1时加分，否则扣分
                                int colorBgId;
                                int colorTextId;
                                String actionType;
                                // Only the string "1" counts as an addition. Any other value, null
                                // included, takes the deduction label and colors; for example "2"
                                // shows 扣分.
                                if (TextUtils.equals(detail.getActionType(), "1")) {
                                    actionType = "加分";
                                    colorBgId = Color.parseColor("#ECFFEE");
                                    colorTextId = Color.parseColor("#3ECF6E");
                                } else {
                                    actionType = "扣分";
                                    colorBgId = Color.parseColor("#FFEDED");
                                    colorTextId = Color.parseColor("#FF6363");
                                }
                                scoreView.setText(actionType);
                                scoreView.setTextColor(colorTextId);
                                // Rebuilds the shape background with the chosen fill, so the label
                                // and its background always switch together.
                                scoreView.getShapeDrawableBuilder()
                                        .setSolidColor(colorBgId)
                                        .intoBackground();
                                //发起人员：张三
                                CharSequence initiatorChars = TextSpanHelper.buildColoredText(ScoreAuditDetailActivity.this, new String[]{"发起人员：", detail.getInitiator()}
                                        , new int[]{R.color.FF6666, R.color.FF3333});
                                initiatorView.setText(initiatorChars);

                                //考评类型：不安全行为
                                CharSequence evaluateTypeChars = TextSpanHelper.buildColoredText(ScoreAuditDetailActivity.this, new String[]{"考评类型：", detail.getActionTypeStr()}
                                        , new int[]{R.color.FF6666, R.color.FF3333});
                                evaluateTypeView.setText(evaluateTypeChars);
                                evaluateDetailView.setText(detail.getActionDetail());
                                //考核积分：+2
                                CharSequence scoreNumChars = TextSpanHelper.buildColoredText(ScoreAuditDetailActivity.this, new String[]{"考核积分：", detail.getChangePointsNum()}
                                        , new int[]{R.color.FF6666, R.color.FF3333});
                                scoreNumView.setText(scoreNumChars);
                                // Replacing the data, rather than adding to it, keeps photos from
                                // an earlier load from lingering after a reload.
                                photoAdapter.setNewData(detail.getFileMappings());
                                descView.setText(detail.getAuditDescribe());
                                // Any status other than WAIT takes the processed branch. Inside it
                                // only AGREE counts as approved, so every other status is shown as
                                // 不同意 with the reason row visible.
                                ScoreAuditStatus auditStatus = ScoreAuditStatus.getScoreAuditEnum(detail.getAuditStatus());
                                // Clearing first means a reload after submitting swaps the buttons
                                // for the result panel instead of stacking both.
                                bottomContainer.removeAllViews();
                                View view;
                                if (auditStatus == ScoreAuditStatus.WAIT) {
                                    view = LayoutInflater.from(ScoreAuditDetailActivity.this).inflate(R.layout.score_audit_waiting_layout, null, false);
                                    // Each listener captures this load's detail object, so a click
                                    // submits the record as it was displayed.
                                    view.findViewById(R.id.disagree).setOnClickListener(v -> showRejectDialog(detail, v));
                                    view.findViewById(R.id.agree).setOnClickListener(v -> showAgreeDialog(detail, v));
                                } else {
                                    ScoreAuditDetail.MsgListDTO msgListDTO = detail.getMsgList();
                                    // A processed record without message data leaves the bottom
                                    // area empty, because the container was already cleared above
                                    // and no view is added.
                                    if (msgListDTO == null) return;
                                    view = LayoutInflater.from(ScoreAuditDetailActivity.this).inflate(R.layout.score_audit_result_layout, null, false);
                                    ((TextView) view.findViewById(R.id.name)).setText(msgListDTO.getCreateName());
                                    ((TextView) view.findViewById(R.id.time)).setText(String.format("处理时间：%s", msgListDTO.getCreateTime()));
                                    int colorId;
                                    String auditText;
                                    if (auditStatus == ScoreAuditStatus.AGREE) {
                                        colorId = R.color.FF3ECF6E;
                                        auditText = "已同意";
                                        view.findViewById(R.id.reason_container).setVisibility(View.GONE);
                                    } else {
                                        colorId = R.color.FFFF47;
                                        auditText = "不同意";
                                        // The reason row of a rejected record is filled from the
                                        // same message object that supplies the handler name and
                                        // time.
                                        view.findViewById(R.id.reason_container).setVisibility(View.VISIBLE);
                                    }
                                    ((TextView) view.findViewById(R.id.result)).setText(auditText);
                                    ((TextView) view.findViewById(R.id.result)).setTextColor(ContextCompat.getColor(ScoreAuditDetailActivity.this, colorId));
                                    ((TextView) view.findViewById(R.id.reason)).setText(msgListDTO.getMsg());
                                }
                                bottomContainer.addView(view);
                            }
                        }
                    }

                    // In RxJava onError and onComplete are mutually exclusive, so the
                    // dismissLoading in onComplete does not run on this path.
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

    /**
     * Confirming dismisses the dialog and submits the approval; cancelling only dismisses it.
     */
    private void showAgreeDialog(ScoreAuditDetail detail, View v) {
        new DoubleButtonDialogs.DoubleButtonBuilder(this)
                .setTitle("批量同意确认")
                .setContentText("是否确认批量同意积分审核")
                .setCancelText("取消")
                .setClickListener(R.id.tv_cancel, ScoreAuditDetailActivity::dismissDialog)
                .setEnsureText("确认")
                .setClickListener(R.id.tv_ensure, (dialog, view) -> passAudit(detail, dialog, view))
                .show();
    }

    /**
     * Static so it fits, as a method reference, the dialog's two-argument click listener.
     */
    private static void dismissDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dismisses the confirm dialog before the request starts. Approval sends status 1 with no
     * description, and the id list holds only this record.
     */
    private void passAudit(ScoreAuditDetail detail, BaseDialog dialog, View view) {
        dialog.dismiss();
        List<String> ids = new ArrayList<>();
        ids.add(detail.getId());
        submitAudit(1, ids, null);
    }

    /**
     * The reason dialog stays open until inputRejectReason accepts a non-empty reason.
     */
    private void showRejectDialog(ScoreAuditDetail detail, View v) {
        new ReasonDialogs.ReasonDialogBuilder(this)
                .setListener((builder, input) -> inputRejectReason(detail, builder, input))
                .show();
    }

    private void inputRejectReason(ScoreAuditDetail detail, ReasonDialogs.ReasonDialogBuilder builder, String input) {
        // An empty or null reason only shows a toast and keeps the dialog open, so nothing is
        // sent. TextUtils.isEmpty does not trim, so a single space counts as input and is sent as
        // the reason.
        if (TextUtils.isEmpty(input)) {
            showToast("请填写退回原因");
        } else {
            builder.dismiss();
            List<String> ids = new ArrayList<>();
            ids.add(detail.getId());
            // Rejection sends status 2, with the typed reason as the description.
            submitAudit(2, ids, input);
        }
    }

    /**
     * Shared by approval and rejection: status picks the outcome, ids the records and desc the
     * optional reason, which is null for approval.
     */
    private void submitAudit(int status, List<String> ids, String desc) {
        showLoading();
        ApiRequests.auditWorkerPoints(ids, desc, status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("操作成功");
                            // Reloading switches the bottom area from the buttons to the result
                            // panel. setResult lets the launching fragment see RESULT_OK once this
                            // activity finishes.
                            initData();
                            setResult(RESULT_OK);
                        } else {
                            // On a non-zero code the server's message is shown and the page stays
                            // as it was, so the user can try again.
                            showToast(response.getMsg());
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

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Overridden to finish directly without calling the superclass; the result set after a
     * submission is still delivered.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
