/*
 * Loads the user's vouchers in a single request and shows each one as a prize card. lazyLoad hands
 * the list to setData on code 0 and sends any other code to onError with the server message. Each
 * row's rank label, background image and deadline colour are chosen from its win level, and its
 * stamp image from its used flag.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.VoucherResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VoucherListFragment extends BaseRecyclerViewFragment<VoucherResponse> {

    public static VoucherListFragment newInstance() {
        Bundle args = new Bundle();
        VoucherListFragment fragment = new VoucherListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_voucher_layout;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The whole voucher list comes back in one response, so there is no next page to load.
        return false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.listVouchers()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<VoucherResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<VoucherResponse>> response) {
                        // Only code 0 counts as success; any other code shows the server's message
                        // through showError.
                        if (response.getCode() == 0) {
                            List<VoucherResponse> data = response.getData();
                            setData(data);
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
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void convertItem(BaseViewHolder holder, VoucherResponse item) {
        super.convertItem(holder, item);

        String prizeRank;
        // The background defaults to the fourth-prize image, so level 4 and any unknown level
        // share it. Level 2, for example, gives 二等奖, the second-prize background and an orange
        // deadline.
        int drawableId = R.mipmap.bg_fourth_prize;
        int color;
        if (item.getWinLevel() == 1) {
            prizeRank = "一等奖";
            drawableId = R.mipmap.bg_first_prize;
            color = Color.parseColor("#FF4B49");
        } else if (item.getWinLevel() == 2) {
            prizeRank = "二等奖";
            drawableId = R.mipmap.bg_second_prize;
            color = Color.parseColor("#F87723");
        } else if (item.getWinLevel() == 3) {
            prizeRank = "三等奖";
            drawableId = R.mipmap.bg_third_prize;
            color = Color.parseColor("#806DFE");
        } else if (item.getWinLevel() == 4) {
            prizeRank = "四等奖";
            color = Color.parseColor("#0798F8");
        } else {
            // Levels outside 1 to 4 get a placeholder label and the same blue as level 4.
            prizeRank = "？等奖";
            color = Color.parseColor("#0798F8");
        }
        holder.setText(R.id.prize_rank, prizeRank)
                .setText(R.id.prize_money, String.format("￥%s", item.getWinMoney()))
                .setBackgroundRes(R.id.item_container, drawableId)
                .setImageResource(R.id.use_state, item.isUse() ? R.mipmap.already_use : R.mipmap.waited_use)
                .setText(R.id.desc1, item.getWinName())
                .setText(R.id.dead_line, String.format("有效截止日期：%s", item.getWinEndTime()))
                .setTextColor(R.id.dead_line, color)
                .setText(R.id.desc2, item.getRemark())
        ;
    }
}
