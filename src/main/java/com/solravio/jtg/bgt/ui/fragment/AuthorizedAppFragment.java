/*
 * Lists the apps the user has authorised, one page at a time, and opens a detail screen for the
 * tapped app. lazyLoad fetches a page and feeds its records to setData, and convert draws the
 * logo, name and authorisation time. The detail screen is started with requestCode 1. A RESULT_OK
 * returned under that code triggers refresh, so the list shows any change made there.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AuthorizedResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.AuthorizedAppDetailActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

/**
 * @Description 已授权应用界面
 */
public class AuthorizedAppFragment extends BaseRecyclerViewFragment<AuthorizedResponse> {
    /**
     * The start call in initViews and the check in onActivityResult both use this value, so
     * changing it in one place changes both.
     */
    private static final int requestCode = 1;

    public static AuthorizedAppFragment newInstance() {
        Bundle args = new Bundle();
        AuthorizedAppFragment fragment = new AuthorizedAppFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_authorized_app_layout;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getAuthorizedPage(page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<AuthorizedResponse>>() {
                    @Override
                    public void onNext(BaseListResponse<AuthorizedResponse> response) {
                        // Only code 0 with a non-null data block reaches setData. A nonzero code
                        // or missing data is sent to onError as an Exception carrying the server's
                        // message.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<AuthorizedResponse> listData = response.getData();
                            if (listData != null) {
                                setData(listData.getRecords());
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
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getItem(position) returns the tapped record, which is passed whole to the detail screen
        // along with the request code.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                AuthorizedAppDetailActivity.start(this, getItem(position), requestCode));
    }

    @Override
    protected void convert(BaseViewHolder holder, AuthorizedResponse item) {
        super.convert(holder, item);
        // An app whose id equals one fixed id gets the bundled gy_logo. Every other app shows the
        // placeholder image. Corners are rounded with a radius of 8.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(TextUtils.equals("com.example.partnerapp", item.getAppId()) ?
                        R.mipmap.gy_logo : R.mipmap.placeholder_s)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.placeholder_s)
                        .transform(new RoundedCorners(8)))
                .into((ImageView) holder.getView(R.id.logo));
        // The authorisation time is shown exactly as sent, after a 授权时间： prefix.
        holder.setText(R.id.name, item.getAppName())
                .setText(R.id.time, String.format("授权时间：%s", item.getAuthTime()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. A cancelled detail screen, or a
        // result for another request, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == AuthorizedAppFragment.requestCode) {
            refresh();
        }
    }

    @Override
    protected String getEmptyHint() {
        return "暂无授权内容";
    }
}
