/*
 * Lists the exclusion areas for the "project_id" held in an Intent, page by page. Each area's
 * valid state can be switched, or the area can be opened for drawing. The Intent given to
 * newInstance or setIntent is read on each load. On a row tap it gets "dataId" added and is passed
 * to DrawExclusionAreaActivity with request code 1. A toggle sends the inverse of the row's
 * current flag, and the row changes only after the server answers with code 0.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ExclusionResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.DrawExclusionAreaActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExclusionAreaFragment extends BaseRecyclerViewFragment<ExclusionResponse> {

    /**
     * Must be set before lazyLoad runs, because it is read there. Row taps write into this same
     * object, so the last tapped "dataId" stays on it.
     */
    private Intent intent;

    public static ExclusionAreaFragment newInstance(Intent intent) {
        final ExclusionAreaFragment fragment = new ExclusionAreaFragment();
        fragment.intent = intent;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_exclusion_area_layout;
    }

    /**
     * Example: a row with hasValid true sends false, and on success its local flag becomes false
     * and the list is redrawn. dismissLoading is in onComplete, which RxJava does not call after
     * onError.
     */
    private void toggleValidState(int position) {
        showLoading();
        final ExclusionResponse exclusion = getItem(position);
        final boolean valid = !exclusion.isHasValid();
        ApiRequests.updatePadlockValid(valid, exclusion.getJid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("设置成功");
                            // The local flag is changed only after the server accepts the change,
                            // so the icon keeps matching the server state.
                            exclusion.setHasValid(valid);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(response.getMsg());
                        }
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
    protected void lazyLoad() {
        super.lazyLoad();
        // Requests the current page using the base class's page and pageSize.
        ApiRequests.getExclusionList(page, pageSize, intent.getStringExtra("project_id"))
                .compose(RxSchedulers.<BaseListResponse<ExclusionResponse>>applySchedulers())
                .subscribe(new Observer<BaseListResponse<ExclusionResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<ExclusionResponse> response) {
                        // A non-zero code and null data both fall through to onError with the
                        // server msg, so showError handles every failed load.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<ExclusionResponse> data = response.getData();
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on state_icon toggle the row; convert registers that view for child
                // clicks.
                if (view.getId() == R.id.state_icon) {
                    toggleValidState(position);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Overwrites "dataId" on the shared Intent on each tap before starting the drawing
                // screen.
                intent.putExtra("dataId", getItem(position).getJid());
                DrawExclusionAreaActivity.start(activity, intent, 1);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ExclusionResponse item) {
        super.convert(helper, item);
        final boolean isValid = item.isHasValid();
        // hasValid picks both the icon and the text: "禁入区已生效" when true and "禁入区未生效" when false.
        // state_icon is registered so that the child-click listener receives its taps.
        helper.setText(R.id.name, item.getName())
                .setImageResource(R.id.state_icon, isValid ? R.mipmap.b013_dkkg_default : R.mipmap.b013_bhkg_default)
                .setText(R.id.state_text, String.format("禁入区%s", isValid ? "已生效" : "未生效"))
                .addOnClickListener(R.id.state_icon);
    }

    /**
     * Replaces the Intent used by the next load and row tap. It does not reload by itself.
     */
    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
