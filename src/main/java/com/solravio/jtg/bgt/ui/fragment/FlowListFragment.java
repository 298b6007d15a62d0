/*
 * Shows a list of flows, where each row is numbered from its position and holds a three-column
 * grid of role cells built from that flow's identity settings. Rows are single-select: the checked
 * flag on each FlowResponse drives the row's stroke color and state view, and selectedPosition
 * records which row holds it so getSelectedFlow can return it. A tap on a grid cell is forwarded
 * to its row and selects that row too, while a tap on a cell's count opens the person list for
 * that role. The data comes from the list given to newInstance and is set on lazyLoad.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.FlowResponse;
import com.solravio.jtg.bgt.helper.GridSpacingItemDecoration;
import com.solravio.jtg.bgt.ui.activity.ViewPersonActivity;
import com.solravio.jtg.bgt.utils.StringUtils;

import java.util.List;

public class FlowListFragment extends BaseRecyclerViewFragment<FlowResponse> {
    private List<FlowResponse> flowList;
    /**
     * -1 means no row is selected; any other value is an index into the adapter's data whose item
     * has checked set.
     */
    private int selectedPosition = -1;

    public static class PersonAdapter extends BaseQuickAdapter<FlowResponse.Bean, BaseViewHolder> {

        public PersonAdapter() {
            super(R.layout.item_flow_content_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FlowResponse.Bean item) {
            // Only the count cell gets a child click listener, which convertItem uses to open the
            // person list.
            helper.setText(R.id.role, item.getAuditTypeName())
                    .setText(R.id.num, String.format("%s人", item.getIdentityJoinPeopleNum()))
                    .setText(R.id.type, item.getIdentityName())
                    .addOnClickListener(R.id.num);
        }
    }

    public static FlowListFragment newInstance(List<FlowResponse> flowList) {
        FlowListFragment fragment = new FlowListFragment();
        fragment.flowList = flowList;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setData(flowList);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // single selection: clear the previous item before checking the new one
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With an earlier selection, two rows change, so the whole list is refreshed. For
                // example, moving from row 2 to row 5 unchecks 2, checks 5 and rebinds every row.
                // Tapping the checked row again leaves it checked.
                if (selectedPosition != -1) {
                    getItem(selectedPosition).checked = false;
                    getItem(position).checked = true;
                    FlowListFragment.this.adapter.notifyDataSetChanged();
                } else {
                    // On the first selection only one row changes, so only that position is
                    // rebound.
                    getItem(position).checked = true;
                    FlowListFragment.this.adapter.notifyItemChanged(position);
                }
                selectedPosition = position;
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_flow_layout;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, FlowResponse flow) {
        super.convertItem(holder, flow);
        final Context context = holder.itemView.getContext();
        // The layout position is 0-based, so the first row receives number 1.
        holder.setText(R.id.flow_index, String.format("流程%s", StringUtils.toChineseNumber(holder.getLayoutPosition() + 1)));
        final RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // A recycled holder would otherwise gain another spacing decoration on each bind. Each
        // bind adds exactly one, so at most one is present and this loop removes it.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        // A new inner adapter is created on each bind, so the listeners below capture this row's
        // holder and flow.
        BaseQuickAdapter adapter = new PersonAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(flow.getIdentitySettings());
        // clicking a person cell selects the whole flow item
        adapter.setOnItemClickListener((adapter1, view, position) -> performItemClick(holder, adapter1, view, position));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes flow.getIdentitySettings(), the same list given to the
                // inner adapter, so the tapped cell's role name and persons are passed on.
                if (view.getId() == R.id.num) {
                    ViewPersonActivity.start(context,
                            flow.getIdentitySettings().get(position).getAuditTypeName(),
                            flow.getIdentitySettings().get(position).getPersonSettingVos());
                }
            }
        });
        // A checked flow gets the theme color and shows its state view; an unchecked one gets the
        // fixed "#1A000000" color and hides the state view.
        boolean selected = flow.checked;
        int bgColor = selected ? ContextCompat.getColor(context, R.color.theme_color) : Color.parseColor("#1A000000");
        ShapeLinearLayout layoutContainer = holder.getView(R.id.container);
        layoutContainer.getShapeDrawableBuilder().setStrokeColor(bgColor).intoBackground();
        holder.setGone(R.id.state, selected);
    }

    /**
     * Ignores the inner adapter, view and position, and only simulates a click on the outer row so
     * the row's selection handling runs.
     */
    private static void performItemClick(BaseViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        holder.itemView.performClick();
    }

    public FlowResponse getSelectedFlow() {
        // Returns null until a row has been tapped.
        return selectedPosition != -1 ? getItem(selectedPosition) : null;
    }
}
