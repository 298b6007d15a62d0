/*
 * Shows a list of work teams in a dialog built on the package's abstract BaseDialog, with a tip
 * line and an optional new button. bindViews connects a WorkTeamListAdapter to a vertical
 * RecyclerView during construction. Callers pass teams to setWorkTeams, reach the adapter through
 * getTeamAdapter, and control the new button with setNewVisible and setNewClickListener.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.ui.adapter.WorkTeamListAdapter;
import com.solravio.jtg.bgt.ui.fragment.WorkTeamFragment2;

import java.util.List;

public class WorkTeamListDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private TextView tipsView;
    private TextView newView;

    private WorkTeamListAdapter teamAdapter;

    private WorkTeamFragment2 parentFragment;

    public WorkTeamListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_work_team_list;
    }

    @Override
    protected void bindViews(View view) {
        // Assigned here, and not in field initializers, because the base constructor calls
        // bindViews before this class's own initialization runs.
        recyclerView = view.findViewById(R.id.recycler_view);
        tipsView = view.findViewById(R.id.tv_tips);
        newView = view.findViewById(R.id.tv_new);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        teamAdapter = new WorkTeamListAdapter();
        teamAdapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Exposes the adapter so callers can attach item listeners or read the data directly.
     */
    public WorkTeamListAdapter getTeamAdapter() {
        return teamAdapter;
    }

    public WorkTeamListDialog setNewClickListener(View.OnClickListener listener) {
        newView.setOnClickListener(listener);
        return this;
    }

    public WorkTeamListDialog setNewVisible(boolean visible) {
        newView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The tip is hidden at the start of every call, so a previous result never lingers. The list
     * must be non-null because the loop iterates it.
     */
    public void setWorkTeams(List<WorkTeamResponse.DataBean.RecordsBean> teams) {
        teamAdapter.setNewData(teams);
        tipsView.setVisibility(View.GONE);
        // Show the tip when any team has no corp id
        for (WorkTeamResponse.DataBean.RecordsBean teamsBean : teams) {
            // Example: corp ids "a" and "" show the tip, while "a" and "b" leave it hidden. The
            // loop continues after a match, but later teams can only set VISIBLE again.
            if (teamsBean.getCorpJid() == null || teamsBean.getCorpJid().equals("")) {
                tipsView.setVisibility(View.VISIBLE);
            }
        }
    }


}
