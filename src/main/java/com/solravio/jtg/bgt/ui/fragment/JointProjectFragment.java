/*
 * Shows a paged, keyword-filtered list of projects from the server, each row with a check icon
 * that flips when the row is tapped. The checked state is stored on each ProjectResponse item
 * itself, so the tap handler, getCheckedProjectJids and setAllChecked all read or write the
 * adapter's data directly. Every change to that state ends with notifyDataSetChanged so the icons
 * are redrawn. setKeyword stores the filter first and then calls the base refresh, so the next
 * request made by lazyLoad carries it.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.ProjectResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 项目选择Fragment
 * Package: com.solravio.jtg.bgt.ui.fragment
 */
public class JointProjectFragment extends BaseRecyclerViewFragment<ProjectResponse> {
    /**
     * Filter text sent to getProjectList as it stands; it stays null until setKeyword is called,
     * and null is passed through unchanged.
     */
    String keyword;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_joint_project_layout;
    }

    /**
     * Flips the tapped item's own flag and then redraws the whole list rather than only the tapped
     * row.
     */
    private void onItemChecked(BaseQuickAdapter adapter, View view, int position) {
        final ProjectResponse projectResponse = getItem(position);
        projectResponse.setChecked(!projectResponse.isChecked());
        adapter.notifyDataSetChanged();
    }

    public static JointProjectFragment newInstance() {
        Bundle args = new Bundle();
        JointProjectFragment fragment = new JointProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The base paging fields page and pageSize are read together with the current keyword, so
        // every load uses whatever values they hold at that moment.
        ApiRequests.getProjectList(page, pageSize, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<ProjectResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<ProjectResponse> projectResponseBaseListResponse) {
                        // A server failure code and a success with no data body take the same
                        // route: each is wrapped in an Exception carrying the server message and
                        // passed to onError, and from there to showError.
                        if (projectResponseBaseListResponse.getCode() == 0) {
                            final BaseListResponse.ListBean<ProjectResponse> projectResponseListBean = projectResponseBaseListResponse.getData();
                            if (projectResponseListBean != null) {
                                setData(projectResponseListBean.getRecords());
                            } else {
                                onError(new Exception(projectResponseBaseListResponse.getMsg()));
                            }
                        } else {
                            onError(new Exception(projectResponseBaseListResponse.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // dismissLoading is only reached on completion; when the request itself
                        // fails, only showError runs.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(this::onItemChecked);
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ProjectResponse item) {
        super.convertItem(helper, item);
        helper.setImageResource(R.id.state, item.isChecked() ? R.mipmap.checked : R.mipmap.unchecked)
            .setText(R.id.project_name, item.getProjectName())
            .setText(R.id.package_name, item.getContractorCorpName());
    }

    /**
     * Walks the loaded rows in list order and returns the jid of each checked one; with nothing
     * checked, the result is an empty list, not null.
     */
    public List<String> getCheckedProjectJids() {
        List<String> jids = new ArrayList<>();
        for (ProjectResponse projectResponse : adapter.getData()) {
            if (projectResponse.isChecked()) {
                jids.add(projectResponse.getProjectJid());
            }
        }
        return jids;
    }

    /**
     * 设置所有项目的选中状态
     *
     * @param checked 选中|未选中
     */
    public void setAllChecked(boolean checked) {
        // Only rows already loaded into the adapter are changed; rows on pages not yet fetched are
        // left alone.
        for (ProjectResponse projectResponse : adapter.getData()) {
            projectResponse.setChecked(checked);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置筛选关键字并刷新
     *
     * @param keyword 关键字
     */
    public void setKeyword(String keyword) {
        // The keyword is saved before refresh is called so that the reload already uses it.
        this.keyword = keyword;
        this.refresh();
    }
}
