/*
 * Lists employees, one page at a time, filtered by a keyword, with two tap behaviours controlled
 * by toggleSelectMode. In select mode a tap toggles the row's checked flag and adds or removes its
 * workerJid in checkedWorkerJids, which callers read through getCheckedWorkerJids. Outside select
 * mode a tap opens the worker detail screen for a result, and RESULT_OK from it triggers refresh.
 * Pages are fetched on an io thread, and every list update is posted back with post.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.EmployeeListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.ui.activity.WorkerDetailActivity;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorkerSelectFragment extends BaseRecyclerViewFragment<EmployeeListResponse.DataBean.RecordsBean> {

    /**
     * Request code for the detail screen. onActivityResult refreshes only when this code comes
     * back with RESULT_OK.
     */
    private static final int REQUEST_CODE_DETAIL = 0;
    /**
     * Holds workerJid values, not jid values. The list is null until initViews creates it, and
     * both lazyLoad's merge and row taps read it.
     */
    public List<String> checkedWorkerJids;
    /**
     * Starts false; only toggleSelectMode changes it.
     */
    private boolean selectMode;
    /**
     * Null until setKeyword is called, so the first request sends a null keyword.
     */
    private String keyword;

    /**
     * 初始化Fragment
     */
    public static WorkerSelectFragment newInstance() {
        return new WorkerSelectFragment();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // subscribeOn with no observeOn means onNext and onError run off the main thread, which is
        // why each UI step below is wrapped in post.
        ApiRequests.listEmployees(page, pageSize, keyword)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<EmployeeListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(EmployeeListResponse response) {
                        // A null response or a nonzero code shows an error without updating the
                        // list.
                        if (response == null || response.getCode() != 0) {
                            post(() -> showError(null));
                            return;
                        }
                        EmployeeListResponse.DataBean dataBean = response.getData();
                        if (dataBean == null || dataBean.getRecords() == null) {
                            post(() -> showError(null));
                            return;
                        }
                        List<EmployeeListResponse.DataBean.RecordsBean> beans = dataBean.getRecords();
                        // Checks are rebuilt from checkedWorkerJids, so rows selected in earlier
                        // loads stay checked after paging or refresh. This runs on the main
                        // thread, where taps change checkedWorkerJids.
                        post(() -> {
                        if (selectMode) {
                            for (EmployeeListResponse.DataBean.RecordsBean bean : beans) {
                                bean.setChecked(false);
                                for (String s : checkedWorkerJids) {
                                    if (s.equals(bean.getWorkerJid())) {
                                        bean.setChecked(true);
                                    }
                                }
                            }
                        }
                        setData(beans);
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        post(() -> showError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Created before the click listener is set, so taps always find a non-null list.
        checkedWorkerJids = new ArrayList<>();
        adapter.setOnItemClickListener(this::onWorkerClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DETAIL) {
            refresh();
        }
    }

    private void onWorkerClick(BaseQuickAdapter adapter, View view, int position) {
        EmployeeListResponse.DataBean.RecordsBean bean = this.adapter.getItem(position);
        // Rows with an empty jid ignore taps in both modes, even though selection stores the row's
        // workerJid.
        if (bean != null && !TextUtils.isEmpty(bean.getJid())) {
            if (selectMode) {
                // The flag is flipped and the row redrawn first, then the list is synced to the
                // new state, so a check adds the workerJid and an uncheck removes one occurrence
                // of it.
                bean.setChecked(!bean.isChecked());
                this.adapter.notifyItemChanged(position);
                if (bean.isChecked()) {
                    checkedWorkerJids.add(bean.getWorkerJid());
                } else {
                    checkedWorkerJids.remove(bean.getWorkerJid());
                }
            } else {
                // The empty string and true are passed through to the detail screen as they stand;
                // the screen is opened with REQUEST_CODE_DETAIL so its result reaches
                // onActivityResult.
                WorkerDetailActivity.startForResult(this, bean.getJid(), "", bean.getProjectJid(), true, REQUEST_CODE_DETAIL);
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, EmployeeListResponse.DataBean.RecordsBean item) {
        super.convert(baseViewHolder, item);
        String avatar = item.getHeadImgUrl();
        if (TextUtils.isEmpty(avatar)) {
            baseViewHolder.setImageResource(R.id.iv_avatar, R.mipmap.head_pic);
        } else {
            // An empty avatar URL shows the head_pic resource instead of loading a thumbnail.
            ImageLoader.loadThumbnail(baseViewHolder.itemView.getContext(), avatar, (ImageView) baseViewHolder.getView(R.id.iv_avatar));
        }
        baseViewHolder.setText(R.id.tv_name, item.getWorkerName());
        // An age of 0 shows the fallback text instead of a number, so the age string resource is
        // only used for ages other than 0.
        int age = DateUtil.calculateAgeWithFormat(item.getBirthday(), "yyyy-MM-dd");
        String gender =  GenderType.getValueByType(item.getSex());
        baseViewHolder.setText(R.id.tv_age, age == 0 ? "暂无" : getString(R.string.age, age))
                .setText(R.id.tv_status, item.isHasPro() ? "已分配" : "待分配")
                .setText(R.id.tv_gender, TextUtils.isEmpty(gender) ? "暂无" : gender)
                .setGone(R.id.head_top, item.isChecked());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_in_service_worker;
    }

    /**
     * Returns the live list, not a copy, so later taps change what the caller holds.
     */
    public List<String> getCheckedWorkerJids() {
        return checkedWorkerJids;
    }

    public void toggleSelectMode() {
        // Leaving select mode clears the checked flag on every loaded row and redraws the list,
        // but leaves checkedWorkerJids as it is. Entering select mode changes nothing on screen
        // until the next tap or load.
        selectMode = !selectMode;
        if (!selectMode) {
            List<EmployeeListResponse.DataBean.RecordsBean> beans = adapter.getData();
            for (EmployeeListResponse.DataBean.RecordsBean bean : beans) {
                bean.setChecked(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新关键字
     */
    public void setKeyword(String keyword) {
        // Unlike the project fragments, this does not call refresh, so the new keyword is used
        // only by the next load that something else starts.
        this.keyword = keyword;
    }
}
