/*
 * Lists a project's work teams and marks tapped teams as checked. lazyLoad asks getWorkTeamPage
 * for one page, sending the current time as a formatted string and empty or null values for the
 * other filters, then passes the records to setData. convertItem2 colors a team's name with the
 * theme color when it is checked and white otherwise.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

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

public class GroupListFragment extends BaseRecyclerViewFragment<WorkTeamResponse.DataBean.RecordsBean> {
    private String projectJid;
    private static final String logTag = "GroupListFragment";

    public static GroupListFragment newInstance(String projectJid) {
        GroupListFragment fragment = new GroupListFragment();
        fragment.projectJid = projectJid;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The timestamp is built on every load, so each page request carries the time it was made.
        // It is also logged under logTag.
        String dateTime = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        Log.d(logTag, dateTime);
        // The page size comes from getPageSize() rather than from the pageSize field.
        ApiRequests.getWorkTeamPage(projectJid, page, getPageSize(), "", null, null, "", dateTime, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTeamResponse response) {
                        // A null response, a non-zero code and a null data body all end in
                        // showError with a null throwable, and setData is not called.
                        if (response == null || response.getCode() != 0) {
                            onError(null);
                            return;
                        }
                        WorkTeamResponse.DataBean data = response.getData();
                        if (data == null) {
                            onError(null);
                            return;
                        }
                        List<WorkTeamResponse.DataBean.RecordsBean> records = data.getRecords();
                        GroupListFragment.this.setData(records);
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
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener((adapter, view, position) -> selectGroup(adapter, view, position));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_group_layout;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, WorkTeamResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        helper.setText(R.id.group_name, item.getTeamName());
        helper.setBackgroundColor(R.id.group_name, ContextCompat.getColor(activity, item.isChecked() ? R.color.theme_color : R.color.white));
    }

    /**
     * Sets checked on the tapped row and redraws only that row. Other rows keep their flag, so
     * several teams can show as checked at once.
     */
    private void selectGroup(BaseQuickAdapter adapter, View view, int position) {
        WorkTeamResponse.DataBean.RecordsBean response = this.adapter.getItem(position);
        if (response == null) {
            return;
        }
        response.setChecked(true);
        this.adapter.notifyItemChanged(position);
    }

    /**
     * The empty-state text points the user to the new-team action in the top right corner.
     */
    @Override
    protected String getEmptyHint() {
        return "暂无班组，请点击右上角的新建班组";
    }
}
