/*
 * Lists the LED display lines of one project, fetched with getLedSetting for the projectId given
 * to newInstance. A tap opens LedDetailSettingActivity with the line's 1-based index and whether
 * it is the last line; an OK result for REQUEST_CODE triggers refresh(). reloadAndScrollToEnd sets
 * reloadPending before loading, so the next successful response scrolls to the last row; onNext
 * clears the flag after scrolling and onError clears it unconditionally. Each row shows its
 * position-based line number and a text built from the template name.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.LedSettingResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.LedDetailSettingActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LedLineListFragment extends BaseRecyclerViewFragment<LedSettingResponse.DataBean> {
    /**
     * Ties onActivityResult to the detail screen started in onLineClick.
     */
    private final static int REQUEST_CODE = 2;

    private String projectId;
    /**
     * Set only by reloadAndScrollToEnd; cleared after scrolling or on error, so a later plain load
     * does not scroll.
     */
    private boolean reloadPending = false;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_led_setting;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getLedSetting(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<LedSettingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LedSettingResponse response) {
                        // A null response leaves both the list and the pending flag as they were.
                        if (response != null) {
                            setData(response.getData());
                            if (reloadPending) {
                                // Runs after setData so the count covers the new rows: with 5
                                // lines the list scrolls to position 4.
                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                                reloadPending = false;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        reloadPending = false;
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(this::onLineClick);
    }

    private void onLineClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions start at 0 and line numbers at 1. With 3 lines, tapping position 2 gives index
        // 3, which equals the size, so isLast is true.
        int index = position + 1;
        boolean isLast = index == this.adapter.getData().size();
        LedDetailSettingActivity.start(this, projectId, getItem(position).getLedLineId(), index, isLast, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from this screen's own request reloads the list.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    protected void convertItem(BaseViewHolder holder, LedSettingResponse.DataBean item) {
        super.convertItem(holder, item);
        // The label uses the row's adapter position plus 1, so the numbers follow list order, not
        // any id in the data.
        if (item.isIsDynamic()) {
            holder.setText(R.id.tv_line_num, getString(R.string.line_num_with_dynamic, holder.getAdapterPosition() + 1));
        } else {
            holder.setText(R.id.tv_line_num, getString(R.string.line_num, holder.getAdapterPosition() + 1));
        }
        // Template uid 5 shows its name as it is; every other template is wrapped in the
        // led_line_content format.
        if (item.getTemplateUid() == 5) {
            holder.setText(R.id.tv_content, item.getTemplateName());
        } else {
            holder.setText(R.id.tv_content, getString(R.string.led_line_content, item.getTemplateName()));
        }
    }

    public static LedLineListFragment newInstance(String projectId) {
        LedLineListFragment fragment = new LedLineListFragment();
        // projectId is kept in a field, not in the arguments Bundle.
        fragment.projectId = projectId;
        return fragment;
    }

    public int getLineCount() {
        // Reads the adapter as it is at call time, so it reflects the last loaded data.
        return adapter.getItemCount();
    }

    public void reloadAndScrollToEnd() {
        // Goes straight to lazyLoad with the flag already set, so the response handler sees it.
        reloadPending = true;
        lazyLoad();
    }
}
