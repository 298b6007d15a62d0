/*
 * Searches projects by keyword and returns the tapped one to the host ProjectSearchActivity as its
 * result. lazyLoad fetches a page for the current keyword and feeds rows to the base list or
 * errors to showError; setKeyword swaps the keyword and reloads.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.ProjectListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ProjectSearchActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProjectSearchResultFragment extends BaseRecyclerViewFragment<ProjectListResponse.DataBean.RecordsBean> {

    private ProjectSearchActivity activity;
    private String keyword = "";

    public static ProjectSearchResultFragment newInstance() {
        return new ProjectSearchResultFragment();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Page and pageSize come from the base list fragment, and the trailing 0 is passed through
        // unchanged.
        ApiRequests.getProjectList(keyword, page, pageSize, 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ProjectListResponse projectListResponse) {
                        // Only code 0 with a non-null data block fills the list. Any other
                        // response becomes an exception carrying the server message and is shown
                        // like a network failure.
                        if (projectListResponse.getCode() == 0) {
                            ProjectListResponse.DataBean data = projectListResponse.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }
                        onError(new Exception(projectListResponse.getMsg()));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class's disposable tracking.
                        addDisposable2(d);
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectListResponse.DataBean.RecordsBean item = this.adapter.getItem(position);
        // getItem gives null for a position outside the data, and such a tap is ignored.
        if (item == null) {
            return;
        }
        String jid = item.getJid();
        String name = item.getName();

        Intent intent = new Intent();
        intent.putExtra("project_id", jid);
        intent.putExtra("project_name", name);
        // -1 is the value of Activity.RESULT_OK; the caller reads the project from the
        // "project_id" and "project_name" extras.
        activity.setResult(-1, intent);
        finishActivity();
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_search;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, ProjectListResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        helper.setText(R.id.tv_project_name, item.getName());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    protected String getEmptyHint() {
        return "无搜索结果\n换个关键词试试看";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to ProjectSearchActivity; any other host throws
        // ClassCastException on attach.
        activity = (ProjectSearchActivity) context;
    }
}
