/*
 * Fragment counterpart of the paged list base, with lazyLoad as the load hook and setData as the
 * result entry point. page, savedPage and the spinner follow the same rules: failures and empty
 * later pages roll page back to the last page that returned data. listObserver can be subscribed
 * to a BaseListResponse stream to feed setData or showError directly. responseObserver handles
 * one-off action results, reloading the list from the first page on success. refresh() only acts
 * while isImmersionEnabled() is true and the root view exists.
 */
package com.solravio.jtg.bgt.base;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.helper.ErrorMessages;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.security.InvalidParameterException;
import java.util.List;

/**
 * Description: 基础列表页Fragment
 */
public abstract class BaseRecyclerViewFragment<T> extends BaseFragment {

    private static final String TAG = "BaseRecyclerViewFragmen";
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    /*
     * 起始页码
     * */
    private int firstPage = 1;
    /*
     * 当前页码
     * 加载失败或加载更多没有数据时恢复为 savedPage
     * */
    protected int page = 1;
    /*
     * 上一次成功加载到数据的页码
     * */
    protected int savedPage;
    /**
     * Default page size; setPageSize can change it, and setData compares each page's count against
     * it to detect the last page.
     */
    protected int pageSize = 25;

    /**
     * Cleared by the first lazyLoad, so only the first spinner waits 300 ms.
     */
    private boolean firstRefresh = true;
    /*
     * 是否已加载完成，完成后不再显示刷新中
     */
    private boolean loadFinished = false;


    @Override
    protected final int getLayoutId() {
        // The layout must contain the recyclerView and swipeLayout views found in initViews.
        return R.layout.base_fragment_recycler_view_layout;
    }

    /**
     * Used by the inner Adapter as its item layout, so subclasses relying on that adapter must
     * override it.
     */
    protected int getItemLayoutId() {
        return 0;
    }


    /**
     * Binds one row. Subclasses override this, convertItem or convert (the same hook under three
     * names); each default hands on to the next, so whichever one a subclass overrides runs.
     */
    protected void convertItem2(BaseViewHolder helper, T item) {
        convertItem(helper, item);
    }

    protected void convertItem(BaseViewHolder helper, T item) {
        convert(helper, item);
    }

