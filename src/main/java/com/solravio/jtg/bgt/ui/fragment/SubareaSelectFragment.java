/*
 * Lists the subareas of the host SelectDormitoryActivity's project and lets the user pick one,
 * writing the pick straight into that activity's buildingId and buildingName. onAttach keeps the
 * host cast to SelectDormitoryActivity, lazyLoad reads its projectId for the request, and the
 * click handler writes back into it, so the fragment depends on being attached to that activity.
 * Pull-to-refresh is turned off. The selected flag kept on each item drives both the tick icon and
 * the border colour in convertItem.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.SubareaResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.SelectDormitoryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SubareaSelectFragment extends BaseRecyclerViewFragment<SubareaResponse> {
    /**
     * Set in onAttach; attaching this fragment to any other activity type throws
     * ClassCastException there.
     */
    private SelectDormitoryActivity selectActivity;

    public static SubareaSelectFragment newInstance() {
        return new SubareaSelectFragment();
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Turns off pull-to-refresh for this list.
        return false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // Relies on onAttach having already stored the host, since selectActivity supplies the
        // projectId filter.
        ApiRequests.listSubareas(page, pageSize, selectActivity.projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<SubareaResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<SubareaResponse> response) {
                        // Only a code of 0 with a data body fills the list; any other reply is
                        // shown as an error carrying the server message.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<SubareaResponse> data = response.getData();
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

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();

        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item that is already selected does nothing, so a tap can never clear
                // the current choice.
                if (!getItem(position).isSelected()) {
                    // Every other item is cleared, so at most one stays selected; the whole list
                    // is then redrawn to update ticks and borders.
                    for (int i = 0; i < SubareaSelectFragment.this.adapter.getData().size(); i++) {
                        if (i != position) {
                            getItem(i).setSelected(false);
                        }
                    }

                    getItem(position).setSelected(true);
                    SubareaSelectFragment.this.adapter.notifyDataSetChanged();

                    // The subarea's id and name go into the host's buildingId and buildingName
                    // fields, where the activity reads the choice.
                    selectActivity.buildingId = getItem(position).getId();
                    selectActivity.buildingName = getItem(position).getSubareaName();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.selectActivity = (SelectDormitoryActivity) context;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, SubareaResponse item) {
        super.convertItem(helper, item);

        helper.setText(R.id.name, item.getSubareaName())
                .setText(R.id.rate, String.format("入住比例：%d/%d", Math.max(item.getResideNum(), 0), Math.max(item.getTotalDormBedNum(), 0)))
                .setText(R.id.on_duty_num, String.format("在职工人：%d人", Math.max(item.getOnJobNum(), 0)))
                .setText(R.id.family_num, String.format("家属人员：%d人", Math.max(item.getFamilyNum(), 0)))
                .setGone(R.id.iv_selected, item.isSelected());

        ShapeConstraintLayout container = (ShapeConstraintLayout) helper.getView(R.id.container);
        // A selected row gets a blue stroke and any other row a white stroke, both of width 2.
        container.getShapeDrawableBuilder().setStrokeColor(Color.parseColor(item.isSelected() ? "#FF5D9DF2" : "#FFFFFFFF"))
                .setStrokeWidth(2)
                .intoBackground();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_block_select_layout;
    }
}
