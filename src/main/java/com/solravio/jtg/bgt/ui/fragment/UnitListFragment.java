/*
 * Shows the pages of units (corporations) for one project and opens a unit's detail in the host
 * when a row is tapped. newInstance stores the project id in the arguments, and initViews copies
 * it into projectId. lazyLoad passes that field with page and pageSize, so it depends on initViews
 * having run first. Successful records go to setData; anything else is reported through showError.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.UnitPageResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.UnitManageActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UnitListFragment extends BaseRecyclerViewFragment<UnitPageResponse> {
    private String projectId;

    /**
     * The project id travels only in the arguments; the field is filled later in initViews.
     */
    public static UnitListFragment newInstance(String projectId) {
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        UnitListFragment fragment = new UnitListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.listUnitPages(page, pageSize, projectId).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseListResponse<UnitPageResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseListResponse<UnitPageResponse> response) {
                if (response.getCode() == 0) {
                    BaseListResponse.ListBean<UnitPageResponse> data = response.getData();
                    if (data != null) {
                        setData(data.getRecords());
                        return;
                    }
                }
                // The error is raised with a null Throwable, so showError receives no message in
                // this case.
                onError(null);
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
        // getArguments is expected to be non-null here, as newInstance always sets it.
        projectId = getArguments().getString("projectId");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click opens a detail only when the host is a UnitManageActivity; in any
                // other host it does nothing.
                if (activity instanceof UnitManageActivity) {
                    ((UnitManageActivity) activity).openUnitDetail(getItem(position).getJid());
                }
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_unit_list_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, UnitPageResponse response) {
        super.convert(holder, response);
        // Each row shows the corporation name, the type text and the code.
        holder.setText(R.id.name, response.getCorpName())
                .setText(R.id.unit_type, response.getCorpTypeStr())
                .setText(R.id.unit_code, response.getCorpCode());
    }
}
