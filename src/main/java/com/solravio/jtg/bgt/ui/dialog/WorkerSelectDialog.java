/*
 * Builds a centered single-choice list of workers. Each row shows name, gender, age, work type and
 * team, and the selected row is marked with an icon and a blue outline. The selection is kept in
 * each WorkerResponse's checked flag. The click handler clears the other flags and sets the tapped
 * one, and getSelectedWorker returns the first flagged worker. Only the cancel action is wired
 * here, so reading the choice is up to the caller.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.WorkerResponse;

import style.DialogStyle;

import cn.calririo.BaseDialog;

import java.util.List;

public class WorkerSelectDialog {

    public static class WorkerSelectBuilder extends BaseDialog.BaseBuilder<WorkerSelectBuilder> {
        private RecyclerView recyclerView;
        private WorkerAdapter adapter;

        public WorkerSelectBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_worker_select_layout);
            this.recyclerView = findViewById(R.id.recycler_view);
            setDialogStyle(DialogStyle.CENTER);
            setGravity(Gravity.CENTER);
            setDimAmount(0.6f);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            // This is the BaseDialog variant keyed by view id, whose callback also receives the
            // dialog.
            setOnClickListener(R.id.cancel_action, this::onCancelClicked);
            this.adapter = new WorkerAdapter();
            this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the row that is already selected changes nothing, so the selection
                    // cannot be cleared by tapping.
                    if (getWorkerAt(position).isChecked()) {
                        return;
                    }
                    // Skips the tapped index and sets it afterwards; with rows 0 to 2 and row 1
                    // tapped, rows 0 and 2 are cleared.
                    for (int i = 0; i < WorkerSelectBuilder.this.adapter.getData().size(); i++) {
                        if (i != position) {
                            getWorkerAt(i).setChecked(false);
                        }
                    }
                    getWorkerAt(position).setChecked(true);
                    // A full refresh makes the row selected before, wherever it is, redraw without
                    // its icon and outline.
                    WorkerSelectBuilder.this.adapter.notifyDataSetChanged();
                }
            });
        }

        private WorkerResponse getWorkerAt(int position) {
            return this.adapter.getData().get(position);
        }

        private void onCancelClicked(BaseDialog baseDialog, View view) {
            dismiss();
        }

        /**
         * Returns null when no worker is flagged, including before setWorkers is called or after
         * an empty list. If the incoming data already has several flagged workers, the first one
         * wins.
         */
        public WorkerResponse getSelectedWorker() {
            for (WorkerResponse workerResponse : adapter.getData()) {
                if (workerResponse.isChecked()) {
                    return workerResponse;
                }
            }
            return null;
        }

        public WorkerSelectBuilder setWorkers(List<WorkerResponse> workers) {
            this.adapter.setNewData(workers);
            return this;
        }

        private static class WorkerAdapter extends BaseQuickAdapter<WorkerResponse, BaseViewHolder> {
            public WorkerAdapter() {
                super(R.layout.item_worker_select_layout);
            }

            @Override
            protected void convert(BaseViewHolder helper, WorkerResponse item) {
                // The age gets a suffix and the work type and team get label prefixes. setGone
                // shows the selection icon only for the checked worker and sets it to GONE
                // otherwise.
                helper.setText(R.id.name, item.getWorkerName())
                        .setText(R.id.sex, GenderType.getValueByType(item.getSex()))
                        .setText(R.id.age, item.getAge() + "岁")
                        .setText(R.id.work_type, String.format("工种：%s", item.getWorkTypeStr()))
                        .setText(R.id.team_name, String.format("班组：%s", item.getTeamName()))
                        .setGone(R.id.iv_selected, item.isChecked());

                ShapeConstraintLayout container = (ShapeConstraintLayout) helper.getView(R.id.container);
                // The stroke is rebuilt on every bind because rows are recycled. Checked rows get
                // a blue outline and the others a white one of the same width of 2, so the row
                // size stays the same.
                container.getShapeDrawableBuilder()
                        .setStrokeColor(Color.parseColor(item.isChecked() ? "#FF5D9DF2" : "#FFFFFFFF"))
                        .setStrokeWidth(2)
                        .intoBackground();

            }
        }
    }

}
