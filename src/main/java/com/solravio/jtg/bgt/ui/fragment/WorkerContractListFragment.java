/*
 * Lists a project's workers and whether each one has an uploaded contract, filtered by worker
 * name, team and upload state. lazyLoad packs the paging fields and the filters into a
 * ProjectContractWorkerBean, shows the records and passes the total to a
 * WorkerContractListActivity host. A row tap opens worker detail for a result. A tap on the state
 * label opens contract upload, but only for workers with no file. A RESULT_OK from upload reloads
 * the list. Each filter setter stores its value and then calls refresh.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.ProjectContractWorkerBean;
import com.solravio.jtg.bgt.entity.ProjectContractWorkerListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.UploadContractActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerContractListActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerDetailActivity;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @ClassName WorkerContractListFragment
 */
public class WorkerContractListFragment extends BaseRecyclerViewFragment<ProjectContractWorkerListResponse.DataBean.RecordsBean> {

    /**
     * Request code for the upload screen. onActivityResult refreshes the list only when a
     * RESULT_OK result arrives with this code.
     */
    private static final int REQUEST_UPLOAD = 100;
    private String projectJid;
    private String unitJid;
    /**
     * The filters start at defaults: hasFileStates is 0, while teamJid and workerName are null
     * until their setters run.
     */
    private int hasFileStates;
    private String teamJid;
    private String workerName;
    /**
     * Request code passed to the worker detail screen. onActivityResult has no case for it.
     */
    private static final int REQUEST_DETAIL = 200;

    public static WorkerContractListFragment newInstance(String projectJid, String unitJid) {
        WorkerContractListFragment fragment = new WorkerContractListFragment();
        fragment.projectJid = projectJid;
        fragment.unitJid = unitJid;
        return fragment;
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Rebuilt on every load, so the request always carries the current page and filter values.
        ProjectContractWorkerBean workerBean = new ProjectContractWorkerBean();
        workerBean.setCurrent(this.page);
        workerBean.setSize(this.pageSize);
        workerBean.setTeamJid(this.teamJid);
        workerBean.setHasFileStates(this.hasFileStates);
        workerBean.setTeamJid(this.teamJid);
        workerBean.setWorkerName(this.workerName);
        workerBean.setProjectJid(this.projectJid);
        ApiRequests.getContractWorkerList(workerBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectContractWorkerListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(ProjectContractWorkerListResponse response) {
                        // Only a null response uses the list error state. A non-zero code just
                        // toasts the server message and leaves the list as it was.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ProjectContractWorkerListResponse.DataBean data = response.getData();
                                // setData and the worker count both require non-null data and a
                                // non-null record list. Otherwise neither runs and no error is
                                // shown.
                                if (data != null && data.getRecords() != null) {
                                    setData(data.getRecords());
                                    if (activity instanceof WorkerContractListActivity) {
                                        ((WorkerContractListActivity) activity).setWorkerNumber(data.getTotal());
                                    }

                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        } else {
                            showError(null);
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
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openWorkerDetail(adapter, view, position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onContractUploadClick(adapter, view, position);
        });
    }

    private void openWorkerDetail(final BaseQuickAdapter adapter, final View view, final int position) {
        // Passing the fragment as the caller means the result returns to this fragment's
        // onActivityResult. The worker's project id comes from the item, while the unit id comes
        // from newInstance.
        WorkerDetailActivity.startForResult(WorkerContractListFragment.this, getItem(position).getProjectWorkerJid(), unitJid,
                getItem(position).getProjectJid(), true, REQUEST_DETAIL);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_UPLOAD:
                    refresh();

                    break;
            }
        }
    }

    private void onContractUploadClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // Workers who already have a file do nothing when the state label is tapped. Only workers
        // without a file go to upload, with the fragment's projectJid and the item's workerJid.
        if (!getItem(position).isHasFile()) {
            UploadContractActivity.startFromFragment(WorkerContractListFragment.this, projectJid, getItem(position).getWorkerJid(), true, REQUEST_UPLOAD);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_worker_contract;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, ProjectContractWorkerListResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        // Registering the state view makes it the target of the child click listener set up in
        // initViews.
        helper.setText(R.id.name, item.getWorkerName())
                .addOnClickListener(R.id.state);
        // An empty head image URL falls back to the local head_pic resource. Otherwise the image
        // is loaded with the extra argument 10.
        if (TextUtils.isEmpty(item.getHeadImg())) {
            helper.setImageResource(R.id.head, R.mipmap.head_pic);
        } else {
            ImageLoader.loadImageWithSize(activity, item.getHeadImg(), helper.getView(R.id.head), 10);
        }
        // Uploaded rows use the CCCCCC text colour on ECECEC. Rows without a file use white text
        // on the theme colour.
        if (item.isHasFile()) {
            helper.setText(R.id.state, "已上传")
                    .setTextColor(R.id.state, ContextCompat.getColor(activity, R.color.CCCCCC))
                    .setBackgroundColor(R.id.state, ContextCompat.getColor(activity, R.color.ECECEC));
        } else {
            helper.setText(R.id.state, "未上传")
                    .setTextColor(R.id.state, ContextCompat.getColor(activity, R.color.white))
                    .setBackgroundColor(R.id.state, ContextCompat.getColor(activity, R.color.theme_color));
        }
        if (TextUtils.isEmpty(item.getSex())) {
            helper.setText(R.id.gender, "暂无");
        } else {
            helper.setText(R.id.gender, item.getSex());
        }
        // Only a positive age is shown, with the "岁" suffix, so 25 appears as "25岁". Zero or a
        // negative age shows the placeholder.
        if (item.getAge() > 0) {
            helper.setText(R.id.age, item.getAge() + "岁");
        } else {
            helper.setText(R.id.age, "暂无");
        }
        if (TextUtils.isEmpty(item.getTeamName())) {
            helper.setText(R.id.team, "暂无");
        } else {
            helper.setText(R.id.team, item.getTeamName());
        }
    }


    /**
     * Each setter stores one filter and immediately calls refresh. Setting two filters one after
     * the other therefore calls refresh twice.
     */
    public void setWorkerName(String workerName) {
        this.workerName = workerName;
        refresh();

    }

    public void setHasFileStates(int hasFileStates) {
        this.hasFileStates = hasFileStates;
        refresh();

    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
        refresh();

    }
}
