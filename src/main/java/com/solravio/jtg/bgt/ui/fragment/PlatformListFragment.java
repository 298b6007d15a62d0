/*
 * Shows the platforms matching a keyword as one unpaged list and returns the tapped platform to
 * the calling activity. lazyLoad fetches the list in a single request and passes its data to
 * setData. setKeyword stores the search text and reloads through refresh. A tap puts the
 * platform's jid and name into a result intent and finishes the host activity.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.PlatformListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlatformListFragment extends BaseRecyclerViewFragment<PlatformListResponse> {
    /**
     * Null until setKeyword is called; sent as the only request argument.
     */
    private String keyword;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getPlatformList(keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<PlatformListResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<PlatformListResponse>> response) {
                        // The response's data list is passed straight to setData.
                        PlatformListFragment.this.setData(response.getData());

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
        // Returns the tapped row's jid and name as the extras platformJid and platformName with
        // RESULT_OK, then finishes the activity.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlatformListResponse platformListResponse = getItem(position);
                Intent intent = new Intent();
                intent.putExtra("platformJid", platformListResponse.getJid());
                intent.putExtra("platformName", platformListResponse.getName());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, PlatformListResponse item) {
        super.convertItem(helper, item);
        helper.setText(R.id.text, item.getName());

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_platform_layout;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    /**
     * With pull-to-refresh and load-more both off, the list loads only through lazyLoad and
     * through the refresh called by setKeyword.
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }
}
