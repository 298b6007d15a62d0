/*
 * Lists the buildings of one project for dormitory or canteen management, chosen by manageType,
 * and launches the screens that add, check or inspect their workers. lazyLoad pages through
 * getDormManageList using the fragment's page and pageSize and passes each page's records to
 * setData. Row taps open DormWorkerCheckActivity; the child views open the sync result, the
 * add-worker screen or the detail screen, or start the two-request sync that runs syncDorm and
 * then confirmSync. A successful sync calls refresh, and so does a RESULT_OK return from either
 * worker screen.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.calririo.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.DormManageResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.DormManageActivity;
import com.solravio.jtg.bgt.ui.activity.DormManageDetailActivity;
import com.solravio.jtg.bgt.ui.activity.DormSyncResultActivity;
import com.solravio.jtg.bgt.ui.activity.DormWorkerAddActivity;
import com.solravio.jtg.bgt.ui.activity.DormWorkerCheckActivity;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DormManageFragment extends BaseRecyclerViewFragment<DormManageResponse.DataBean.RecordsBean> {
    /**
     * DormWorkerCheckActivity and DormWorkerAddActivity both use this code, so onActivityResult
     * refreshes after either one returns RESULT_OK.
     */
    private static final int REQUEST_ADD_WORKER = 0;
    /**
     * Passed to DormManageDetailActivity; onActivityResult never checks it.
     */
    private static final int REQUEST_DETAIL = 16;

    private String projectId;
    private String projectName;
    /**
     * Selects the list filter sent to the server, the empty hint, the bind tip text and the
     * add-button label.
     */
    private DormManageActivity.DormType manageType;

    /**
     * Syncing takes two steps. validateDormAttendanceMachines reports whether the building is
     * bound. If it is,
     * confirmSync sends the second request. If not, a one-button dialog explains this. A non-zero
     * code passes the server message to showToast instead.
     */
    private void syncDorm(String jid) {
        // This loading is dismissed in onComplete; when confirmSync runs, it shows its own loading
        // for the second request.
        showLoading();
        ApiRequests.validateDormAttendanceMachines(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response == null) {
                            return;
                        }

                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                confirmSync(jid);
                            } else {
                                String tip = null;
                                // Only Dorm and Canteen set a tip; any other value leaves tip null
                                // when the dialog is built.
                                switch (manageType) {
                                    case Dorm: {
                                        tip = getString(R.string.dorm_bind_tip);
                                        break;
                                    }
                                    case Canteen: {
                                        tip = getString(R.string.canteen_bind_tip);
                                        break;
                                    }
                                }
                                // The only button just closes the dialog, so an unbound building
                                // gets no sync request.
                                new SingleButtonDialogs.SingleButtonBuilder(activity)
                                        .setContentTextLegacy(tip)
                                        .setOnClickListener(R.id.tv_ensure, (dialog, v) -> dismissDialog(dialog, v))
                                        .show();
                            }
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Static because it only closes the dialog handed to the click listener.
     */
    private static void dismissDialog(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * A row tap opens the worker check screen for that building, started from this fragment with
     * REQUEST_ADD_WORKER.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        DormManageResponse.DataBean.RecordsBean item = adapter.getData().get(position);
        DormWorkerCheckActivity.start(this, projectId, projectName, item.getJid(), manageType, REQUEST_ADD_WORKER);
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        final DormManageResponse.DataBean.RecordsBean item = adapter.getData().get(position);
        // These ids are the ones registered with addOnClickListener in convertItem2; any other id
        // falls through with no action.
        switch (view.getId()) {
            case R.id.tv_result: {
                DormSyncResultActivity.start(activity, projectId, item.getJid());
                break;
            }
            case R.id.tv_sync: {
                // tv_sync can only be tapped when convertItem2 enabled it, that is for a building
                // with isHasShow set and a non-zero worker count.
                syncDorm(item.getJid());
                break;
            }
            case R.id.tv_add:
                DormWorkerAddActivity.startFromFragment(this, projectId, projectName, item.getJid(), manageType, REQUEST_ADD_WORKER);
                break;
            case R.id.tv_name:
                // Unlike the other screens this one is started from the host activity, with null
                // as its second argument, the building's bind flag and REQUEST_DETAIL.
                DormManageDetailActivity.start(activity, null, projectId, item.getJid(), item.isHasBind(), manageType, REQUEST_DETAIL);
                break;
        }
    }

    /**
     * The three values are written straight into fields on the new instance.
     */
    public static DormManageFragment newInstance(String projectId, String projectName, DormManageActivity.DormType manageType) {
        DormManageFragment instance = new DormManageFragment();
        instance.projectId = projectId;
        instance.projectName = projectName;
        instance.manageType = manageType;
        return instance;
    }

    /**
     * Second step of syncing, reached only after validateDormAttendanceMachines returned code 0
     * with data true. On code 0 a fixed success toast is shown and refresh is called; any other
     * code shows the server message.
     */
    private void confirmSync(String jid) {
        showLoading();
        ApiRequests.syncDormAttendanceMachines(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response == null) {
                            return;
                        }

                        if (response.getCode() == 0) {
                            showToast("操作成功");
                            refresh();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected String getEmptyHint() {
        // The type name from DormManageActivity.getTypeName is placed between a fixed prefix and
        // suffix, so the hint follows manageType.
        return "暂无" + DormManageActivity.getTypeName(manageType) + "楼";
    }

    @Override
    protected void lazyLoad() {
        // The base lazyLoad runs before the request is built, and page and pageSize are read only
        // after it returns.
        super.lazyLoad();
        ApiRequests.getDormManageList(projectId, page, pageSize, manageType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DormManageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DormManageResponse response) {
                        if (response == null) {
                            return;
                        }

                        if (response.getCode() == 0) {
                            final DormManageResponse.DataBean data = response.getData();
                            // Null data leaves the list as it is; otherwise the records list goes
                            // to setData unchecked.
                            if (data != null) {
                                setData(data.getRecords());
                            }
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // List load failures go to showError, while the two sync requests report
                        // theirs through onFailure.
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dorm;
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Worked cases: requestCode 0 with RESULT_OK calls refresh; code 16, or a cancelled return
        // with code 0, does nothing here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_WORKER) {
            refresh();
        }
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, DormManageResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);

        // Label for the add button per type; a type other than Canteen or Dorm leaves it null.
        String addName = null;
        switch (manageType) {
            case Canteen:
                addName = "加人到食堂";
                break;

            case Dorm:
                addName = "加人到宿舍";
                break;
        }
        // The sync button is enabled and theme-coloured only when isHasShow is true and
        // workerNumber is non-zero; for example a building with isHasShow true but 0 workers gets
        // a disabled button in FF9999. The four addOnClickListener calls route those child views
        // to onItemChildClick.
        helper.setText(R.id.tv_name, item.getSubareaName())
                .setText(R.id.tv_add, addName)
                .setText(R.id.tv_number, "入住人数 " + item.getWorkerNumber())
                .setEnabled(R.id.tv_sync, item.isHasShow() && item.getWorkerNumber() != 0)
                .setTextColor(R.id.tv_sync, ContextCompat.getColor(activity, item.isHasShow() && item.getWorkerNumber() != 0 ? R.color.theme_color : R.color.FF9999))
                .addOnClickListener(R.id.tv_add)
                .addOnClickListener(R.id.tv_sync)
                .addOnClickListener(R.id.tv_result)
                .addOnClickListener(R.id.tv_name);
    }
}