    protected void convert(BaseViewHolder helper, T item) {
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * 是否启用空视图
     *
     * @return 是否启用空视图
     */
    protected boolean isEmptyViewEnabled() {
        return true;
    }

    private boolean hasNoHeader() {
        return adapter.getHeaderLayoutCount() == 0;
    }

    /**
     * Empty by default; passed as the secondary text of the empty hint shown for an empty first
     * page.
     */
    protected String getEmptyActionText() {
        return "";
    }

    private void resetPage() {
        savedPage = page = getFirstPage();
    }

    /**
     * Advances page and loads it; a failed or empty result puts page back to savedPage.
     */
    private void loadNextPage() {
        page++;
        lazyLoad();
    }

    public void refresh() {
        // A page whose view the pager destroyed loads again when its view is made.
        if (isImmersionEnabled() && getRootView() != null) {
            resetPage();
            recyclerView.scrollToPosition(0);
            startRefresh();
            lazyLoad();
        }
    }

    public class Adapter extends BaseQuickAdapter<T, BaseViewHolder> {
        public Adapter() {
            super(getItemLayoutId());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, T item) {
            // Null items are skipped, so the convert hooks never receive null.
            if (item != null) {
                convertItem2(holder, item);
            }
        }

    }

    /**
     * Posted with a delay by startRefresh; skipped if finishRefresh has already run, so quick
     * loads never show the spinner.
     */
    private void showRefreshing() {
        if (!loadFinished) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    private void showFirstPageError(Throwable throwable) {
        dismissLoading();
        String hint = ErrorMessages.getErrorMessage(throwable);
        hintHelper.showHintText(getRootView(), R.mipmap.icon_hint_request, hint);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(activity);
    }

    /**
     * Indexes straight into the adapter's data; a position outside it throws
     * IndexOutOfBoundsException.
     */
    public T getItem(int position) {
        return adapter.getData().get(position);
    }


    @Override
    protected void lazyLoad() {
        startRefresh();
        firstRefresh = false;
    }

    /**
     * 装载数据到列表
     *
     * @param data 列表数据
     */
    protected final void setData(List<T> data) {
        int count = (data == null ? 0 : data.size());
        if (page == getFirstPage()) {
            adapter.setNewData(data);
            finishRefresh();
            if (isEmptyViewEnabled() && count == 0 && adapter.getHeaderLayoutCount() == 0) {
                showEmptyWithAction(getEmptyHint(), getEmptyActionText());
                return;
            }
        } else {
            if (count > 0) {
                savedPage = page;
            } else {
                page = savedPage;
            }
            if (data != null) {
                adapter.loadMoreComplete();
                adapter.addData(data);
            } else {
                adapter.loadMoreEnd();
            }
        }
        if (data != null && count < getPageSize()) {
            adapter.loadMoreEnd();
        }
        showContent();
    }

    /**
     * 设置起始页
     *
     * @param firstPage 起始页
     */
    protected final void setFirstPage(int firstPage) {
        if (firstPage < 0) {
            throw new InvalidParameterException("please check first page value");
        } else {
            this.firstPage = firstPage;
            resetPage();
        }
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    /**
     * 获取每页数据量
     *
     * @return 每页数据量
     */
    protected int getPageSize() {
        return pageSize;
    }

    /**
     * 设置页面大小
     *
     * @param pageSize 页面大小
     */
    protected void setPageSize(int pageSize) {
        if (pageSize < 0) {
            throw new InvalidParameterException("please check page size value");
        } else {
            this.pageSize = pageSize;
        }
    }

    protected void finishRefresh() {
        // Marks loading done first, so a showRefreshing still waiting on its delay will not show
        // the spinner.
        Log.d(TAG, "setRefreshFinished() called 外");
        loadFinished = true;
        if (swipeRefreshLayout != null && isRefreshEnabled() && swipeRefreshLayout.isRefreshing()) {
            Log.d(TAG, "setRefreshFinished() called 内");
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void startRefresh() {
        Log.d(TAG, "setRefreshStart() called 外");
        loadFinished = false;
        // Only first-page loads show the spinner, and only when it is not already spinning, for
        // example during a pull.
        if (swipeRefreshLayout != null && isRefreshEnabled() && !swipeRefreshLayout.isRefreshing() && page == getFirstPage()) {
            Log.d(TAG, "setRefreshStart() called 内");
            swipeRefreshLayout.postDelayed(this::showRefreshing, firstRefresh ? 300 : 0);
        }
    }

    protected int getPage() {
        return page;
    }

    protected String getEmptyHint() {
        return getString(R.string.hint_layout_no_data);
    }

    /**
     * 显示加载失败提示
     */
    protected final void onFailure(Throwable throwable) {
        super.showError(throwable);
    }

    protected final void showContent() {
        hintHelper.hideHint();
    }

    /**
     * 显示空视图
     *
     * @param hintText 提示文本
     */
    protected final void showEmpty(String hintText) {
        hintHelper.showHintText(getRootView(), R.mipmap.icon_hint_empty, hintText);
    }

    /**
     * 显示空视图
     */
    protected final void showEmptyWithAction(String hintText, String actionText) {
        hintHelper.showHintTextWithSub(getRootView(), R.mipmap.icon_hint_empty, hintText, actionText);
    }

    @Override
    protected void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeLayout);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.theme_color));

        recyclerView.setLayoutManager(createLayoutManager());

        // Returning null from createItemDecoration leaves the list without a decoration.
        if (createItemDecoration() != null) {
            recyclerView.addItemDecoration(createItemDecoration());
        }
        this.adapter = createAdapter() == null ? new Adapter() : createAdapter();
        // Lets headers stay visible alongside the adapter's empty view.
        adapter.setHeaderAndEmpty(true);
        adapter.bindToRecyclerView(recyclerView);

        if (isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        } else {
            adapter.setOnLoadMoreListener(null, recyclerView);
        }

        if (isRefreshEnabled()) {
            // Pull-to-refresh goes through refresh(), so it is subject to the same immersion and
            // root-view check.
            swipeRefreshLayout.setOnRefreshListener(this::refresh);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public final void showError(Throwable throwable) {
        // First-page failures get a full error hint, while later pages mark load-more as failed.
        // page then rolls back to savedPage so a retry asks for the same page.
        if (page == getFirstPage()) {
            showFirstPageError(throwable);
        } else {
            adapter.loadMoreFail();
            super.showError(throwable);
        }
        page = savedPage;
        dismissLoading();
        finishRefresh();
    }

    protected BaseQuickAdapter<T, BaseViewHolder> createAdapter() {
        return null;
    }

    protected int getFirstPage() {
        return firstPage;
    }

    /**
     * Resets to the first page and feeds null through setData, which empties the adapter and, with
     * no header, shows the empty hint.
     */
    public void clearData() {
        resetPage();
        setData(null);
    }

    /**
     * One shared observer instance; each subscription registers its Disposable through
     * addDisposable2.
     */
    protected Observer<BaseListResponse<T>> listObserver = new Observer<BaseListResponse<T>>() {

        @Override
        public void onSubscribe(Disposable disposable) {
            addDisposable2(disposable);
        }

        @Override
        public void onNext(BaseListResponse<T> listResponse) {
            // Only code 0 with a non-null data block counts as success; code 0 with null data, or
            // any other code, becomes an Exception carrying the response message and goes to
            // showError.
            if (listResponse.getCode() == 0) {
                BaseListResponse.ListBean<T> list = listResponse.getData();
                if (list != null) {
                    setData(list.getRecords());
                    return;
                }
            }
            onError(new Exception(listResponse.getMsg()));
        }

        @Override
        public void onError(Throwable e) {
            showError(e);
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * For action calls rather than list pages: errors go to onFailure, so paging is not rolled
     * back, and completion dismisses the loading dialog.
     */
    protected Observer<BaseResponse> responseObserver = new Observer<BaseResponse>() {

        @Override
        public void onSubscribe(Disposable disposable) {
            addDisposable2(disposable);
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            onResponse(baseResponse);
        }

        @Override
        public void onError(Throwable throwable) {
            onFailure(throwable);
        }

        @Override
        public void onComplete() {
            dismissLoading();
        }
    };

    /**
     * A successful action reloads the list from the first page; the response message is toasted
     * whether or not it succeeded.
     */
    protected void onResponse(BaseResponse response) {
        if (response.isSuccess()) {
            refresh();
        }
        showToast(response.getMsg());
    }
}
