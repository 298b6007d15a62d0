/*
 * Lists the inspection tasks of one project, filtered by status type, keyword and category, and
 * opens a fill screen when a task is tapped. lazyLoad queries by projectName. projectId is only
 * passed on to QsafeTaskFillActivity. That activity is started for a result under REQUEST_FILL,
 * and an OK result reloads the list through refresh. setType and setFilter only change the fields
 * lazyLoad reads, so a caller must start a new load for them to take effect. convert maps each
 * task's status to a coloured label.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.CheckStatus;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.QsafeTaskResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.QsafeTaskFillActivity;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QsafeTaskFragment extends BaseRecyclerViewFragment<QsafeTaskResponse> {

    /**
     * Request code given to the fill activity and checked again in onActivityResult.
     */
    public static final int REQUEST_FILL = 1;

    private String projectId;
    private String projectName;

    /**
     * Starts as the NONE status type until setType changes it.
     */
    private int type = CheckStatus.NONE.getType();

    /**
     * Both filters are null until setFilter is called, and are sent as null in that case.
     */
    private String keyword = null;
    private String category = null;

    /**
     * The project fields are assigned directly rather than through the arguments Bundle.
     */
    public static QsafeTaskFragment newInstance(String projectId, String projectName) {
        QsafeTaskFragment fragment = new QsafeTaskFragment();
        fragment.projectId = projectId;
        fragment.projectName = projectName;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Queries by project name, not by projectId. The keyword, category and type fields are
        // read at call time.
        ApiRequests.listQsafeTasks(projectName, page, pageSize, keyword, category, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<QsafeTaskResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<QsafeTaskResponse> response) {
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<QsafeTaskResponse> list = response.getData();
                            if (list != null) {
                                setData(list.getRecords());
                                return;
                            }
                        }
                        onError(new Exception(response.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Under the RxJava contract onComplete runs only after a normal end of the
                        // stream, not after onError, so dismissLoading is reached only on that
                        // path.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QsafeTaskResponse task = getItem(position);
                // Passes the fragment itself so the result comes back to this fragment's
                // onActivityResult. The hasWrite flag is forwarded unchanged.
                QsafeTaskFillActivity.start(QsafeTaskFragment.this, task.getTaskJid(),
                        task.isHasWrite(), projectId, projectName, REQUEST_FILL);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_qsafe_task_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, QsafeTaskResponse response) {
        super.convert(holder, response);
        Context context = holder.itemView.getContext();
        CheckStatus status = CheckStatus.getState(response.getStatus());
        int backgroundColor;
        // Waiting-check tasks get blue, checked green, overdue-and-unchecked red, and
        // overdue-but-checked amber. Any other status gets a transparent background.
        if (status == CheckStatus.WAITING_CHECK) {
            backgroundColor = Color.parseColor("#0091FF");
        } else if (status == CheckStatus.ALREADY_CHECK) {
            backgroundColor = Color.parseColor("#3ECF6E");
        } else if (status == CheckStatus.OVERDUE_NOT_CHECK) {
            backgroundColor = Color.parseColor("#F66D61");
        } else if (status == CheckStatus.OVERDUE_CHECK) {
            backgroundColor = Color.parseColor("#F5A623");
        } else {
            backgroundColor = ContextCompat.getColor(context, R.color.transparent);
        }
        // The creation date is shown in yyyy-MM-dd form. The state label is visible only when the
        // status is not NONE. Task type 1 shows as a fixed task, and every other value as a
        // temporary task.
        holder.setText(R.id.check_time, "时间：" + DateUtil.convertDateTimeFormat(response.getCreateDate(), "yyyy-MM-dd"))
                .setText(R.id.state, status.getKey()).setBackgroundColor(R.id.state, backgroundColor)
                .setGone(R.id.state, status != CheckStatus.NONE)
                .setText(R.id.content, response.getTaskName())
                .setText(R.id.task_type, response.getTaskType() == 1 ? "固定任务" : "临时任务")
                .setText(R.id.name, response.getCreateName())
                .setText(R.id.end_time, response.getEndDate());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_FILL reloads the list, so a cancelled fill leaves it
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FILL) {
                refresh();
            }
        }
    }

    /**
     * Does not reload by itself. The new type is used on the next lazyLoad or refresh.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores both filters for the next load, replacing the previous values even with null.
     */
    public void setFilter(String keyword, String category) {
        this.keyword = keyword;
        this.category = category;
    }
}
