/*
 * Lists projects for one safety-management category, one page at a time, filtered by a keyword,
 * and registers the tapped project for that category. newInstance stores the category; lazyLoad
 * sends it with the page, size and keyword. setKeyword changes the keyword and calls refresh. A
 * tap sends the project's jid and the category's type through getAppTypeList. On success the host
 * activity gets RESULT_OK and is finished; otherwise the server message appears as a toast.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.SafeManagementProjectListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SafetyProjectFragment extends BaseRecyclerViewFragment<SafeManagementProjectListResponse.DataBean.RecordsBean> {

    /**
     * 安全管理类型
     */
    private ManagementMode category;

    /**
     * 项目搜索关键字
     */
    private String keyword;

    /**
     * 获取项目搜索的Fragment
     */
    public static SafetyProjectFragment newInstance(ManagementMode category) {
        SafetyProjectFragment fragment = new SafetyProjectFragment();
        // The category is read in both lazyLoad and submitProject, where category.getType() is
        // called, so it must be set to a non-null value here.
        fragment.category = category;
        return fragment;
    }

    /**
     * 加载项目数据
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // keyword has no initial value, so it is null until setKeyword is first called.
        ApiRequests.getSafeManagementProjects(category, page, pageSize, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SafeManagementProjectListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(SafeManagementProjectListResponse response) {
                        // A null response or nonzero code shows a generic error with a null
                        // Throwable; the server message is not passed on.
                        if (response == null || response.getCode() != 0) {
                            showError(null);
                            return;
                        }
                        SafeManagementProjectListResponse.DataBean dataBean = response.getData();
                        if (dataBean != null) {
                            // With code 0, a non-null data body feeds its records to the list; a
                            // null body shows the same generic error.
                            setData(dataBean.getRecords());
                        } else {
                            showError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed only on normal completion.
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item and its project jid are used directly, with no null check before the
                // request.
                submitProject(getItem(position).getProjectJid());
            }
        });
    }

    /**
     * 更新关键字并刷新列表
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    /**
     * 选中了项目
     */
    private void submitProject(String projectJid) {
        // The loading state shown here is cleared in onComplete.
        showLoading();
        // category.getType() ties the selection to the category this fragment was created with.
        ApiRequests.getAppTypeList(projectJid, category.getType())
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
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors here go through showError, the same handler lazyLoad
                        // uses.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SafeManagementProjectListResponse.DataBean.RecordsBean item) {
        super.convert(baseViewHolder, item);
        baseViewHolder.setText(R.id.tv_project_name, item.getProjectName());
    }

    @Override
    protected int getItemLayoutId() {
        // Rows use the same project-search layout as the other project lists.
        return R.layout.item_project_search;
    }
}
