/*
 * Shows visit records as a feed that moves by a createDate cursor while the request always names
 * page 1. The first lazyLoad uses loadType 0 with the search keyword. Pull-to-refresh sets
 * loadType 1 with the first row's date and puts the returned records at the top, while load-more
 * sets loadType 2 with the last row's date and passes the result to setData. Both cursor loads
 * clear the keyword. Each row also shows its photos in a nine-photo grid, and tapping a photo
 * opens a preview of the whole grid.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.VisitSalesmanRecordResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.PreviewImageActivity;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 走访记录
 */
public class VisitRecordFragment extends BaseRecyclerViewFragment<VisitSalesmanRecordResponse.DataBean.RecordsBean>
        implements BGANinePhotoLayout.Delegate {
    private String projectId;
    private String userId;
    private String keyword;
    /**
     * 0 for the first load, 1 for the pull-to-refresh query from the first row's date, 2 for the
     * load-more query from the last row's date; onNext branches on it.
     */
    private int loadType = 0;
    /**
     * Cursor sent together with loadType; it is null on the first load.
     */
    private String createDate;

    public static VisitRecordFragment newInstance(String projectId, String userId, String searchKeyword) {
        VisitRecordFragment fragment = new VisitRecordFragment();
        fragment.projectId = projectId;
        fragment.userId = userId;
        fragment.keyword = searchKeyword;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getVisitSalesmanRecords();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Ten records per request; onNext also compares against this value to decide when to
        // switch pull-to-refresh off.
        setPageSize(10);
        // Pull-to-refresh and load-more are both sent to the cursor loaders below.
        swipeRefreshLayout.setOnRefreshListener(this::loadNextPage);
        adapter.setOnLoadMoreListener(this::loadMoreRecords, recyclerView);
    }

    /**
     * Pull-to-refresh handler. It uses the first shown record's createDate as the cursor; when the
     * list holds no record there is no cursor and the refresh just ends.
     */
    private void loadNextPage() {
        if (adapter.getData().isEmpty()) {
            finishRefresh();
            return;
        }
        loadType = 1;
        keyword = "";
        // The first row's createDate becomes the cursor, and the keyword is cleared so the cursor
        // query is not filtered by it.
        createDate = getItem(0).getCreateDate();
        lazyLoad();
    }

    private void loadMoreRecords(){
        // The last row's createDate is the cursor for this load; the request built below still
        // passes page 1.
        page++;
        loadType = 2;
        keyword = "";
        createDate = getItem(adapter.getData().size() - 1).getCreateDate();
        lazyLoad();
    }

    private void getVisitSalesmanRecords() {
        // Page is fixed at 1; the results are steered by keyword, createDate, loadType and userId.
        ApiRequests.getVisitSalesmanRecords(1, pageSize, projectId, keyword, createDate, loadType, userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<VisitSalesmanRecordResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(VisitSalesmanRecordResponse response) {
                        // A null response, a nonzero code or a missing data body is dropped
                        // without showing an error, and the list is left unchanged.
                        if (response == null || response.getCode() != 0 || response.getData() == null) return;
                        List<VisitSalesmanRecordResponse.DataBean.RecordsBean> records = response.getData()
                                .getRecords();
                        if (loadType == 1) {
                            if (ListUtil.isNotEmpty(records)) {
                                // Pull-to-refresh records go in at the top and the list shifts by
                                // 100 pixels; a batch smaller than pageSize, such as 4 of 10, or
                                // an empty batch switches pull-to-refresh off.
                                adapter.addData(0, records);
                                recyclerView.scrollBy(0, -100);
                                if (records.size() < pageSize) {
                                    swipeRefreshLayout.setEnabled(false);
                                }
                            } else {
                                swipeRefreshLayout.setEnabled(false);
                            }
                            finishRefresh();
                        } else {
                            // Loads of type 0 and 2 both go through setData.
                            setData(records);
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
    protected int getItemLayoutId() {
        return R.layout.item_visit_record_layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitSalesmanRecordResponse.DataBean.RecordsBean item) {
        super.convert(helper, item);
        // Month and day are cut from createDate with the formats MM and dd, and each gets a suffix
        // label.
        helper.setText(R.id.content, item.getContent())
                .setText(R.id.month, DateUtil.convertDateTimeFormat(item.getCreateDate(), "MM") + "月")
                .setText(R.id.day, DateUtil.convertDateTimeFormat(item.getCreateDate(), "dd") + "日")
                .setText(R.id.address, item.getAddress())
                .setGone(R.id.month, true)
                .setGone(R.id.day, true);
        BGANinePhotoLayout nineLayout = helper.getView(R.id.nine_photo);
        // Media entries with an empty url are skipped and the rest are prefixed with the file
        // host; the grid's data is set on every bind, so a reused row shows only this record's
        // photos.
        ArrayList<String> urls = new ArrayList<>();
        if (item.getMedias() != null) {
            for (VisitSalesmanRecordResponse.DataBean.RecordsBean.MediasBean bean : item.getMedias()) {
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    urls.add("https://files.example/" + bean.getUrl());
                }
            }
        }
        nineLayout.setData(urls);
        nineLayout.setDelegate(this);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The preview receives the grid's full url list and the tapped index, so it opens at the
        // tapped photo.
        if (ninePhotoLayout == null) {
            return;
        }
        PreviewImageActivity.start(getContext(), ninePhotoLayout.getData(), position);
    }
}
