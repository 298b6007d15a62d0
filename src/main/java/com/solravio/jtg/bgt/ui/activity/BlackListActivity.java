/*
 * Paged list of blacklisted workers built on BaseRecyclerViewActivity. initData requests one page
 * of records using the inherited page and pageSize and hands them to onDataLoaded. convertItem
 * fills each row with name, sex, age and avatar. Tapping a row opens BlackWorkerDetailActivity for
 * that record's id with REQUEST_CODE, and when that screen returns RESULT_OK, initData runs again
 * to reload the list.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewActivity;
import com.solravio.jtg.bgt.entity.BlackListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BlackListActivity extends BaseRecyclerViewActivity<BlackListResponse.DataBean.RecordsBean> {

    /**
     * Request code for the detail screen; onActivityResult reloads the list only for this code.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * 启动当前Activity
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        ApiRequests.getBlackList(page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BlackListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        BlackListActivity.this.addDisposable2(d);
                    }

                    @Override
                    public void onNext(BlackListResponse response) {
                        // A null response does nothing. Code 0 with data passes the records to
                        // onDataLoaded and returns early. A non-zero code or missing data falls
                        // through to showError(null).
                        if (response != null) {
                            if (response.getCode() == 0) {
                                BlackListResponse.DataBean dataBean = response.getData();
                                if (dataBean != null) {
                                    BlackListActivity.this.onDataLoaded(dataBean.getRecords());
                                    return;
                                }
                            }
                            BlackListActivity.this.showError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed here, on completion.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.titleView.setText("黑名单");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The record at the tapped position supplies the id the detail screen opens with.
                BlackListResponse.DataBean.RecordsBean bean = getItem(position);
                BlackWorkerDetailActivity.start(BlackListActivity.this.activity, bean.getId(), REQUEST_CODE);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_black_list_layout;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, BlackListResponse.DataBean.RecordsBean recordsBean) {
        super.convertItem(helper, recordsBean);

        helper.setText(R.id.name,recordsBean.getUserNameXm())
                .setText(R.id.sex,recordsBean.getSex())
                .setText(R.id.age,recordsBean.getAge() + "岁");

        String headImgUrl = recordsBean.getSocialImage();

        // An empty or null avatar URL shows the local head_pic placeholder; otherwise ImageLoader
        // loads a thumbnail into the row's image.
        if (TextUtils.isEmpty(headImgUrl)) {
            helper.setImageResource(R.id.head_img, R.mipmap.head_pic);
        } else {
            ImageLoader.loadThumbnail(activity, headImgUrl, (ImageView)helper.getView(R.id.head_img));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled detail screen, leave the list as it
        // is.
        if(resultCode!= Activity.RESULT_OK) {
            return ;
        }

        // An OK result from the detail screen reloads the list by calling initData again.
        if(requestCode == REQUEST_CODE){
            initData();
        }
    }
}
