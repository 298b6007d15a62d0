/*
 * Shows one hidden-danger record as a list header, followed by a paged list of that record's
 * follow-up entries. On the first page, lazyLoad fetches the head record and fills the header
 * views built in initHeaderView. It also copies permission flags and names into a
 * HiddenDangerDetailActivity host and stores the record's jid, and only then calls loadList. Later
 * pages go straight to loadList, which depends on that stored jid. loadList sorts each returned
 * record into one of three row kinds by its type and builds its image URLs in advance.
 * HiddenDangerAdapter binds each kind to its own layout, keeping per-row expand states on the
 * record beans so that rebinding preserves them.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.IssueType;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.entity.HiddenDangerHeadResponse;
import com.solravio.jtg.bgt.entity.HiddenDangerListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.HiddenDangerDetailActivity;
import com.solravio.jtg.bgt.ui.widget.AlterableImageView;
import com.solravio.jtg.bgt.ui.widget.ExpandableGridImageView;
import com.solravio.jtg.bgt.ui.widget.ExpandableImageView;
import com.solravio.jtg.bgt.ui.widget.ExpandableTextView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Built through newInstance, which writes recordId, inspectType and mode straight into fields.
 * recordId and inspectType drive both requests, and inspectType also decides which header rows
 * initHeaderView shows.
 */
public class HiddenDangerCheckListFragment extends BaseRecyclerViewFragment<HiddenDangerListResponse.DataBean.RecordsBean> {

    private static final String TAG = "HiddenDangerCheckListFr";
    /**
     * Id of the head record passed to getHiddenDangerHead in loadDetail.
     */
    private String recordId;
    /**
     * Filled from the head response, and read by dialRolePhone at click time, so it stays null
     * until a head load succeeds.
     */
    private String rolePhone;
    /**
     * These header views are assigned in initHeaderView from the inflated header layout and filled
     * in loadDetail's onNext.
     */
    TextView nameView;
    TextView timeView;
    ExpandableTextView descView;
    TextView rectificationView;
    TextView dangerTypeView;
    TextView dangerLevelView;
    TextView dangerPartView;
    TextView questionTypeView;
    TextView taskTypeView;
    TextView addressView;
    TextView classificationView;
    private AlterableImageView imageGridView;
    private ExpandableImageView expandToggleView;
    /**
     * The same instance that createAdapter returns to the base class, kept with its concrete type
     * so initViews can attach the child-click listener.
     */
    private HiddenDangerAdapter dangerAdapter;
    /**
     * The head record's type string; the value "32" switches both the description source and the
     * task-type label in loadDetail.
     */
    private String dangerType;
    /**
     * Set only from a successful head response; loadList returns early while it is empty, so no
     * list page can load before loadDetail succeeds.
     */
    private String dangerJid;
    private ManagementMode inspectType;
    private int mode;

    @Override
    protected BaseQuickAdapter<HiddenDangerListResponse.DataBean.RecordsBean, BaseViewHolder> createAdapter() {
        dangerAdapter = new HiddenDangerAdapter();
        return dangerAdapter;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first page reloads the header, which then chains into loadList; any other page
        // fetches only the next list page and leaves the header as it is.
        if (getPage() == getFirstPage()) {
            loadDetail();
        } else {
            loadList();
        }
    }

