/*
 * Lists a project's work teams so the user can pick one inside GroupSelectActivity. lazyLoad
 * requests one page, passing the current time as one of its filters. Tapping a team marks it
 * checked, redraws that row in the theme colour, and hands the record to the host activity.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.GroupSelectActivity;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;

/**
 * 项目工地 -- 班组列表界面
 */
public class GroupListFragment2 extends BaseRecyclerViewFragment<WorkTeamResponse.DataBean.RecordsBean> {

    private static final String TAG = "GroupListFragment";
    private String projectJid;

    /**
     * Set in onAttach by casting the host context, so this fragment must be hosted by
     * GroupSelectActivity or attaching throws ClassCastException.
     */
    private GroupSelectActivity selectActivity;

    /**
     * 新建一个实例（传入的参数用于界面展示，例如需要展示项目下的班组）
     */
    public static GroupListFragment2 newInstance(String projectJid) {
        GroupListFragment2 fragment = new GroupListFragment2();
        fragment.projectJid = projectJid;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The current time, in "yyyy-MM-dd HH:mm:ss", is logged and sent as one of the request's
        // filter arguments.
        String current = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        Log.d(TAG, current);
        ApiRequests.getWorkTeamPage(
                projectJid,
                page,
                getPageSize(),
                "",
                null,
                null,
                "",
                current,
                null).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTeamResponse response) {
                        // A null response, a non-zero code or a null data block all end in
                        // showError(null).
                        if (response != null && response.getCode() == 0) {
                            // This local page hides the inherited paging field only inside onNext;
                            // the request above already used the field.
                            WorkTeamResponse.DataBean page = response.getData();
                            if (page != null) {
                                setData(page.getRecords());
                                return;
                            }
                        }
                        showError(null);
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
        adapter.setOnItemClickListener((adapter, view, position) -> onGroupClicked(adapter, view, position));

    }

    /**
     * getItem returns null for a position outside the data, and the tap is then ignored.
     */
    private void onGroupClicked(BaseQuickAdapter adapter, View view, int position) {
        WorkTeamResponse.DataBean.RecordsBean recordsBean = this.adapter.getItem(position);
        if(recordsBean == null) {
            return;
        }
        recordsBean.setChecked(true);
        // Redraws only this row, so convert paints it with the checked background before the
        // record is passed back.
        this.adapter.notifyItemChanged(position);
        selectActivity.returnSelectedGroup(recordsBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTeamResponse.DataBean.RecordsBean item) {
        super.convert(helper, item);
        helper.setText(R.id.group_name,item.getTeamName());
        // Checked teams get the theme colour; all others get white.
        helper.setBackgroundColor(R.id.group_name,ContextCompat.getColor(activity, item.isChecked()?R.color.theme_color:R.color.white));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_group_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.selectActivity = (GroupSelectActivity) context;
    }

    @Override
    protected String getEmptyHint() {
        // Shown by the base list when the loaded page has no teams.
        return "暂无班组，请点击右上角的新建班组";
    }
}
