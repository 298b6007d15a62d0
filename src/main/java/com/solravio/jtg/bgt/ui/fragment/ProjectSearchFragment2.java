/*
 * Searches projects by keyword page by page and, when a result is tapped, makes that project the
 * selected one before closing the host screen. setKeyword stores the text and calls refresh, and
 * lazyLoad sends the keyword with the paging fields to getProjectList. A tap sends the project's
 * jid to getAppTypeList. On code 0 it posts Event(1) through EventBusHelper and finishes the
 * activity, and otherwise it toasts the server message.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.ProjectListResponse;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProjectSearchFragment2 extends BaseRecyclerViewFragment<ProjectListResponse.DataBean.RecordsBean> {

    /**
     * Starts as an empty string, so a load before any setKeyword sends an empty keyword.
     */
    private String keyword = "";

    public static ProjectSearchFragment2 newInstance() {
        return new ProjectSearchFragment2();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The last argument to getProjectList is passed as -1.
        ApiRequests.getProjectList(keyword, page, pageSize, -1).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectListResponse>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(ProjectListResponse response) {
                        // A non-zero code is reported through showError, and loading is still
                        // dismissed on completion.
                        if (response != null && response.getCode() == 0) {
                            ProjectListResponse.DataBean data = response.getData();
                            if (data != null) {
                                // Code 0 with null data calls nothing here, and a null response is
                                // ignored completely.
                                setData(data.getRecords());
                            }
                        } else if (response != null) {
                            showError(new Exception(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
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
        // The lambda passes the click to onProjectClick, which looks up the item itself.
        adapter.setOnItemClickListener((adapter, view, position) -> onProjectClick(adapter, view, position));
    }

    private void onProjectClick(final BaseQuickAdapter adapter, final View view, final int position) {
        ProjectListResponse.DataBean.RecordsBean recordsBean = this.adapter.getItem(position);
        // getItem can return null for a position with no item. In that case the tap does nothing.
        if (recordsBean != null) {
            selectProject(recordsBean);
        }
    }

    /**
     * 选择项目
     */
    private void selectProject(ProjectListResponse.DataBean.RecordsBean recordsBean) {
        // The selection request shows its own loading indicator, which is dismissed in onComplete.
        showLoading();
        ApiRequests.getAppTypeList(recordsBean.getJid(), 0).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            // The event is posted before finishActivity, so listeners receive it
                            // while this screen is still closing.
                            EventBusHelper.post(new Event(1));
                            finishActivity();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to onFailure, so no event is posted and the screen stays
                        // open.
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, ProjectListResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        // Project names are parsed as HTML, so any markup in the name is rendered as styling
        // rather than shown as tags.
        helper.setText(R.id.tv_project_name, Html.fromHtml(item.getName()));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_search;
    }

    @Override
    protected String getEmptyHint() {
        // The empty-list hint has two lines: there are no search results, and the user should try
        // another keyword.
        return "无搜索结果\n换个关键词试试看";
    }

    /**
     * Replaces the search text, then calls refresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }
}
