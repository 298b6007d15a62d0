/*
 * Searches all projects by keyword and returns the selected project to the host search screen.
 * setKeyword stores the keyword and triggers refresh, and lazyLoad then requests the matching page
 * and feeds the records to the base list. A row tap sets RESULT_OK on the host with the project id
 * and name and finishes it. The host must be a ProjectSearchActivity, because onAttach casts the
 * context to that type.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AllProjectResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ProjectSearchActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProjectSearchFragment3 extends BaseRecyclerViewFragment<AllProjectResponse> {
    /**
     * The keyword starts empty, so a load before setKeyword sends an empty keyword.
     */
    private String keyword = "";
    private ProjectSearchActivity searchActivity;
    public static ProjectSearchFragment3 newInstance() {
        return new ProjectSearchFragment3();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.listAllProjects(keyword, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<AllProjectResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<AllProjectResponse> response) {
                        // A non-zero code or null data is reported through onError with the server
                        // message.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<AllProjectResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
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
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClickSelect(adapter1, view, position));
    }

    /**
     * 选择一个项目，将其id和名称返回给搜索页并关闭
     * @param adapter {@link BaseQuickAdapter}
     * @param view {@link View}
     * @param position {@link Integer }
     */
    private void onItemClickSelect(BaseQuickAdapter<?, ?> adapter, View view, int position){
        // This reads from the fragment's own adapter field rather than the lambda parameter. An
        // out-of-range position returns null and is ignored.
        AllProjectResponse item = this.adapter.getItem(position);
        if (null == item) return;
        String projectId = item.getProjectJid();
        String projectName = item.getProjectName();

        Intent intent = new Intent();
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        // The result is set on the host before the activity is finished, so the caller receives
        // the id and name.
        searchActivity.setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    @Override
    protected void convert(BaseViewHolder holder, AllProjectResponse response) {
        super.convert(holder, response);
        holder.setText(R.id.tv_project_name, response.getProjectName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        searchActivity = (ProjectSearchActivity) context;
    }

    /**
     * Each call replaces the keyword and reloads through refresh.
     */
    public void setKeyword(final String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    protected String getEmptyHint() {
        return "无搜索结果\n换个关键词试试看";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_search;
    }
}
