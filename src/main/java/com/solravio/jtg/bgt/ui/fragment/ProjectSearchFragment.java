/*
 * Lists projects that match a keyword, one page at a time, and registers the tapped project with
 * the server before closing. lazyLoad loads a page for the stored keyword into the list, and
 * setKeyword changes the keyword and calls refresh. A tap calls selectProject, which shows a
 * loading state and sends the project id through queryHsProjectItem. On success the host activity
 * gets RESULT_OK with no data and is finished; on a failure code the server message is shown as a
 * toast and the screen stays open.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ProjectResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 描述：项目查询的Fragment
 */
public class ProjectSearchFragment extends BaseRecyclerViewFragment<ProjectResponse> {
    /**
     * 项目搜索关键字
     */
    private String keyword = "";

    /**
     * 获取项目搜索的Fragment
     */
    public static ProjectSearchFragment newInstance() {
        // The keyword starts as an empty string, so the first load is unfiltered by text.
        return new ProjectSearchFragment();
    }

    /**
     * 加载项目数据
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Arguments go in the order page, pageSize, keyword here, unlike the keyword-first order
        // of getProjectList in ProjectPickerFragment.
        ApiRequests.getProjectPage(page, pageSize, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<ProjectResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<ProjectResponse> response) {
                        // Both a nonzero code and a code of 0 with no data body reach onError with
                        // the server message.
                        if (response.getCode() == 0) {
                            // 请求成功
                            BaseListResponse.ListBean<ProjectResponse> listBean = response.getData();
                            if (listBean != null) {
                                setData(listBean.getRecords());
                            } else {
                                onError(new Exception(response.getMsg()));
                            }
                        } else {
                            onError(new Exception(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed only when the stream completes normally.
                        dismissLoading();
                    }
                });
    }

    /**
     * 设置列表点击事件
     */
    @Override
    protected void initViews() {
        super.initViews();
        // Row taps go to onProjectClick, which skips null items.
        adapter.setOnItemClickListener(this::onProjectClick);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectResponse item) {
        super.convert(baseViewHolder, item);
        // The project name is parsed as HTML, so any markup in it is rendered as styled text
        // rather than shown literally.
        baseViewHolder.setText(R.id.tv_project_name, Html.fromHtml(item.getProjectName()));
    }

    /**
     * 更新关键字并刷新列表
     */
    public void setKeyword(String keyword) {
        // The new keyword is set first so the refresh reloads with it.
        this.keyword = keyword;
        refresh();
    }

    /**
     * 选中了项目
     */
    private void selectProject(ProjectResponse selectProject) {
        // The loading state shown here is cleared in onComplete below.
        showLoading();
        // Only the project id is sent; the chosen project itself is not passed back to the host.
        ApiRequests.queryHsProjectItem(selectProject.getProjectId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            // 请求成功
                            activity.setResult(Activity.RESULT_OK);
                            finishActivity();
                        } else {
                            // A failure code keeps the activity open so the user can pick again.
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors go to onFailure here, not to showError as in lazyLoad.
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 点击了某个项目
     */
    private void onProjectClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's adapter field; a null item leads to no request.
        ProjectResponse bean = this.adapter.getItem(position);
        if (bean != null) {
            selectProject(bean);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_search;
    }

    @Override
    protected String getEmptyHint() {
        return "无搜索结果\n换个关键词试试看";
    }
}