    private void loadDetail() {
        showLoading();
        ApiRequests.getHiddenDangerHead(inspectType, recordId).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<HiddenDangerHeadResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(HiddenDangerHeadResponse response) {
                // A null response or null data is dropped silently: no header fill, no list load
                // and no error shown.
                if (response != null) {
                    HiddenDangerHeadResponse.DataBean data = response.getData();
                    if (data != null) {
                        dangerJid = data.getJid();
                        nameView.setText(data.getRoleUsernName());
                        timeView.setText(DateUtil.convertDateTimeFormat(data.getInspectDate(), "yyyy-MM-dd"));
                        dangerType = data.getType();
                        String amendmentDesc;
                        // TextUtils.equals is null-safe, so a missing type takes the else branch
                        // and shows the danger content.
                        if (TextUtils.equals(dangerType, "32")) {
                            amendmentDesc = data.getSituationDescribe();
                        } else {
                            amendmentDesc = data.getDangerContent();
                        }
                        Log.d(TAG, "onNext() called with: amendmentDesc = [" + amendmentDesc + "]");
                        descView.setOriginText(amendmentDesc);
                        // measure once the view has been laid out
                        descView.post(() -> {
                            descView.initWidth(descView.getWidth());
                            descView.setExpandable(descView.canExpand());
                        });
                        rolePhone = data.getRoleUserPhone();
                        List<HiddenDangerHeadResponse.DataBean.FileListBean> fileList = data.getFileList();
                        // Each file's relative url is prefixed with the fixed file host. The grid
                        // is only updated when files exist, so a record without files leaves the
                        // grid untouched.
                        if (ListUtil.isNotEmpty(fileList)) {
                            List<String> images = new ArrayList<>();
                            for (HiddenDangerHeadResponse.DataBean.FileListBean listBean : fileList) {
                                images.add("https://files.example/" + listBean.getUrl());
                            }
                            imageGridView.setImageData(images);
                            // The image grid's expand state follows the header toggle's current
                            // state rather than a fixed default.
                            imageGridView.setExpandable(expandToggleView.isExpanded());
                        }
                        rectificationView.setText(data.getRectificationCon());

                        String dangerTypeStr;
                        // Matches the titles set in initHeaderView. QUALITY_SAFETY_MANAGEMENT
                        // shows the scope string under the danger-type title, and every other mode
                        // shows the issue position.
                        if (inspectType == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
                            dangerTypeStr = data.getScopeStr();
                        } else {
                            dangerTypeStr = data.getIssuePosition();
                        }
                        dangerTypeView.setText(dangerTypeStr);
                        dangerLevelView.setText(data.getDangerStr());
                        dangerPartView.setText(data.getDangerPosition());
                        // IssueType.getState maps the raw question type to an entry, and that
                        // entry's key is the displayed text.
                        questionTypeView.setText(IssueType.getState(data.getQuestionType()).getKey());
                        taskTypeView.setText(TextUtils.equals(dangerType, "32") ? "专项检查" : "日常巡查");
                        // Flags and names go to the host only when it is
                        // HiddenDangerDetailActivity. initData is called after every field is
                        // set, so it sees this record's values.
                        if (activity instanceof HiddenDangerDetailActivity) {
                            HiddenDangerDetailActivity hiddenDangerDetailActivity = (HiddenDangerDetailActivity) activity;
                            hiddenDangerDetailActivity.hasWriteRecheck = data.isHasWriteRecheck();
                            hiddenDangerDetailActivity.hasWriteReply = data.isHasWriteReply();
                            hiddenDangerDetailActivity.hasEdit = data.isHasEdit();
                            hiddenDangerDetailActivity.roleUserName = data.getRoleUsernName();
                            hiddenDangerDetailActivity.rectificationUserName = data.getRectificationUserName();
                            hiddenDangerDetailActivity.loginName = data.getLoginName();
                            hiddenDangerDetailActivity.projectName = data.getProjectName();
                            hiddenDangerDetailActivity.projectId = data.getProjectJid();
                            hiddenDangerDetailActivity.canDelete = data.isHasDelete();
                            hiddenDangerDetailActivity.hasSampling = data.isHasSpotCheckUser();
                            hiddenDangerDetailActivity.initData();
                        }
                        addressView.setText(data.getAddress());
                        classificationView.setText(data.getDangerClassifyTypeStr());
                        // Called last so the guard in loadList sees the dangerJid assigned above;
                        // the list load runs only when the returned jid is non-empty.
                        loadList();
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

    private void loadList() {
        if (TextUtils.isEmpty(dangerJid)) {
            return;
        }
        showLoading();
        ApiRequests.getHiddenDangerRecords(inspectType, getPage(), getPageSize(), dangerJid).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<HiddenDangerListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(HiddenDangerListResponse response) {
                // A null response, a non-zero code or null data all fall through to
                // showError(null) below.
                if(response != null && response.getCode() == 0) {
                    HiddenDangerListResponse.DataBean data = response.getData();
                    if (data != null) {
                        List<HiddenDangerListResponse.DataBean.RecordsBean> listResponse = new ArrayList<>(data.getRecords().size());
                        for (int i = 0; i < data.getRecords().size(); i++) {
                            HiddenDangerListResponse.DataBean.RecordsBean bean = data.getRecords().get(i);
                            int type = bean.getType();
                            int itemType;
                            // Maps the server type to the adapter's view types. For example, 1
                            // gives ITEM_TYPE_AMENDMENT, 2 gives ITEM_TYPE_RECHECK, and any other
                            // value, such as 0 or 7, gives ITEM_TYPE_SAMPLING.
                            if (type == 1) {
                                itemType = 1;
                            } else if (type == 2) {
                                itemType = 2;
                            } else {
                                itemType = 3;
                            }
                            // 默认展开图片
                            bean.setItemType(itemType);
                            // Each fresh bean starts with images unfolded and text expandable. The
                            // adapter reads these flags on bind and writes user toggles back into
                            // them.
                            bean.imageUnfold = true;
                            bean.amendmentCanExpand = true;
                            List<HiddenDangerListResponse.DataBean.RecordsBean.FileListBean> fileListBeans = bean.getFileList();
                            if (ListUtil.isNotEmpty(fileListBeans)) {
                                List<String> images = new ArrayList<>(fileListBeans.size());
                                for (HiddenDangerListResponse.DataBean.RecordsBean.FileListBean fileListBean : fileListBeans) {
                                    images.add("https://files.example/" + fileListBean.getUrl());
                                }
                                bean.setImageList(images);
                            }
                            listResponse.add(bean);
                        }
                        // Hands the built page to the base class; the early return skips the error
                        // path below.
                        setData(listResponse);
                        return;
                    }
                }

                showError(null);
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

    public static HiddenDangerCheckListFragment newInstance(String recordId, ManagementMode inspectType, int mode) {
        HiddenDangerCheckListFragment fragment = new HiddenDangerCheckListFragment();
        fragment.recordId = recordId;
        fragment.inspectType = inspectType;
        fragment.mode = mode;
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must follow super.initViews because initHeaderView calls adapter.addHeaderView.
        initHeaderView();
        // dangerAdapter is only assigned in createAdapter, so this must run after the adapter has
        // been created, or dangerAdapter is null.
        dangerAdapter.setOnItemChildClickListener(this::onChildItemClick);
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.head_hidden_danger_layout, null);
        nameView = headerView.findViewById(R.id.amendment_name);
        timeView = headerView.findViewById(R.id.amendment_time);
        descView = headerView.findViewById(R.id.amendment_desc);
        // Same span colors and three-line cap as the rows set up in bindExpandableViews.
        descView.setExpandSpanColor(R.color.theme_color);
        descView.setCloseSpanColor(R.color.theme_color);
        descView.setExpandableMaxLines(3);
        rectificationView = headerView.findViewById(R.id.rectification);
        dangerTypeView = headerView.findViewById(R.id.danger_type);
        dangerLevelView = headerView.findViewById(R.id.danger_level);
        dangerPartView = headerView.findViewById(R.id.danger_part);
        imageGridView = headerView.findViewById(R.id.image_grid);
        questionTypeView = headerView.findViewById(R.id.q_type);
        taskTypeView = headerView.findViewById(R.id.task_type);

        // dialRolePhone reads rolePhone only when clicked, so taps before the head loads pass null
        // to PhoneUtils.callPhone.
        headerView.findViewById(R.id.contact_phone).setOnClickListener(this::dialRolePhone);

        View containerView = headerView.findViewById(R.id.danger_container);
        expandToggleView = headerView.findViewById(R.id.toggle_view_out);
        // The container starts hidden, and afterwards only the toggle's state-change listener
        // changes its visibility.
        containerView.setVisibility(View.GONE);
        expandToggleView.setStateChangeListener(expanded -> applyExpandState(containerView, expanded));
        addressView = headerView.findViewById(R.id.addr);
        classificationView = headerView.findViewById(R.id.tv_classification);

        // QUALITY_SAFETY_MANAGEMENT retitles title3, hides the part row and shows the question-
        // and task-type rows. Other modes retitle title3 and title5 (QUALITY_CONTROL uses
        // part-style titles) and show the address and classification rows. loadDetail sets text on
        // every row regardless of which rows are visible.
        if (inspectType == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
            TextView title3View = headerView.findViewById(R.id.title3);
            title3View.setText("隐患类型");
            headerView.findViewById(R.id.title5).setVisibility(View.GONE);
            headerView.findViewById(R.id.danger_part).setVisibility(View.GONE);
            headerView.findViewById(R.id.title6).setVisibility(View.VISIBLE);
            questionTypeView.setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.title7).setVisibility(View.VISIBLE);
            taskTypeView.setVisibility(View.VISIBLE);
        } else {
            String title5Text = inspectType == ManagementMode.QUALITY_CONTROL ? "问题部位" : "问题类型";
            String title3Text = inspectType == ManagementMode.QUALITY_CONTROL ? "细分部位" : "问题部位";
            TextView title3View = headerView.findViewById(R.id.title3);
            title3View.setText(title3Text);
            TextView dangerType = headerView.findViewById(R.id.title5);
            dangerType.setText(title5Text);
            headerView.findViewById(R.id.title8).setVisibility(View.VISIBLE);
            addressView.setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.title9).setVisibility(View.VISIBLE);
            classificationView.setVisibility(View.VISIBLE);
        }
        adapter.addHeaderView(headerView);
    }

    private void dialRolePhone(View view) {
        PhoneUtils.callPhone(activity, this.rolePhone);
    }

    private void applyExpandState(View containerView, boolean expanded) {
        // When the toggle reports expanded the container is hidden, and otherwise it is shown. The
        // image grid receives the same flag.
        containerView.setVisibility(expanded ? View.GONE : View.VISIBLE);
        imageGridView.setExpandable(expanded);
    }

    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only contact_phone is registered as a clickable child in convert; the phone comes from
        // the clicked row's own bean.
        if (view.getId() == R.id.contact_phone) {
            HiddenDangerListResponse.DataBean.RecordsBean bean = getItem(position);
            PhoneUtils.callPhone(activity, bean.getPhone());
        }
    }

    /**
     * Picks one of three layouts from the itemType that loadList set on each bean. super(null)
     * starts the adapter with no data until setData supplies a page.
     */
    class HiddenDangerAdapter extends BaseMultiItemQuickAdapter<HiddenDangerListResponse.DataBean.RecordsBean, BaseViewHolder> {
        private static final int ITEM_TYPE_AMENDMENT = 1; // 整改
        private static final int ITEM_TYPE_RECHECK = 2; // 复查
        private static final int ITEM_TYPE_SAMPLING= 3; // 抽查

        private HiddenDangerAdapter() {
            super(null);
            addItemType(ITEM_TYPE_AMENDMENT, R.layout.item_amendment_layout);
            addItemType(ITEM_TYPE_RECHECK, R.layout.item_recheck_layout);
            addItemType(ITEM_TYPE_SAMPLING, R.layout.item_sampling_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HiddenDangerListResponse.DataBean.RecordsBean bean) {
            // Any view type outside the three registered constants binds nothing.
            switch (helper.getItemViewType()) {
                case ITEM_TYPE_AMENDMENT:
                    helper.setText(R.id.amendment_name, bean.getRectificationUserName())
                            .setText(R.id.amendment_time, DateUtil.convertDateTimeFormat(bean.getRectificationTime(), "yyyy-MM-dd HH:mm"))
                            .addOnClickListener(R.id.contact_phone);
                    bindExpandableViews(helper, bean);
                    break;
                case ITEM_TYPE_RECHECK:
                    // A status of 1 picks the passed text and the FF3ECF6E color, and any other
                    // status picks the failed text and FFF56B.
                    boolean recheckPassed = bean.getStatus() == 1;
                    helper.setText(R.id.amendment_name, bean.getSecurityBillName())
                            .setText(R.id.amendment_time, DateUtil.convertDateTimeFormat(bean.getSecurityBillTime(), "yyyy-MM-dd HH:mm"))
                            .setText(R.id.recheck_state, recheckPassed ? "整改合格" : "整改不合格")
                            .setTextColor(R.id.recheck_state, ContextCompat.getColor(activity, recheckPassed ? R.color.FF3ECF6E : R.color.FFF56B))
                            .addOnClickListener(R.id.contact_phone);
                    bindExpandableViews(helper, bean);
                    break;
                case ITEM_TYPE_SAMPLING:
                    boolean spotCheckPassed = bean.getStatus() == 1;
                    helper.setText(R.id.amendment_name, bean.getSpotCheckUserName())
                            .setText(R.id.amendment_time, DateUtil.convertDateTimeFormat(bean.getSpotCheckTime(), "yyyy-MM-dd HH:mm"))
                            .setText(R.id.recheck_state, spotCheckPassed ? "抽查合格" : "抽查不合格")
                            .setTextColor(R.id.recheck_state, ContextCompat.getColor(activity, spotCheckPassed ? R.color.FF3ECF6E : R.color.FFF56B))
                            .addOnClickListener(R.id.contact_phone);
                    bindExpandableViews(helper, bean);
                    break;
                default:
                    break;
            }
        }

        private void bindExpandableViews(@NonNull BaseViewHolder helper, HiddenDangerListResponse.DataBean.RecordsBean bean) {
            // Rows are recycled, so every bind reapplies the span colors, the line cap and the
            // text before attaching new listeners.
            ExpandableTextView expandableTextView = helper.getView(R.id.amendment_desc);
            expandableTextView.setExpandSpanColor(R.color.theme_color);
            expandableTextView.setCloseSpanColor(R.color.theme_color);
            expandableTextView.setExpandableMaxLines(3);
            expandableTextView.setOriginText(bean.getContent());
            expandableTextView.getViewTreeObserver().addOnGlobalLayoutListener(new AmendmentDescLayoutListener(this, expandableTextView, bean));
            // Stores the span click's expanded flag on the bean, so a recycled row rebinds with
            // the user's choice.
            expandableTextView.setOnSpanClickListener(expanded -> {
                setAmendmentCanExpand(bean, expanded);
            });

            ExpandableGridImageView imgGridView = helper.getView(R.id.image_grid);
            imgGridView.setData(bean.getImageList());
            imgGridView.setExpandable(bean.imageUnfold);
            // Toggling images writes the flag to the bean and calls notifyItemChanged at the row's
            // layout position, which rebinds the row with the new state.
            imgGridView.setStateChangeListener(expanded -> setImageUnfold(bean, helper, expanded));
        }

        private void setAmendmentCanExpand(HiddenDangerListResponse.DataBean.RecordsBean bean, boolean canExpand) {
            bean.amendmentCanExpand = canExpand;
        }

        private void setImageUnfold(HiddenDangerListResponse.DataBean.RecordsBean bean, BaseViewHolder helper, boolean imageUnfold) {
            bean.imageUnfold = imageUnfold;
            notifyItemChanged(helper.getLayoutPosition());
        }
    }
}
