/*
 * Lets the user pick a work group from groupList with a dialog-style options picker and writes the
 * chosen group's text into mWorkGroup. The picker is built once in initViews. Each click on the
 * selector reloads the picker with the current list and shows it, but only when the list has
 * entries.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.GroupBean;
import com.solravio.jtg.bgt.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFilterByGroupFragment extends BaseFragment {

    @BindView(R.id.work_group)
    TextView mWorkGroup;

    /**
     * Starts empty; the selector click does nothing until the list holds at least one group.
     */
    protected List<GroupBean> groupList = new ArrayList<>();

    private OptionsPickerView<GroupBean> pickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_filter_by_group;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initPickerView();
    }

    @Override
    protected void lazyLoad() {

    }

    private void initPickerView() {
        // Built as a dialog with the first entry preselected; selections come back through
        // onOptionSelected.
        pickerView = new OptionsPickerBuilder(activity, this::onOptionSelected)
                .setTitleText("选择班组")
                .setContentTextSize(20)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .setSelectOptions(0)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Only options1 is used, since the picker holds a single level, and it indexes straight into
     * groupList.
     */
    private void onOptionSelected(int options1, int options2, int options3, View view) {
        GroupBean bean = groupList.get(options1);
        mWorkGroup.setText(bean.getPickerViewText());
    }

    @OnClick(R.id.work_group_select)
    public void onViewClicked() {
        if (ListUtil.isNotEmpty(groupList)) {
            // setPicker runs on every click, so the picker reflects the list's contents at that
            // moment.
            pickerView.setPicker(groupList);
            pickerView.show();
        }
    }
}
