/*
 * Shows the details of one wage-rights complaint, fetched by id, and below them one of four
 * sections chosen by the type passed to start: an accept button, a handling-feedback button, the
 * handling result with attachments and worker evaluation, or the reason the case could not be
 * handled. start puts the id and the type into the intent. initViews reads the type into mType,
 * and the success callback in initData uses mType to pick the section. Accepting the complaint, or
 * a successful feedback returned from RightsDisposeActivity, closes the page with RESULT_OK for
 * the calling fragment. AttachmentAdapter shows the result attachments in a five-column grid.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.FileType;
import com.solravio.calendar.constant.WorkerRecordType;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ComplaintAttachmentBean;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.RightsResultResponse;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.GridSpacingItemDecoration;
import com.solravio.jtg.bgt.helper.TextSpanHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.InfoDisplayView;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
  * @Description 维权结果页面
  */
public class RightsResultActivity extends BaseActivity {
    /**
     * Request code for RightsDisposeActivity, checked in onActivityResult. It is separate from the
     * requestCode the calling fragment passes to start, which only that fragment sees.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Picks the bottom section built after loading: 0 accept button, 1 feedback button, 2 handling
     * result, 3 reason it could not be handled. It is 2 when the intent has no "type" extra, and
     * any other value adds no section.
     */
    private int mType;
    @BindView(R.id.complaint_type)
    InfoDisplayView mComplaintType;
    @BindView(R.id.worker_name)
    InfoDisplayView mWorkerName;
    @BindView(R.id.worker_phone)
    InfoDisplayView mWorkerPhone;
    @BindView(R.id.worker_idcard)
    InfoDisplayView mWorkerIdcard;
    @BindView(R.id.worker_addr)
    InfoDisplayView mWorkerAddr;
    @BindView(R.id.complaint_project)
    InfoDisplayView mComplaintProject;
    @BindView(R.id.large_company)
    InfoDisplayView mLargeCompany;
    @BindView(R.id.pm_name)
    InfoDisplayView mPmName;
    @BindView(R.id.pm_phone)
    InfoDisplayView mPmPhone;
    @BindView(R.id.labour_company)
    InfoDisplayView mLabourCompany;
    @BindView(R.id.leader_name)
    InfoDisplayView mLeaderName;
    @BindView(R.id.leader_phone)
    InfoDisplayView mLeaderPhone;
    @BindView(R.id.addr_select)
    InfoDisplayView mAddrSelect;
    @BindView(R.id.addr_detail)
    InfoDisplayView mAddrDetail;
    /**
     * The three back-pay fields sit inside back_pay_container, which is shown only for complaint
     * types 3 and 4.
     */
    @BindView(R.id.back_pay_person)
    InfoDisplayView mBackPayPerson;
    @BindView(R.id.back_pay_money)
    InfoDisplayView mBackPayMoney;
    @BindView(R.id.back_pay_time)
    InfoDisplayView mBackPayTime;
    @BindView(R.id.complaint_content)
    TextView mComplaintContent;
    /**
     * Holds the type-specific bottom section. It is emptied and refilled each time a successful
     * response arrives.
     */
    @BindView(R.id.content_container)
    LinearLayout mContentContainer;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * 启动
     */
    public static void start(Fragment fragment, String id, int type, int requestCode) {
        // The extras "dataId" and "type" are read back by initData and initViews. The fragment
        // later gets RESULT_OK with the requestCode it chose when the complaint is accepted or a
        // feedback succeeds.
        Intent intent = new Intent(fragment.getContext(), RightsResultActivity.class);
        intent.putExtra("dataId", id);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rights_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing extra falls back to 2, so the page then shows the handling-result section.
        mType = getIntent().getIntExtra("type", 2);
        mTitle.setText("线索详情");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the feedback screen, opened with REQUEST_CODE, is handled. A
        // successful feedback closes this page too and passes RESULT_OK back to the fragment
        // that opened it.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void initData() {
        // The loading state ends in onComplete. On error only showError is called here.
        showLoading();
        // The id comes from the "dataId" extra that start sets.
        ApiRequests.getRightsResult(getIntent().getStringExtra("dataId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<RightsResultResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered through addDisposable2 from BaseActivity.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<RightsResultResponse> response) {
                        // A non-zero code or null data leaves every field as it was, and nothing
                        // is shown to the user here.
                        if (response.getCode() == 0) {
                            RightsResultResponse data = response.getData();
                            if (data != null) {
                                // The numeric complaint type is turned into its label through
                                // WorkerRecordType.
                                mComplaintType.setValue(WorkerRecordType.getValueByType(data.getComplainType()));
                                mWorkerName.setValue(data.getWorkerName());
                                mWorkerPhone.setValue(data.getCreatePhone());
                                mWorkerIdcard.setValue(data.getCreateIdCardNumber());
                                mWorkerAddr.setValue(data.getPresentAddress());
                                mComplaintProject.setValue(data.getProjectName());
                                mLargeCompany.setValue(data.getFirstCorpName());
                                mPmName.setValue(data.getLinkMan());
                                mPmPhone.setValue(data.getLinkPhone());
                                mLabourCompany.setValue(data.getLaborSubcontract());
                                mLeaderName.setValue(data.getLabourContractorName());
                                mLeaderPhone.setValue(data.getLabourContractorPhone());
                                mAddrSelect.setValue(data.getAreaCodeStr());
                                mAddrDetail.setValue(data.getAddress());
                                mComplaintContent.setText(String.format("反映内容：\n%s", data.getComplaintContent()));
                                mBackPayPerson.setValue(data.getOweWagesPerson());
                                mBackPayMoney.setValue(data.getOweWagesAmount());
                                mBackPayTime.setValue(data.getOweWagesTime());
                                int complainType = data.getComplainType();
                                // For example, complainType 3 or 4 shows the back-pay block, and
                                // complainType 1 hides it with GONE so it takes no space.
                                boolean isShowPayment = complainType == 3 || complainType == 4;
                                findViewById(R.id.back_pay_container).setVisibility(isShowPayment ? View.VISIBLE : View.GONE);
                                // Clearing first stops sections from piling up if a second
                                // response reaches this callback.
                                mContentContainer.removeAllViews();
                                // 按类型显示：接收按钮、办理反馈按钮、处置结果或无法办理原因
                                if (mType == 0) {
                                    // The layout is inflated with no parent, so its XML layout
                                    // params are dropped and margins are set in code in raw
                                    // pixels. The cast requires the layout's root to be a
                                    // TextView.
                                    TextView receiverView = (TextView) LayoutInflater.from(activity).inflate(R.layout.complaint_undisposed_layout, null);
                                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(40, 80, 40, 80);
                                    receiverView.setLayoutParams(layoutParams);
                                    receiverView.setText("接收");
                                    // The click goes to the view with id process. The lambda
                                    // captures this response's data so the accept request uses its
                                    // jid.
                                    receiverView.findViewById(R.id.process).setOnClickListener(v -> {
                                        onAcceptClick(data, v);
                                    });
                                    mContentContainer.addView(receiverView);
                                } else if (mType == 1) {
                                    // Same layout and margins as the accept button, but a click
                                    // opens the feedback screen instead.
                                    TextView processView = (TextView) LayoutInflater.from(activity).inflate(R.layout.complaint_undisposed_layout, null);
                                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(40, 80, 40, 80);
                                    processView.setLayoutParams(layoutParams);
                                    processView.setText("办理反馈");
                                    processView.findViewById(R.id.process).setOnClickListener(v -> {
                                        onProcessClick(data, v);
                                    });
                                    mContentContainer.addView(processView);
                                } else if (mType == 2) {
                                    // Result card: a white block with a 20px top margin holding
                                    // the handling result, handler, phone, time, optional
                                    // attachments and the worker evaluation.
                                    View dataView = LayoutInflater.from(activity).inflate(R.layout.item_complaint_result_layout, null);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(0, 20, 0, 0);
                                    dataView.setBackgroundResource(R.color.white);
                                    dataView.setPadding(40, 20, 40, 20);
                                    mContentContainer.addView(dataView, layoutParams);

                                    TextView resultView = dataView.findViewById(R.id.result);
                                    // Each line is two segments, a label and a value, with a
                                    // separate color for each, built by
                                    // TextSpanHelper.buildColoredText.
                                    resultView.setText(TextSpanHelper.buildColoredText(activity,
                                            new String[]{"项目部处置结果：", data.getHandlerResult()},
                                            new int[] {R.color.FF3333, R.color.FF9999}));
                                    dataView.findViewById(R.id.attachment_title).setVisibility(View.VISIBLE);
                                    TextView personView = dataView.findViewById(R.id.person);
                                    personView.setText(TextSpanHelper.buildColoredText(activity,
                                            new String[] {"处置人：", data.getHandlerMan()},
                                            new int[] {R.color.FF3333, R.color.FF9999}));
                                    TextView phoneView = dataView.findViewById(R.id.phone);
                                    phoneView.setText(TextSpanHelper.buildColoredText(activity,
                                            new String[] {"联系方式：", data.getHandlerPhone()},
                                            new int[] {R.color.FF3333, R.color.FF9999}));
                                    TextView timeView = dataView.findViewById(R.id.time);
                                    timeView.setText(TextSpanHelper.buildColoredText(activity,
                                            new String[] {"处置时间：", data.getHandlerTime()},
                                            new int[] {R.color.FF3333, R.color.FF9999}));
                                    List<OssUploadBean> handleFiles = data.getHandleFiles();
                                    // The grid is set up only when handling files exist. Otherwise
                                    // the RecyclerView gets no adapter and shows nothing.
                                    if (ListUtil.isNotEmpty(handleFiles)) {
                                        RecyclerView attachmentList = dataView.findViewById(R.id.rv_attachment);
                                        GridLayoutManager managerList = new GridLayoutManager(activity, 5);
                                        attachmentList.setLayoutManager(managerList);
                                        // Five columns with 10 spacing and false for the last
                                        // argument, matching the five-span GridLayoutManager
                                        // above.
                                        attachmentList.addItemDecoration(new GridSpacingItemDecoration(5, 10, false));
                                        AttachmentAdapter adapter = new AttachmentAdapter();
                                        adapter.bindToRecyclerView(attachmentList);

                                        // Each upload bean becomes an attachment holding its url
                                        // and a file type derived from the extension of its file
                                        // name. That type later picks the preview screen and the
                                        // thumbnail.
                                        List<ComplaintAttachmentBean> attachments = new ArrayList<>(handleFiles.size());
                                        for (OssUploadBean bean : handleFiles) {
                                            ComplaintAttachmentBean attachment = new ComplaintAttachmentBean();
                                            attachment.fileUrl = bean.getUrl();
                                            attachment.fileType = FileType.getFileType(CacheFileUtils.getFileExtension(bean.getFileName()));
                                            attachments.add(attachment);
                                        }
                                        adapter.setNewData(attachments);
                                        // The same attachments list was given to the adapter, so
                                        // pos indexes straight into it.
                                        adapter.setOnItemClickListener((clickedAdapter, v, pos) -> onAttachmentClick(attachments, clickedAdapter, v, pos));
                                    }

                                    Integer workerEvaluation = data.getWorkerEvaluation();
                                    // A ViewStub can be inflated only once. This holds because
                                    // dataView is freshly inflated on every pass.
                                    View evaluateView = ((ViewStub) dataView.findViewById(R.id.stub_project_evaluated)).inflate();
                                    String content;
                                    // A null evaluation gives an empty string, 1 gives satisfied,
                                    // 2 gives unsatisfied, and any other number gives null. Every
                                    // case then goes through StringUtils.emptyToDash before
                                    // display.
                                    if (workerEvaluation == null) {
                                        content = "";
                                    } else if (workerEvaluation == 1) {
                                        content = "满意";
                                    } else if (workerEvaluation == 2) {
                                        content = "不满意";
                                    } else {
                                        content = null;
                                    }
                                    TextView evaluateTitleView = evaluateView.findViewById(R.id.evaluate_title);
                                    evaluateTitleView.setText("工人评价:");
                                    TextView evaluateResultView = evaluateView.findViewById(R.id.result);
                                    evaluateResultView.setText(StringUtils.emptyToDash(content));
                                } else if (mType == 3) {
                                    // Type 3 shows only a titled line whose value is
                                    // getHandlerResult, read here as the reason the case could not
                                    // be handled.
                                    View evaluateView = LayoutInflater.from(activity).inflate(R.layout.process_evaluated_layout, null);
                                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(0, 20, 0, 0);
                                    evaluateView.setPadding(40, 20, 40, 20);
                                    evaluateView.setLayoutParams(layoutParams);
                                    TextView evaluateTitleView = evaluateView.findViewById(R.id.evaluate_title);
                                    evaluateTitleView.setText("无法办理原因:");
                                    TextView evaluateResultView = evaluateView.findViewById(R.id.result);
                                    evaluateResultView.setText(StringUtils.emptyToDash(data.getHandlerResult()));
                                    mContentContainer.addView(evaluateView);
                                }
                            }
                        }
                    }

                    private void onProcessClick(RightsResultResponse data, View v) {
                        // The feedback screen is opened with REQUEST_CODE, so its RESULT_OK
                        // reaches onActivityResult, which then closes this page as well.
                        RightsDisposeActivity.start(activity, data.getJid(), data.getProjectJid(), REQUEST_CODE);
                    }

                    private void onAttachmentClick(List<ComplaintAttachmentBean> attachments, BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // position comes from the adapter click and indexes the list that was
                        // built when the grid was filled.
                        ComplaintAttachmentBean item = attachments.get(position);
                        // A PDF opens in the document viewer under the file host. Anything else is
                        // shown as an image from OssImageUrl.getOriginalUrl of the fileUrl under the file host.
                        if (item.fileType == FileType.pdf) {
                            DocumentPreviewActivity.start(activity, "https://files.example/" + item.fileUrl);
                        } else {
                            PreviewImageActivity.start(activity, OssImageUrl.getOriginalUrl("https://files.example/" + item.fileUrl));
                        }
                    }

                    private void onAcceptClick(RightsResultResponse data, View v) {
                        // Acceptance needs only the complaint's jid, and acceptComplaint performs
                        // the request.
                        acceptComplaint(data.getJid());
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

    /**
     * 接受
     *
     */
    private void acceptComplaint(String jid) {
        // Loading is shown again for the accept request and dismissed in onComplete.
        showLoading();
        ApiRequests.receiveSafeguardRight(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown whether or not acceptance succeeded.
                        showToast(response.getMsg());
                        if (response.isSuccess()) {
                            // On success the page closes with RESULT_OK so the opening fragment
                            // can react. On failure the page stays open.
                            setResult(Activity.RESULT_OK);
                            finish();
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

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // The check on the id guards the handler in case more views are bound to it.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
      * @Description 附件适配器
      */
    public static class AttachmentAdapter extends BaseQuickAdapter<ComplaintAttachmentBean, BaseViewHolder> {
        public AttachmentAdapter() {
            super(R.layout.item_complaint_attachment_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ComplaintAttachmentBean bean) {
            Glide.with(helper.itemView.getContext())
                    .asBitmap()
                    .load(bean.fileType == FileType.pdf ? R.mipmap.pdf_img: OssImageUrl.getOriginalUrl("https://files.example/" + bean.fileUrl))
                    .into((ImageView) helper.getView(R.id.image));
        }
    }
}
