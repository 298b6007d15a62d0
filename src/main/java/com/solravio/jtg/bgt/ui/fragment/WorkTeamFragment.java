/*
 * Lists a project's work teams page by page, optionally filtered by a search keyword, and opens a
 * team's detail screen on tap. The factory stores the project id and the unit id. lazyLoad calls
 * loadTeams, which sends the project id, the keyword and the base class's paging to the server and
 * hands the records to the base list. setSearchKeyword replaces the filter and refreshes. A row
 * tap passes the project id, the unit id and the team's id to the detail screen.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.ProjectTeamVO;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkTeamDetailActivity2;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkTeamFragment extends BaseRecyclerViewFragment<ProjectTeamVO> {

    private String projectJid;
    /**
     * Null until setSearchKeyword is called, and sent as-is in the request.
     */
    private String searchKeyword;
    /**
     * Not part of the list request; it is only forwarded to the detail screen.
     */
    private String unitJid;

    public static WorkTeamFragment newInstance(String projectJid, String unitJid) {
        WorkTeamFragment fragment = new WorkTeamFragment();
        fragment.projectJid = projectJid;
        fragment.unitJid = unitJid;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_work_team_layout;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadTeams();
    }


    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener((adapter,view,position)-> {
            onTeamClick(adapter,view,position);
        });
    }

    private void loadTeams() {
        ApiRequests.listProjectTeams(projectJid, searchKeyword,page,pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<ProjectTeamVO>>() {
                    @Override
                    public void onNext(BaseListResponse<ProjectTeamVO> response) {
                        // A non-zero code or null data becomes an Exception carrying the server
                        // message, shown through this observer's onError.
                        if(response.getCode()==0){
                            BaseListResponse.ListBean<ProjectTeamVO> data = response.getData();
                            if(data!=null){
                                setData(data.getRecords());
                                return;
                            }
                        }
                        onError(new Exception(response.getMsg()));
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ProjectTeamVO item) {
        super.convertItem(helper, item);
        helper.setText(R.id.team_name, item.getTeamName())
                .setText(R.id.unit_name, String.format("参建单位名称：%s", StringUtils.emptyToDash(item.getCorpName())))
                .setText(R.id.team_leader, String.format("班组长：%s%s", StringUtils.emptyToDash(item.getTeamLeader()),StringUtils.emptyToDash(item.getTeamLeaderPhone())));
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        refresh();
    }

    private void onTeamClick(BaseQuickAdapter adapter,View view,int postion){
        ProjectTeamVO teamVO=getItem(postion);
        // Started from this fragment with the tapped team's id.
        WorkTeamDetailActivity2.start(this,projectJid,unitJid,teamVO.getId());
    }

}
