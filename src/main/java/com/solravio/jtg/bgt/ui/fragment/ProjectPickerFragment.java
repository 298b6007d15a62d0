/*
 * Lists projects that match a keyword, one page at a time, inside ProjectSearchActivity, and
 * returns the one the user picks. lazyLoad requests a page for the current keyword, and setKeyword
 * stores a new keyword and calls refresh. onAttach keeps the host activity. A tap on a row packs
 * that project's id, name and contractor name into an Intent, sets it as the host's RESULT_OK
 * result, and finishes.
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
import com.solravio.jtg.bgt.entity.ProjectListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ProjectSearchActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 描述：项目查询的Fragment
 */
public class ProjectPickerFragment extends BaseRecyclerViewFragment<ProjectListResponse.DataBean.RecordsBean> {
    /**
     * 宿主Activity
     */
    private ProjectSearchActivity searchActivity;
    /**
     * 项目搜索关键字
     */
    private String keyword = "";

    /**
     * 获取项目搜索的Fragment
     */
    public static ProjectPickerFragment newInstance() {
        // No arguments are needed; the keyword starts empty and is changed only through
        // setKeyword.
        return new ProjectPickerFragment();
    }

    /**
     * 加载项目数据
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load sends an empty keyword. The last argument is fixed at -1 for every
        // request.
        ApiRequests.getProjectList(keyword, page, pageSize, -1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ProjectListResponse response) {
                        // A code of 0 with a null data body is treated like a failure, and the
                        // server message is reused as the error text.
                        if (response.getCode() == 0) {
                            // 请求成功
                            ProjectListResponse.DataBean listBean = response.getData();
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
                        // Loading is dismissed only on normal completion; the error path goes
                        // through showError instead.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Row taps are routed to onProjectClick.
        adapter.setOnItemClickListener(this::onProjectClick);
    }

    /**
     * 点击了某个项目
     */
    private void onProjectClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's own adapter field, not the lambda's adapter parameter. A null
        // item ends the tap with no result.
        ProjectListResponse.DataBean.RecordsBean bean = this.adapter.getItem(position);
        if (bean != null) {
            String id = bean.getJid();
            String text = bean.getName();

            Intent intent = new Intent();
            // The extra keys project_id, project_name and contractorCorpName are what the receiver
            // of this result has to read.
            intent.putExtra("project_id", id);
            intent.putExtra("project_name", text);
            intent.putExtra("contractorCorpName",bean.getContractorCorpName());
            // The result is set on the host activity kept in onAttach, before the activity is
            // finished.
            searchActivity.setResult(Activity.RESULT_OK, intent);
            finishActivity();
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectListResponse.DataBean.RecordsBean item) {
        super.convert(baseViewHolder, item);
        baseViewHolder.setText(R.id.tv_project_name, item.getName());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_search;
    }

    @Override
    protected String getEmptyHint() {
        return "无搜索结果\n换个关键词试试看";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a ProjectSearchActivity; any other
        // host throws ClassCastException here.
        searchActivity = (ProjectSearchActivity) context;
    }

    /**
     * 更新关键字并刷新列表
     */
    public void setKeyword(String keyword) {
        // Storing the keyword before refresh lets the reload pick up the new value.
        this.keyword = keyword;
        refresh();
    }
}
