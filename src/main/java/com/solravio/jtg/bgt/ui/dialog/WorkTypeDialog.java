/*
 * Lets the user pick work types from a full-width bottom dialog, with an added "all types" entry
 * at the top. setWorkTypes inserts that entry into the given list and hands the list to the
 * adapter. Each tap updates the checked flags, so picking "all" clears every other choice and
 * picking a specific type clears "all". Cancel dismisses. Confirm only runs the listener the
 * caller sets through setConfirmClickListener, which can read the choices through getWorkTypes.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.WorkTypeListResponse;

import java.util.List;

/**
 * @ClassName WorkTypeDialog
 * @Description 工种选择
 */
public class WorkTypeDialog extends BaseDialog {

    public static final String ALL_TYPES_LABEL = "全部工种";
    private TextView cancelView;
    private TextView confirmView;
    private RecyclerView recyclerView;
    private WorkTypeAdapter workTypeAdapter;
    /**
     * The list given to setWorkTypes, with the "all" entry at index 0.
     */
    private List<WorkTypeListResponse.DataBean> workTypes;

    public WorkTypeDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.bottom_in_dialog);
    }

    @Override
    protected void bindViews(View view) {
        cancelView = view.findViewById(R.id.cancel);
        confirmView = view.findViewById(R.id.confirm);
        recyclerView = view.findViewById(R.id.recycler_view);
        workTypeAdapter = new WorkTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        workTypeAdapter.bindToRecyclerView(recyclerView);
        workTypeAdapter.setOnItemClickListener(this::onWorkTypeClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    public List<WorkTypeListResponse.DataBean> getWorkTypes() {
        return workTypes;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_work_type_layout;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setWorkTypes(List<WorkTypeListResponse.DataBean> workTypes) {
        // Null or empty input leaves the previous list and adapter data untouched.
        if (workTypes == null || workTypes.isEmpty()) return;
        final WorkTypeListResponse.DataBean all = new WorkTypeListResponse.DataBean();
        all.setWorkerJob(ALL_TYPES_LABEL);
        all.setChecked(true);
        // Inserts into the caller's own list, which therefore grows by one and must be mutable;
        // only this entry is checked here, and the others keep their incoming flags.
        workTypes.add(0, all);
        this.workTypes = workTypes;
        workTypeAdapter.setNewData(workTypes);
    }

    private void onWorkTypeClick(BaseQuickAdapter adapter, View view, int position) {
        WorkTypeListResponse.DataBean selectedWorkType = workTypeAdapter.getItem(position);
        if (selectedWorkType == null) return;
        final List<WorkTypeListResponse.DataBean> workTypes = workTypeAdapter.getData();
        // Index 0 is always the "all" entry added by setWorkTypes. Tapping it checks it, even if
        // it was already checked, and unchecks every other type.
        if (position == 0) {
            selectedWorkType.setChecked(true);
            for (int i = 0; i < workTypes.size(); i++) {
                final WorkTypeListResponse.DataBean workType = workTypes.get(i);
                if (i != 0) {
                    workType.setChecked(false);
                }
            }
        } else {
            selectedWorkType.setChecked(!selectedWorkType.isChecked());
            if (selectedWorkType.isChecked()) {
                workTypes.get(0).setChecked(false);
            } else {
                int notCheckedCount = 0;
                for (int i = 0; i < workTypes.size(); i++) {
                    final WorkTypeListResponse.DataBean workType = workTypes.get(i);
                    if (i == 0) {
                        continue;
                    }
                    if (!workType.isChecked()) {
                        notCheckedCount++;
                    }
                }
                // Re-checks "all" once no specific type is left: with [all, A, B], unchecking A
                // while B is unchecked counts 2, which equals size minus one, so "all" comes back.
                if (notCheckedCount == workTypes.size() - 1) {
                    workTypes.get(0).setChecked(true);
                }
            }
        }
        // Full refresh because one tap can change the icon of every row.
        workTypeAdapter.notifyDataSetChanged();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setConfirmClickListener(View.OnClickListener clickListener) {
        // The dialog does not dismiss on confirm; this listener has to.
        confirmView.setOnClickListener(clickListener);
    }


    private class WorkTypeAdapter extends BaseQuickAdapter<WorkTypeListResponse.DataBean, BaseViewHolder> {

        public WorkTypeAdapter() {
            super(R.layout.item_work_type_layout);
        }

        @Override
        protected void convert(@androidx.annotation.NonNull BaseViewHolder helper, WorkTypeListResponse.DataBean item) {
            helper.setImageResource(R.id.check,
                    item.isChecked() ? R.mipmap.eq_fl_selected : R.mipmap.eq_fl_default);
            helper.setText(R.id.type, item.getWorkerJob());
        }
    }
}
