/*
 * Lists the inspection sites of one project, with a filter and a search box. start checks the
 * project id and puts id, name, filter and management mode into the intent, also copying the
 * filter and mode into static fields. initViews reads them back from the intent, shows the filter
 * text and hosts InspectSiteListFragment with id, filter and mode as arguments. Choosing in the
 * single-choice dialog updates the label and the fragment's filter. A search refreshes the
 * fragment, and the typed text is exposed through getSearchContent.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.InspectFilter;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.ui.fragment.InspectSiteListFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;
import com.solravio.jtg.bgt.ui.widget.SingleChoice;

import java.util.ArrayList;

public class InspectRecordStatisticsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.filter)
    TextView mFilter;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Created in initViews; onFilterSelected and onSearch call it, so they rely on initViews
     * having run.
     */
    private InspectSiteListFragment fragment;
    private SingleChoice.SingleChoiceDialog filterPopup;
    private static ManagementMode businessType;
    private static InspectFilter inspectType;

    /**
     * An empty project id shows a toast and returns with nothing stored. Otherwise the filter and
     * mode go into both the statics and the intent, and initViews takes the intent copies.
     */
    public static void start(ManagementMode mode, Context context, InspectFilter inspectType, String projectId, String projectName) {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("项目id为空");
            return;
        }
        businessType = mode;
        Intent intent = new Intent(context, InspectRecordStatisticsActivity.class);
        InspectRecordStatisticsActivity.inspectType = inspectType;
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("inspect_type", inspectType);
        intent.putExtra("business_type", mode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_recor_statistics;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTitle.setText("巡检统计");
        this.mProjectName.setText(getString(R.string.project_name, getIntent().getStringExtra("projectName")));
        // The search button is hidden, so searching goes through the listener set at the end of
        // initViews.
        this.mSearchView.getSearchBtn().setVisibility(View.GONE);
        // inspectType comes from the intent built by start; if it is null this line throws.
        inspectType = (InspectFilter) getIntent().getSerializableExtra("inspect_type");
        businessType = (ManagementMode) getIntent().getSerializableExtra("business_type");
        this.mFilter.setText(inspectType.text);
        this.fragment = InspectSiteListFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("project_id", getIntent().getStringExtra("projectId"));
        bundle.putSerializable("inspect_type", inspectType);
        bundle.putSerializable("business_type", businessType);
        this.fragment.setArguments(bundle);
        replaceFragment(R.id.fragment_container, this.fragment);
        // Must come after the inspectType assignment above, because the popup pre-checks the item
        // equal to it.
        initFilterPopup();
        this.mSearchView.setOnSearchClickListener(content -> onSearch(content));
    }

    private void initFilterPopup() {
        InspectFilter[] values = InspectFilter.values();
        ArrayList<SingleChoice.ChoiceItem> items = new ArrayList<>(values.length);
        for (int i = 0; i < values.length; i++) {
            // The InspectFilter constant passed to start starts checked.
            items.add(new SingleChoice.ChoiceItem(values[i].text, values[i] == inspectType));
        }
        this.filterPopup = new SingleChoice.SingleChoiceDialog(this).setItems(items);
        // Only the right-hand button applies the choice; whichever item is selected at that moment
        // becomes the filter.
        this.filterPopup.getRightView().setOnClickListener(view -> onFilterSelected(view));
    }

    private void onFilterSelected(View view) {
        // The filter is carried as its display text and mapped back by getFilterEnum, so each
        // InspectFilter needs distinct text to map back correctly.
        String text = this.filterPopup.getSelectedItem().getText();
        this.mFilter.setText(text);
        this.fragment.setInspectType(InspectFilter.getFilterEnum(text));
        this.filterPopup.dismiss();
    }

    private void onSearch(String content) {
        // The typed text is not passed on here; the fragment is only refreshed.
        this.fragment.refresh();
    }

    @OnClick({R.id.back, R.id.filter})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.filter) {
            // filterPopup is built in initViews, so the filter view works only after that has run.
            this.filterPopup.show();
        }
    }

    /**
     * Reads the search view's current input each time it is called.
     */
    public String getSearchContent() {
        return this.mSearchView.getInputContent();
    }
}
