/*
 * Lists projects that a given worker can join, filtered by a search keyword, and opens the apply
 * screen for a tapped project. Loading goes through WorkerJoinPresenter, which delivers rows back
 * through showWorkers. A successful result from the apply screen closes the host activity.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.WorkerCanJoinProjectResponse;
import com.solravio.jtg.bgt.ui.activity.ApplyToProjectActivity;
import com.solravio.jtg.bgt.ui.structure.WorkerJoinContract;
import com.solravio.jtg.bgt.ui.structure.WorkerJoinPresenter;

import java.util.List;

public class JoinProjectFragment extends BaseRecyclerViewFragment<WorkerCanJoinProjectResponse.DataBean.RecordsBean> implements WorkerJoinContract.View2 {

    private static final String TAG = JoinProjectFragment.class.getSimpleName();
    public static final int REQUEST_CODE_APPLY = 1;

    /**
     * Starts empty; setKeyword replaces it and reloads the list.
     */
    private String keyword = "";
    private String workerId;

    private String projectJid;
    private String projectName;

    private WorkerJoinPresenter presenter;

    public static JoinProjectFragment newInstance(String workId) {
        JoinProjectFragment fragment = new JoinProjectFragment();
        fragment.workerId = workId;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // presenter is created in initViews, so this needs initViews to have run first; page and
        // pageSize come from the base list fragment.
        presenter.loadWorkers(page, pageSize, workerId, keyword);
    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter = new WorkerJoinPresenter(this);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Keeps the tapped project's jid and name in fields, then starts ApplyToProjectActivity for a
     * result under REQUEST_CODE_APPLY, the code onActivityResult checks.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkerCanJoinProjectResponse.DataBean.RecordsBean recordsBean = this.adapter.getData().get(position);
        projectJid = recordsBean.getProjectJid();
        projectName = recordsBean.getProjectName();
        ApplyToProjectActivity.startFromFragment(this, projectJid, projectName, workerId, REQUEST_CODE_APPLY);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_search;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, WorkerCanJoinProjectResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        // The project name is parsed as HTML, so any markup inside it is rendered rather than
        // shown as text.
        helper.setText(R.id.tv_project_name, Html.fromHtml(item.getProjectName()));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // refresh reloads the list so the new keyword takes effect.
        refresh();
    }

    @Override
    protected String getEmptyHint() {
        return "无搜索结果\n换个关键词试试看";
    }

    @Override
    public void showWorkers(List<WorkerCanJoinProjectResponse.DataBean.RecordsBean> list) {
        // The presenter's result becomes the current page's data in the base class.
        setData(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the apply screen closes this activity. A cancel leaves the list
        // open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_APPLY) {
            finishActivity();
        }
    }
}
