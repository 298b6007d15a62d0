/*
 * Base activity for a paged list screen. initViews wires the recycler view, swipe-to-refresh, the
 * adapter and load-more. initData is the load hook: first load, reload and load-more all end in it
 * once page holds the page to fetch. Subclasses report results through onDataLoaded or showError.
 * page is the page being requested and savedPage the last page that returned data, and failures or
 * empty pages roll page back to savedPage.
 */
package com.solravio.jtg.bgt.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.helper.ErrorMessages;

import java.security.InvalidParameterException;
import java.util.List;

/**
 * Description: 基础列表页Acitivity
 */
public abstract class BaseRecyclerViewActivity<T> extends BaseActivity {
    public RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Lowest page number, set to 1 in initViews; resetPage copies it into page and savedPage.
     */
    private int firstPage;
    protected int page;
    protected int savedPage;
    protected int pageSize;

    protected TextView titleView;
    protected ImageView backView;

    /**
     * True only until the first initData, so only the first spinner is delayed 300 ms.
     */
    private boolean firstRefresh = true;
    /*
     * 是否已加载完成，完成后不再显示刷新中
     */
    private boolean loadFinished = false;

    @Override
    protected final int getLayoutId() {
        // The layout must provide the recyclerView, swipeLayout, title and back views that
        // initViews looks up.
        return R.layout.activity_baes_recycler_view_layout;
    }

    /**
     * 获取列表项的布局资源ID
     *
     * @return 资源ID
     */
    protected int getItemLayoutId() {
        // The inner Adapter inflates this id, so a subclass that does not supply createAdapter
        // must override it.
        return 0;
    }

    /**
     * 获取标题文字
     *
     * @return 标题文字
     */
    protected String getTitleText() {
        return null;
    }

    /**
     * 装载列表项数据
     *
     * @param helper 子项辅助类ViewHolder
     * @param item   数据
     */
    protected void convertItem(BaseViewHolder helper, T item) {
    }

    /**
     * 获取是否启用上拉加载更多功能
     *
     * @return 是否启用上拉加载更多功能
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * 获取是否启用下拉更新功能
     *
     * @return 是否启用下拉更新功能
     */
    protected boolean isRefreshEnabled() {
        return true;
    }

    private void resetPage() {
        savedPage = page = getFirstPage();
    }

    /**
     * Advances page before loading; if that load fails or returns nothing, page falls back to
     * savedPage so the next scroll asks for the same page again.
     */
    private void loadNextPage() {
        page++;
        initData();
    }

    private void refreshData() {
        reload();
    }

    /**
     * Returning null makes initViews use the inner Adapter, which routes rows to convertItem.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> createAdapter() {
        return null;
    }

    private void onBackClick(View view) {
        finish();
    }

    public class Adapter extends BaseQuickAdapter<T, BaseViewHolder> {
        public Adapter() {
            super(getItemLayoutId());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, T item) {
            // Null items are skipped, so convertItem never receives null.
            if (item != null) {
                convertItem(holder, item);
            }
        }
    }

    /**
     * Runs after the delay posted by startRefresh; if the load already finished, loadFinished is
     * true and the spinner is never shown, so fast loads do not flash it.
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

    protected T getItem(int position) {
        return adapter.getData().get(position);
    }

    /**
     * startRefresh shows the spinner for first-page loads, then firstRefresh is cleared so later
     * loads show it without delay.
     */
    @Override
    protected void initData() {
        startRefresh();
        firstRefresh = false;
    }

    /**
     * 获取每页数据量
     *
     * @return 每页数据量
     */
    protected int getPageSize() {
        return pageSize;
    }

    @Override
    protected void initViews() {
        super.initViews();

        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeLayout);

        // Both are set before resetPage below, so page and savedPage start at 1 with 25 items per
        // page.
        setFirstPage(1);
        setPageSize(25);

        titleView = findViewById(R.id.title);
        titleView.setText(getTitleText());
        backView = findViewById(R.id.back);

        resetPage();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.theme_color));

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(createItemDecoration());
        // A non-null createAdapter result replaces the inner Adapter.
        this.adapter = createAdapter() == null ? new Adapter() : createAdapter();
        adapter.bindToRecyclerView(recyclerView);

        if (isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        } else {
            adapter.setOnLoadMoreListener(null, recyclerView);
        }

        if (isRefreshEnabled()) {
            swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
    }

    /**
     * Returns to the first page: resets paging, scrolls to the top, shows the spinner and calls
     * initData.
     */
    protected final void reload() {
        resetPage();
        recyclerView.scrollToPosition(0);
        startRefresh();
        initData();
    }

    /**
     * A first-page failure replaces the content with an error hint; a later page marks load-more
     * as failed and defers to the base error handling. Either way page rolls back: with savedPage
     * 2 and page 3 failing, page becomes 2 and the next load-more asks for 3 again.
     */
    @Override
    public final void showError(Throwable throwable) {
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

    /**
     * Example with pageSize 25: a first page of 10 items replaces the data, stops the spinner and,
     * because 10 < 25, ends load-more. A later page of 0 items rolls page back and also ends
     * load-more, while null on a later page only ends load-more. An empty first page with no
     * header shows the empty hint and returns before hideHint.
     */
    public final void onDataLoaded(List<T> data) {
        int count = (data == null ? 0 : data.size());
        if (page == getFirstPage()) {
            adapter.setNewData(data);
            finishRefresh();
            if (isEmptyViewEnabled() && count == 0 && adapter.getHeaderLayoutCount() == 0 && page == getFirstPage()) {
                showEmptyHint(getEmptyHint());
                return;
            }
        } else {
            if (count > 0) {
                savedPage = page;
            } else {
                page = savedPage;
            }
            if (data != null) {
                adapter.addData(data);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
        if (data != null && count < getPageSize()) {
            adapter.loadMoreEnd();
        }
        hideHint();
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
        }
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
        // Set before the spinner check so a showRefreshing still pending from startRefresh becomes
        // a no-op.
        loadFinished = true;
        if (swipeRefreshLayout != null && isRefreshEnabled() && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void startRefresh() {
        loadFinished = false;
        // The spinner is only shown for first-page loads; load-more relies on the adapter's own
        // footer.
        if (swipeRefreshLayout != null && isRefreshEnabled() && !swipeRefreshLayout.isRefreshing() && page == getFirstPage()) {
            swipeRefreshLayout.postDelayed(this::showRefreshing, firstRefresh ? 300 : 0);
        }
    }

    protected int getCurrentPage() {
        return page;
    }

    protected String getEmptyHint() {
        return getString(R.string.hint_layout_no_data);
    }

    /**
     * 是否启用空视图
     *
     * @return 是否启用空视图
     */
    private boolean isEmptyViewEnabled() {
        return true;
    }

    private int getFirstPage() {
        return firstPage;
    }
}
