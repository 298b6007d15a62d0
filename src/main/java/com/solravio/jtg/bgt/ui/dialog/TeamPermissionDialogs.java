/*
 * Shows a list of teams with check marks in a centered dialog at 80% of screen width, and the
 * first row is a made-up all entry kept in step with the rest. setTeamList puts that entry in
 * front. Each row tap toggles a TeamItem's checked flag, then updates either every item or the all
 * entry, and getSelectedIds collects the ids of the checked teams. The ensure button's text and
 * handler come from the caller, while cancel only dismisses.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calririo.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.utils.ListUtil;

import style.DialogStyle;

import java.util.ArrayList;
import java.util.List;

public class TeamPermissionDialogs {

    private static class TeamListAdapter extends BaseQuickAdapter<TeamItem, BaseViewHolder> {

        public TeamListAdapter() {
            super(R.layout.item_team_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TeamItem item) {
            // The check icon is picked from the item's checked flag, so the notifyDataSetChanged
            // after a toggle is what updates it on screen.
            helper.setText(R.id.team_name, item.teamName)
                    .setText(R.id.unit_name, item.unitName)
                    .setImageResource(R.id.checked_tag, item.checked ? R.mipmap.b011_xz_selected : R.mipmap.b011_wxz_default);
        }
    }

    public static class PermissionDialog extends BaseDialog.Builder<PermissionDialog> {

        private TeamListAdapter teamAdapter;

        public PermissionDialog(Activity activity) {
            super(activity);
            setContentLayout(R.layout.dialog_team_permission_setting_layout);
            setStyle(DialogStyle.STYLE_PRIMARY);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(activity) * 0.8));

            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new DividerItemDecoration(activity));
            teamAdapter = new TeamListAdapter();
            teamAdapter.bindToRecyclerView(recyclerView);

            findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
            teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TeamItem teamItem = teamAdapter.getData().get(position);
                    // Flips the tapped item's flag in place before the all entry is brought into
                    // line.
                    teamItem.checked = !teamItem.checked;
                    // Position 0 is the "all" entry that toggles every item
                    if (position == 0) {
                        setAllChecked(teamItem.checked);
                    } else {
                        TeamItem allTab = teamAdapter.getData().get(0);
                        // Unchecking any team clears the all entry, while checking one sets it
                        // only when every other team is now checked. Example: with three teams of
                        // which two are checked, checking the third makes areAllOtherChecked count
                        // 3 against size 4 minus 1, so the all entry becomes checked.
                        if (!teamItem.checked) {
                            allTab.checked = false;

                        } else if (areAllOtherChecked()) {
                            allTab.checked = true;
                        }
                    }
                    // A full refresh is used because one tap can change many rows at once.
                    teamAdapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Counts checked items from index 1, which skips the all entry, and compares the count
         * with the number of real teams; with only the all entry present, both sides are 0 and it
         * returns true.
         */
        private boolean areAllOtherChecked() {
            int allCount = 0;
            for (int i = 1; i < teamAdapter.getData().size(); i++) {
                if (teamAdapter.getData().get(i).checked) {
                    allCount++;
                }
            }
            return allCount == teamAdapter.getData().size() - 1;
        }

        private void onCancelClick(View v) {
            dismiss();
        }

        private void setAllChecked(boolean checked) {
            for (TeamItem item : teamAdapter.getData()) {
                item.checked = checked;
            }
        }

        public List<String> getSelectedIds() {
            List<String> ids = new ArrayList<>();
            for (TeamItem item : teamAdapter.getData()) {
                // The all entry has no teamId, so this empty check keeps it out of the result,
                // along with any team that lacks an id.
                if (item.checked && !TextUtils.isEmpty(item.teamId)) {
                    ids.add(item.teamId);
                }
            }
            return ids;
        }

        public PermissionDialog setEnsureText(String ensureText) {
            TextView ensureView = findViewById(R.id.tv_ensure);
            ensureView.setText(ensureText);
            return this;
        }

        public PermissionDialog setEnsureClickListener(View.OnClickListener listener) {
            TextView ensureView = findViewById(R.id.tv_ensure);
            ensureView.setOnClickListener(listener);
            return this;
        }

        public PermissionDialog setTeamList(List<TeamItem> teamList) {
            // Null or empty input gets no all entry and goes straight to the adapter.
            if (ListUtil.isNotEmpty(teamList)) {
                TeamItem allTab = new TeamItem();
                allTab.teamName = "全部";

                int selectedCount = 0;
                for (int i = 0; i < teamList.size(); i++) {
                    if (teamList.get(i).checked) {
                        selectedCount++;
                    }
                }
                // Example: three incoming teams, all checked, start the all entry checked; with
                // only two of the three checked it starts unchecked.
                allTab.checked = selectedCount == teamList.size();
                // Inserts into the caller's own list, so that list must be mutable, and it ends up
                // with the extra entry at index 0.
                teamList.add(0, allTab);
            }
            teamAdapter.setNewData(teamList);
            return this;
        }

        public PermissionDialog setTitleText(String titleText) {
            TextView titleView = findViewById(R.id.tv_title);
            titleView.setText(titleText);
            return this;
        }
    }

    public static class TeamItem {

        public String teamId;

        public String teamName;
        public String teamCode;
        public String unitName;

        public boolean checked;

        public TeamItem() {

        }

        public TeamItem(String teamName, String unitName) {
            this.teamName = teamName;
            this.unitName = unitName;
        }

    }
}
