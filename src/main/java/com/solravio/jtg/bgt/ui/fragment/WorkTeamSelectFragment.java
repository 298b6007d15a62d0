/*
 * Lists the work teams of one project for a single-choice pick. lazyLoad asks for the current page
 * with the optional search keyword and the present time as a formatted string, and passes a
 * successful page's records to setData. A row click marks only that row as checked, and
 * getCheckedRecord returns the marked record or null. setSearchKeyword stores a new filter and
 * reloads.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

/**
 * 施工班组选择
 */
public class WorkTeamSelectFragment extends BaseRecyclerViewFragment<WorkTeamResponse.DataBean.RecordsBean> {
    private String projectId;
    /**
     * Search filter for the query; it is null until setSearchKeyword is called.
     */
    private String searchKeyword;

    public static WorkTeamSelectFragment newInstance(String projectId) {
        WorkTeamSelectFragment fragment = new WorkTeamSelectFragment();
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The current time formatted as yyyy-MM-dd HH:mm:ss, sent as one of the query's
        // parameters.
        String now = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        ApiRequests.getWorkTeamPage(projectId, page, pageSize, "", searchKeyword, null, "", now, 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTeamResponse response) {
                        // Code 0 with a data body is success; a nonzero code or a null body both
                        // end in onError with the server message.
                        if (response.getCode() == 0) {
                            WorkTeamResponse.DataBean data = response.getData();
                            if (data != null) {
                                List<WorkTeamResponse.DataBean.RecordsBean> records = data.getRecords();
                                setData(records);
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

                    }
                });
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_team_select_layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTeamResponse.DataBean.RecordsBean item) {
        super.convert(helper, item);
        helper.setText(R.id.team_name, item.getTeamName())
                .setImageResource(R.id.check_button, item.isChecked() ? R.mipmap.sel_selected : 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item is rewritten so that only the clicked position stays checked; for
                // example, clicking row 2 after row 0 unchecks row 0.
                for (int i = 0; i < WorkTeamSelectFragment.this.adapter.getData().size(); i++) {
                    WorkTeamSelectFragment.this.adapter.getData().get(i).setChecked(i == position);
                }
                WorkTeamSelectFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the first checked record in adapter order, or null when none is checked; the click
     * handler leaves a single row checked.
     */
    public WorkTeamResponse.DataBean.RecordsBean getCheckedRecord() {
        for (WorkTeamResponse.DataBean.RecordsBean record : adapter.getData()) {
            if (record.isChecked()) return record;
        }
        return null;
    }

    public void setSearchKeyword(String keyword) {
        // The keyword is stored before refresh so that the reload uses it.
        searchKeyword = keyword;
        refresh();
    }
}
