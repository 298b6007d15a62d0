/*
 * Shows a paged list of score-change audit requests with one audit status, hosted by
 * ScoreAuditActivity, and supports a multi-select edit mode for batch handling. The activity
 * changes the search fields through the update and set methods and reads back getTotal,
 * getCheckedItems and isEditMode. lazyLoad fetches a page, stores the server total, tells the
 * activity to refresh its count and clears the activity's select-all flag on the first page. In
 * edit mode, tapping a row toggles its check flag and reports whether all rows are checked.
 * Outside edit mode, tapping opens the detail screen, and a successful result there makes the
 * activity reload its fragments.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.ScoreAuditStatus;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.ScoreAuditResponse;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ScoreAuditActivity;
import com.solravio.jtg.bgt.ui.activity.ScoreAuditDetailActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ScoreAuditListFragment extends BaseRecyclerViewFragment<ScoreAuditResponse> {

    private static final String TAG = "ScoreAuditListFragment";

    /**
     * Request code for the detail screen, checked in onActivityResult.
     */
    private static final int REQUEST_DETAIL = 0;

    private String projectId;

    private String deptId;

    private String workerName;

    /**
     * Defaults to the waiting status. It decides which audits are fetched and whether long-press
     * can start edit mode.
     */
    private int auditStatus = ScoreAuditStatus.WAIT.getType();

    private String keyword;

    private boolean editMode;

    /**
     * The total record count from the last successful response. It stays 0 until one arrives.
     */
    private int total;

    /**
     * Set in onAttach by casting the host context, so this fragment must be attached to a
     * ScoreAuditActivity.
     */
    private ScoreAuditActivity scoreAuditActivity;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_score_audit_layout;
    }

    /**
     * Fields are set directly, not through arguments. deptId is not sent in the list request and
     * is only passed on to the detail screen.
     */
    public static ScoreAuditListFragment newInstance(String projectId, String deptId, String workerName, int auditStatus) {
        ScoreAuditListFragment fragment = new ScoreAuditListFragment();
        fragment.projectId = projectId;
        fragment.deptId = deptId;
        fragment.workerName = workerName;
        fragment.auditStatus = auditStatus;
        return fragment;
    }

    private void updateActivityCount() {
        if (activity instanceof ScoreAuditActivity) {
            ((ScoreAuditActivity) activity).updateCountText();
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * New filter values are fetched at once only when isImmersionEnabled() is true. Otherwise they
     * are stored and used by the next lazyLoad.
     */
    public void updateKeywordAndWorkerName(String workerName, String keyword) {
        this.workerName = workerName;
        this.keyword = keyword;
        if (isImmersionEnabled()) {
            refresh();
        }
    }

    public void updateKeyword(String keyword) {
        this.keyword = keyword;
        if (isImmersionEnabled()) {
            refresh();
        }
    }

    /**
     * Sets the check flag on every loaded row, on this page and earlier pages alike, and then
     * rebinds all rows so the check icons update.
     */
    public void selectAll(boolean selectAll) {
        for (ScoreAuditResponse response : adapter.getData()) {
            response.setChecked(selectAll);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only stores the flag and does not rebind, so check icons already on screen keep their
     * visibility until the adapter is notified.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
        if (isImmersionEnabled()) {
            refresh();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // deptId is not part of this request. The list is filtered by project, worker name,
        // keyword and audit status.
        ApiRequests.listScoreAudits(projectId, workerName, keyword, page, pageSize, auditStatus)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<ScoreAuditResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<ScoreAuditResponse> response) {
                        if (response != null && response.getCode() == 0) {
                            BaseListResponse.ListBean<ScoreAuditResponse> data = response.getData();
                            if (data != null) {
                                total = data.getTotal();
                                // total is set before updateActivityCount, so the activity's count
                                // reflects this response when it reads the fragment.
                                updateActivityCount();
                                // A first-page load replaces the rows, so the activity's
                                // select-all state is cleared. A later page only adds unchecked
                                // rows and leaves it unchanged.
                                if (page == getFirstPage() && activity instanceof ScoreAuditActivity) {
                                    ((ScoreAuditActivity) activity).setAllItemChecked(false);
                                }
                                setData(data.getRecords());
                                return;
                            }
                        }
                        // A null response, a non-zero code or null data all call showError with no
                        // throwable, so no server message is passed on.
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

    @Override
    protected void initViews() {
        super.initViews();
        Log.d(TAG, "initView() called");
        // 设置单击事件
        adapter.setOnItemClickListener(this::onListItemClick);

        // 设置长按事件
        if (auditStatus == ScoreAuditStatus.WAIT.getType()) {
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // The first long-press turns on edit mode, rebinds the rows to show check
                    // icons and shows the activity's bottom bar. Later long-presses only consume
                    // the event, because returning true stops a normal click from firing too.
                    if (!editMode) {
                        editMode = true;
                        ScoreAuditListFragment.this.adapter.notifyDataSetChanged();
                        if (activity instanceof ScoreAuditActivity) {
                            ((ScoreAuditActivity) activity).setBottomVisible(true);
                        }
                    }

                    return true;
                }
            });
        }
    }

    /**
     * In edit mode a tap toggles the row and recounts the checked rows among all loaded rows. For
     * example, with 3 rows and 2 checked, checking the third gives 3 == 3, so the activity is told
     * all rows are checked; unchecking any row sends false again.
     */
    private void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        ScoreAuditResponse response = getItem(position);
        if (editMode) {
            response.setChecked(!response.isChecked());
            this.adapter.notifyDataSetChanged();
            List<ScoreAuditResponse> data = this.adapter.getData();
            int checkedCount = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChecked()) {
                    checkedCount++;
                }
            }
            if (activity instanceof ScoreAuditActivity) {
                ((ScoreAuditActivity) activity).setAllItemChecked(checkedCount == data.size());
            }
        } else {
            // Starts the detail screen from the fragment, so the result comes back to this
            // fragment's onActivityResult.
            ScoreAuditDetailActivity.start(this, response.getId(), deptId, REQUEST_DETAIL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DETAIL) {
                // Sets RESULT_OK on the host so whoever opened the audit screen also learns that
                // something changed, then has the host reload its fragments.
                scoreAuditActivity.setResult(Activity.RESULT_OK);
                scoreAuditActivity.reloadFragments();
            }
        }
    }

    @Override
    protected void convertItem2(BaseViewHolder holder, ScoreAuditResponse item) {
        super.convertItem2(holder, item);

        holder.setText(R.id.tv_name, item.getWorkerName())
                .setText(R.id.tv_apply_time, "提交时间：" + item.getCreateTime())
                .setText(R.id.tv_sex, GenderType.getValueByType(item.getSex()))
                .setText(R.id.tv_work_type, item.getWorkTypeStr())
                .setImageResource(R.id.check, item.isChecked() ? R.mipmap.checked : R.mipmap.unchecked)
                .setGone(R.id.check, editMode);

        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(OssImageUrl.getOriginalUrl(item.getFaceMatchImgUrl()))
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder_s))
                .into((ImageView) holder.getView(R.id.head));

        String actionStr;
        int scoreColor;
        int bgColor;
        // Only the string "1" counts as adding points. Null or any other value shows a red
        // deduction badge.
        if (TextUtils.equals(item.getActionType(), "1")) {
            // 1为加分，其余为扣分
            actionStr = "加分";
            bgColor = Color.parseColor("#ECFFEE");
            scoreColor = Color.parseColor("#3ECF6E");
        } else {
            actionStr = "扣分";
            bgColor = Color.parseColor("#FFEDED");
            scoreColor = Color.parseColor("#FF6363");
        }
        ShapeTextView score = holder.getView(R.id.score);
        // The badge text is the action word followed directly by the change amount, for example
        // the add-points word and 5 gives that word with 5 appended.
        score.setText(String.format("%s%s", actionStr, item.getChangePointsNum()));
        score.setTextColor(scoreColor);
        score.getShapeDrawableBuilder()
                .setSolidColor(bgColor)
                .intoBackground();
    }

    /**
     * Collects checked rows from all loaded rows in adapter order into a new list. The list is
     * empty when nothing is checked.
     */
    public List<ScoreAuditResponse> getCheckedItems() {
        List<ScoreAuditResponse> items = new ArrayList<>();
        List<ScoreAuditResponse> allData = adapter.getData();
        for (ScoreAuditResponse response : allData) {
            if (response.isChecked()) {
                items.add(response);
            }
        }
        return items;
    }

    @Override
    protected String getEmptyHint() {
        return "暂无审核数据";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host is not a ScoreAuditActivity, unlike the instanceof checks on
        // the base activity field elsewhere.
        scoreAuditActivity = (ScoreAuditActivity) context;
    }


    public int getTotal() {
        return total;
    }
}
