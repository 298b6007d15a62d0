/*
 * Lists workers that can be added to a team, paged and filtered by keyword, with multi-select.
 * Selections are kept as worker jids in checkedJids, which outlives page loads and keyword
 * changes, and every loaded row is marked again from that list. The host TeamAddWorkerActivity
 * gets the total count for its title after each load and reads the selection through
 * getCheckedJids.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.TeamAddWorkerResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.ui.activity.TeamAddWorkerActivity;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TeamAddWorkerFragment extends BaseRecyclerViewFragment<TeamAddWorkerResponse.DataBean.RecordsBean> {

    private static final String TAG = TeamAddWorkerFragment.class.getSimpleName();

    private String teamId;
    private String keyword;
    private TeamAddWorkerActivity activity;
    /**
     * Created in initViews. Both the click handler and the load result read it, so initViews must
     * run before the first response arrives.
     */
    private List<String> checkedJids;

    public static TeamAddWorkerFragment newInstance(String teamId) {
        TeamAddWorkerFragment fragment = new TeamAddWorkerFragment();
        fragment.teamId = teamId;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // Only subscribeOn is applied, so the observer callbacks run on an IO thread; every UI
        // step below is wrapped in post for that reason.
        ApiRequests.getTeamAddWorkerPage(teamId, page, pageSize, keyword)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<TeamAddWorkerResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(TeamAddWorkerResponse teamAddWorkerResponse) {
                        Log.d(TAG, "onNext() called with: teamAddWorkerResponse = [" + Thread.currentThread().getName() + "]");
                        // A null response or a non-zero code leaves the list unchanged, and no
                        // error is shown.
                        if (teamAddWorkerResponse == null || teamAddWorkerResponse.getCode() != 0) {
                            return;
                        }
                        TeamAddWorkerResponse.DataBean data = teamAddWorkerResponse.getData();
                        if (data != null && data.getRecords() != null) {
                            // post runs the block on the main thread, where checkedJids, the
                            // adapter and the activity title must be read and updated.
                            post(() -> {
                            // Each row's flag is reset and then set again if its jid is in
                            // checkedJids. A worker chosen before a keyword change therefore shows
                            // as checked when it appears again.
                            for (TeamAddWorkerResponse.DataBean.RecordsBean recordsBean : data.getRecords()) {
                                recordsBean.setChecked(false);
                                for (String jid : checkedJids) {
                                    if (jid.equals(recordsBean.getJid())) {
                                        recordsBean.setChecked(true);
                                    }
                                }
                            }
                                Log.d(TAG, "run = [" + Thread.currentThread().getName() + "]");
                                setData(data.getRecords());
                                // The title count uses the server's total, not the size of this
                                // page.
                                activity.updateTitleCount(data.getTotal());
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        post(() -> showError(e));
                    }

                    @Override
                    public void onComplete() {
                        post(() -> dismissLoading());
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        checkedJids = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamAddWorkerResponse.DataBean.RecordsBean recordsBean = TeamAddWorkerFragment.this.getItem(position);
                // Only the tapped row is redrawn. Its jid is added on check and removed on
                // uncheck.
                recordsBean.setChecked(!recordsBean.isChecked());
                TeamAddWorkerFragment.this.adapter.refreshNotifyItemChanged(position);
                if (recordsBean.isChecked()) {
                    checkedJids.add(recordsBean.getJid());
                } else {
                    checkedJids.remove(recordsBean.getJid());
                }
                Log.d(TAG, checkedJids.size() + "");
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to TeamAddWorkerActivity; any other host throws
        // ClassCastException on attach.
        activity = (TeamAddWorkerActivity) context;
    }

    /**
     * Empties the selection list only. Flags on rows already loaded stay as they are until the
     * next load resets them from the now-empty list.
     */
    public void clearChecked() {
        checkedJids.clear();
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_team_add_worker;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, TeamAddWorkerResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        helper.setText(R.id.tv_name, item.getWorkerName())
                .setText(R.id.tv_work_type, item.getWorkerTypeStr())
                .setText(R.id.tv_sex, "0".equals(item.getSex()) ?
                        "男" :
                        ("1".equals(item.getSex()) ? "女" : "其他"))
                .setGone(R.id.iv_check, item.isChecked());
        if (item.getBirthday() != null) {
            // Age is calculated from a birthday in yyyy-MM-dd form; a missing birthday shows a
            // placeholder.
            helper.setText(R.id.tv_age, DateUtil.calculateAgeWithFormat(
                    item.getBirthday(), "yyyy-MM-dd") + "岁"
            );
        } else {
            helper.setText(R.id.tv_age, "暂无");
        }
        // A missing avatar URL falls back to the bundled default head image.
        if(item.getHeadImgUrl() != null){
            ImageLoader.loadThumbnail(mContext,item.getHeadImgUrl(),(ImageView) helper.getView(R.id.head_img));
        }else {
            Glide.with(this).load(R.mipmap.head_pic)
                    .into((ImageView) helper.getView(R.id.head_img));
        }
    }

    public List<String> getCheckedJids() {
        // Returns the live list itself, so changes the caller makes also change the selection
        // here.
        return checkedJids;
    }

    public void setKeyword(String keyword) {
        // refresh reloads with the new keyword, and earlier selections stay in checkedJids.
        this.keyword = keyword;
        refresh();
    }

}
