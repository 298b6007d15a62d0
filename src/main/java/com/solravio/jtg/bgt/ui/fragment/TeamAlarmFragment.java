/*
 * Shows attendance figures for the teams of a project, optionally narrowed to one team, loaded
 * page by page from the server. The factory stores the project and team ids, and lazyLoad sends
 * them with the base class's page and page size. Each row shows the team name, the leader's name
 * and phone, the attended and absent counts, and the attendance rate, coloured by the warning
 * flag. setProjectJid swaps the project and refreshes, and the team id stays as given.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.TeamAlarmResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TeamAlarmFragment extends BaseRecyclerViewFragment<TeamAlarmResponse> {

    private String projectJid;
    private String teamJid;

    public static TeamAlarmFragment newInstance(String projectJid, String teamJid) {
        TeamAlarmFragment fragment = new TeamAlarmFragment();
        fragment.projectJid = projectJid;
        fragment.teamJid = teamJid;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getTeamAlarmList(projectJid, teamJid, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<TeamAlarmResponse>>() {
                    @Override
                    public void onNext(BaseListResponse<TeamAlarmResponse> response) {
                        // A non-zero code or null data is routed to this observer's own onError
                        // with null, so the same showError path handles both server and transport
                        // failures.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<TeamAlarmResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }
                        onError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void convertItem(BaseViewHolder holder, TeamAlarmResponse item) {
        super.convertItem(holder, item);
        String teamLeaderName = item.getTeamLeaderName();
        // An empty leader name shows a fixed placeholder. Otherwise the line is the name and phone
        // joined by a space.
        holder.setText(R.id.team_name, item.getTeamName())
                .setText(R.id.leader_name, TextUtils.isEmpty(teamLeaderName) ? "暂无" : String.format("%s %s", teamLeaderName, item.getTeamLeaderPhone()))
                .setText(R.id.attend, String.valueOf(item.getAttendNumber()))
                .setText(R.id.no_attend, String.valueOf(item.getNoAttendNumber()))
                .setText(R.id.rate, String.format("%s%%", item.getAttendRate()))
                .setTextColor(R.id.rate, ContextCompat.getColor(holder.itemView.getContext(),
                        item.getHasWarn() == 0 ? R.color.FF3ECF6E : R.color.FFFF47));

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_team_alarm_layout;
    }

    /**
     * Only the project changes; teamJid keeps its factory value for the refreshed request.
     */
    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
        refresh();
    }
}
