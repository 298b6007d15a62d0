/*
 * Shows the beds of one dormitory, chosen by dormJid, in a two-column grid that is loaded from the
 * server one page at a time. Each card is green when the bed is free and red when it is taken. The
 * delete icon asks for confirmation and then removes the bed on the server. The select button
 * opens PersonTypeActivity for that bed. After a delete succeeds, or the person-type screen
 * returns RESULT_OK, the list is reloaded and the host activity's result is set to RESULT_OK so
 * that the screen which opened it can see that something changed.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BedResponse;
import com.solravio.jtg.bgt.helper.DrawableHelper;
import com.solravio.jtg.bgt.helper.GridSpacingItemDecoration;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.PersonTypeActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;

import cn.calririo.BaseDialog;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 宿舍单个管理-床位配置
 *
 */
public class BedListFragment extends BaseRecyclerViewFragment<BedResponse> {
    /**
     * Both the layout manager and the item decoration use this value, so the spacing is always
     * worked out for the same number of columns the grid actually has.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * onActivityResult reacts only to this request code and only with RESULT_OK.
     */
    private static final int REQUEST_PERSON_TYPE = 1;
    private static final int REQUEST_ALT = 3;

    /**
     * These four fields are filled by newInstance. dormJid chooses which beds are fetched. The
     * other three are only passed on to PersonTypeActivity.
     */
    String projectJid;
    String projectName;
    String contractJid;
    String dormJid;

    /**
     * Use this factory instead of the constructor, because the fields above are set only here.
     */
    public static BedListFragment newInstance(String projectJid, String projectName, String contractJid, String dormJid) {
        BedListFragment fragment = new BedListFragment();
        fragment.projectJid = projectJid;
        fragment.projectName = projectName;
        fragment.contractJid = contractJid;
        fragment.dormJid = dormJid;
        return fragment;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new GridSpacingItemDecoration(SPAN_COUNT, 16, false);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bed_layout;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), SPAN_COUNT);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // Asks for the current page of beds in this dormitory. page and pageSize are inherited
        // paging state, so the same call serves both the first load and later pages.
        ApiRequests.getBeds(page, pageSize, dormJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<BedResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets the base fragment dispose of it later.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<BedResponse> baseResponse) {
                        // A code of 0 with non-null data is the only success case. A non-zero
                        // code, or missing data with code 0, is sent to onError with the server's
                        // message, so both failures show the same error state.
                        if(baseResponse.getCode() == 0) {
                            BaseListResponse.ListBean<BedResponse> data = baseResponse.getData();
                            if(data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }
                        onError(new Exception(baseResponse.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Child clicks only arrive from the views that convert registers with addOnClickListener,
        // which are iv_del and tv_select.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Deletion waits for a two-button dialog. Cancel only closes it, and
                        // confirm closes it and then starts the delete for the same position.
                        new DoubleButtonDialogs.DoubleButtonBuilder(view.getContext())
                                .setTitle("温馨提示")
                                .setContentText("是否删除当前床位，删除后不可恢复哦")
                                .setCancelText("取消")
                                .setOnClickListener(R.id.tv_cancel, (dialog, v1) -> dialog.dismiss())
                                .setEnsureText("确认")
                                .setOnClickListener(R.id.tv_ensure, (dialog, v1) -> confirmDelete(position, dialog, v1))
                                .show();
                        break;
                    case R.id.tv_select:
                        // The bed's id is passed along so the chosen person is assigned to this
                        // bed. The answer comes back in onActivityResult under
                        // REQUEST_PERSON_TYPE.
                        BedResponse bed = getItem(position);
                        PersonTypeActivity.start(BedListFragment.this, projectJid, projectName, contractJid, bed.getId(), REQUEST_PERSON_TYPE);
                        break;
                    default:
                        break;
                }
            }

            // The dialog is dismissed before the request is sent, so it is already closed while
            // the loading indicator shows.
            private void confirmDelete(int position, BaseDialog dialog, View v1) {
                dialog.dismiss();
                deleteBed(position);
            }
        });
    }

    private void deleteBed(int position) {
        // The loading indicator opened here is closed in onComplete.
        showLoading();

        // The id is read from the item at this position at the moment the request is built.
        ApiRequests.deleteDormBed(getItem(position).getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.getCode() == 0) {
                            // On success the list is fetched again from the server instead of
                            // having the row removed locally, and the caller is told through the
                            // RESULT_OK result.
                            activity.setResult(Activity.RESULT_OK);
                            refresh();
                        }
                        // The server message is shown as a toast whether the delete succeeded or
                        // not.
                        showToast(baseResponse.getMsg());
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_PERSON_TYPE) {
            refresh();
            activity.setResult(Activity.RESULT_OK);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BedResponse item) {
        super.convert(helper, item);
        Context context = helper.itemView.getContext();
        // A bed counts as free when hasReside is 0 or no workerJid is set. For example, hasReside
        // 1 with an empty workerJid is still shown as free, with the "暂无人员" placeholder.
        boolean empty = item.getHasReside() == 0 || TextUtils.isEmpty(item.getWorkerJid());
        // One colour is shared by the status text and the status dot so that they always match.
        int stateColor = empty ? Color.parseColor("#FF3ECF6E") : Color.parseColor("#FFFF3B30");
        helper.setText(R.id.bed_name, item.getDormBedName())
                .setText(R.id.per_name, empty ? "暂无人员" : item.getWorkerName())
                .setText(R.id.state, empty ? "空闲" : "占用")
                .setTextColor(R.id.state, stateColor);
        // A free bed shows the select icon and a taken bed shows the replace icon on the same
        // button.
        DrawableHelper.setDrawable(helper.getView(R.id.tv_select),
                ContextCompat.getDrawable(context, empty ? R.mipmap.select_icon : R.mipmap.replace_icon), 0);

        ((ShapeView) helper.getView(R.id.state_icon)).getShapeDrawableBuilder()
                .setSolidColor(stateColor)
                .intoBackground();

        // Without these registrations the child-click listener set in initViews would never fire
        // for these views.
        helper.addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.tv_select);
    }
}
