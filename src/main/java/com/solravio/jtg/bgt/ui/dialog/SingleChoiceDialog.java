/*
 * Shows a titled, paged single-choice list of HasText items in a scale-animated dialog, with an
 * optional "create" view above it. The builder does not fetch data itself: it asks a
 * PageRequestListener for a page number and size, and the caller answers with onDataLoaded or
 * onLoadError. Load-more on the adapter advances the page before each request, and currentPage and
 * pageBeforeRequest together let a failed request be undone. A HintViewHelper draws empty and
 * error states over the content view. Item taps go to a SingleChoiceItemListener along with the
 * builder.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calririo.BaseUiDialog.Builder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.helper.ErrorMessages;
import com.solravio.jtg.bgt.helper.HintViewHelper;
import com.solravio.jtg.bgt.ui.adapter.SingleChoiceAdapter;
import com.solravio.jtg.bgt.ui.structure.HasText;

import style.DialogStyle;

import java.security.InvalidParameterException;
import java.util.List;

public class SingleChoiceDialog {

    public interface PageRequestListener {

        void onPageRequest(int currentPage, int pageSize);
    }

    public interface SingleChoiceItemListener {

        /**
         * Receives the builder so it can dismiss the dialog or read its views; the adapter and
         * position identify the tapped item.
         */
        void onItemClick(SingleChoiceBuilder builder, BaseQuickAdapter adapter, View view, int position);
    }


    public final static class SingleChoiceBuilder extends Builder<SingleChoiceBuilder> {

        /**************控件引用****************/
        private final RecyclerView recyclerView;
        private TextView createView;
        private TextView titleView;
        private SingleChoiceAdapter adapter;
        private String emptyText;

        private int firstPage;
        private int currentPage;
        /**
         * Page to fall back to if the current request fails; it is saved just before each
         * increment.
         */
        private int pageBeforeRequest;
        private int pageSize;
        private PageRequestListener pageListener;
        private SingleChoiceItemListener itemListener;

        private HintViewHelper stateLayout = new HintViewHelper();


        public SingleChoiceBuilder(Context context) {
            super(context);
            setFirstPage(1);
            // currentPage is taken from firstPage only here and in resetPage, so a later
            // setFirstPage takes effect on the next refresh.
            currentPage = getFirstPage();
            pageBeforeRequest = currentPage;
            setPageSize(25);
            setEmptyText(getString(R.string.hint_layout_no_data));
            setLayoutId(R.layout.dialog_single_choice_layout);
            setStyle(DialogStyle.ANIM_SCALE);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            recyclerView = findViewById(R.id.recyclerView);
            titleView = findViewById(R.id.title);
            createView = findViewById(R.id.create);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context));
            adapter = new SingleChoiceAdapter();
            adapter.bindToRecyclerView(recyclerView);
            bindListeners();
        }

        private int getPageSize() {
            return pageSize;
        }

        public TextView getCreateView() {
            return createView;
        }

        private void resetPage() {
            currentPage = getFirstPage();
            pageBeforeRequest = currentPage;
        }

        public int getFirstPage() {
            return firstPage;
        }

        private void bindListeners() {
            // The adapter calls loadNextPage when the list reaches its end, so each load-more
            // advances the page before the request is sent.
            adapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
            adapter.setOnItemClickListener(this::onItemClick);
        }

        private void loadNextPage() {
            // Saving the old page first lets rollbackPage undo this increment: if the request for
            // page 3 fails, currentPage goes back to 2.
            pageBeforeRequest = currentPage;
            currentPage++;
            notifyPageRequest();
        }

        private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (itemListener != null) {
                itemListener.onItemClick(this, adapter, view, position);
            }
        }

        private void hideState() {
            stateLayout.hideHint();
        }

        private void showError(Throwable t) {
            String errorMessage = ErrorMessages.getErrorMessage(t);
            stateLayout.showHintText(getContentView(), R.mipmap.icon_hint_request, errorMessage);
        }

        public TextView getTitleView() {
            return titleView;
        }

        /**
         * Public so callers can send the first request; nothing is fetched until this or refresh
         * runs.
         */
        public void notifyPageRequest() {
            if (pageListener != null) {
                pageListener.onPageRequest(currentPage, pageSize);
            }
        }

        public void rollbackPage() {
            // On the first page no load-more is in progress, so the adapter's load-more footer is
            // failed only for later pages.
            if (currentPage > getFirstPage()) {
                adapter.loadMoreFail();
            }
            // The page returns to its value before the last request in both branches.
            currentPage = pageBeforeRequest;
        }

        /**
         * The first page replaces the list and later pages append. A null later page adds nothing
         * and ends load-more. The empty hint appears only for an empty first
         * page with no header views. A page shorter than pageSize stops load-more: with the
         * default 25, a page of 10 ends it.
         */
        public void onDataLoaded(List<HasText> data) {
            // A null page counts as zero items for the empty and page-size checks below.
            int resultSize = data == null ? 0 : data.size();
            if (currentPage == getFirstPage()) {
                adapter.setNewData(data);
            } else {
                if (data != null) {
                    adapter.addData(data);
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
            // With firstPage 1, a first page of zero items and no header shows the empty hint; the
            // same zero items on page 2 only end load-more.
            if (resultSize == 0 && adapter.getHeaderLayoutCount() == 0 && currentPage == getFirstPage()) {
                showEmpty(emptyText);
            } else {
                if (data != null && resultSize < getPageSize()) {
                    adapter.loadMoreEnd(true);
                }
                hideState();
            }
        }

        public SingleChoiceBuilder setEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public SingleChoiceBuilder setFirstPage(int page) {
            // Zero is accepted; only negative values are rejected.
            if (page < 0) {
                throw new InvalidParameterException("please check first page value");
            }
            firstPage = page;
            return this;
        }

        public SingleChoiceBuilder setItemClickListener(SingleChoiceItemListener itemListener) {
            this.itemListener = itemListener;
            return this;
        }

        public SingleChoiceBuilder setPageSize(int pageSize) {
            // Zero passes; with pageSize 0 no page is shorter than it, so the size check never
            // ends load-more.
            if (pageSize < 0) {
                throw new InvalidParameterException("please check page size value");
            }
            this.pageSize = pageSize;
            return this;
        }

        public SingleChoiceBuilder setPageListener(PageRequestListener pageListener) {
            this.pageListener = pageListener;
            return this;
        }

        public SingleChoiceBuilder setTitle(String title) {
            titleView.setText(title);
            return this;
        }

        public SingleChoiceBuilder showEmpty(String hint) {
            // Uses the empty icon over the builder's content view; onDataLoaded calls this with
            // emptyText.
            stateLayout.showHintText(getContentView(), R.mipmap.icon_hint_empty, hint);
            return this;
        }

        protected final void showEmptyWithHint(String text, String clickActionText) {
            stateLayout.showHintTextWithSub(getContentView(), R.mipmap.icon_hint_empty, text, clickActionText);
        }

        public void onLoadError(Throwable t) {
            // With firstPage 1, a failed page 3 fails the adapter's load-more, goes back to page 2
            // and shows a toast. A failed first page stays at 1, resets and shows the error over
            // the content view.
            rollbackPage();
            if (currentPage == getFirstPage()) {
                resetPage();
                showError(t);
            } else {
                ToastUtils.show(ErrorMessages.getErrorMessage(t));
            }
        }

        /** Same as setPageListener. */
        public SingleChoiceBuilder setOnLoadListener(PageRequestListener pageListener) {
            return setPageListener(pageListener);
        }

        /** Same as setItemClickListener. */
        public SingleChoiceBuilder setOnItemClickListener(SingleChoiceItemListener itemListener) {
            return setItemClickListener(itemListener);
        }

        /** The "create" row above the list. */
        public TextView getHeaderView() {
            return getCreateView();
        }

        /** Same as getFirstPage. */
        public int getStartPage() {
            return getFirstPage();
        }

        /** Back to the first page, which is requested again. */
        public void refresh() {
            // Resets before requesting, so the listener is asked for firstPage and the next
            // onDataLoaded replaces the list.
            resetPage();
            notifyPageRequest();
        }

        /** Same as onDataLoaded. */
        @SuppressWarnings("unchecked")
        public void setData(List<? extends HasText> data) {
            // The cast only changes the static type; the same list object reaches onDataLoaded.
            onDataLoaded((List<HasText>) data);
        }

        /** Same as onLoadError. */
        public void loadFailed(Throwable t) {
            onLoadError(t);
        }
    }
}
