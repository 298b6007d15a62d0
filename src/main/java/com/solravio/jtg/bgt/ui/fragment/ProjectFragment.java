/*
 * Shows a project list for one project type, with an authorization-code filter and a project-count
 * header. initViews creates a ProjectListFragment for the type and places it in the container, and
 * the public methods forward refresh, filter and keyword changes to it. lazyLoad builds the filter
 * dialog, whose confirmation sets the filter label and pushes the chosen index into the list. Both
 * objects are created in these callbacks, so the forwarding methods and the filter click depend on
 * initViews and lazyLoad having run.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.AuthorizationCodeStateBean;
import com.solravio.jtg.bgt.ui.activity.ProjectListActivity;
import com.solravio.jtg.bgt.ui.dialog.AuthorizationCodeStateDialog;

import java.util.ArrayList;
import java.util.List;

public class ProjectFragment extends BaseFragment {
    private static final String TAG = "ProjectFragment";

    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    private AuthorizationCodeStateDialog.Builder filterDialog;
    private String projectType;
    private ProjectListFragment listFragment;

    /**
     * Builds five options with indexes -1 to 3, with -1 (all projects) checked by default. The
     * index is what filterByState later passes to the list.
     */
    private void initFilter() {
        filterDialog = new AuthorizationCodeStateDialog.Builder(activity);
        List<AuthorizationCodeStateBean> items = new ArrayList<>();
        AuthorizationCodeStateBean bindBean = new AuthorizationCodeStateBean();
        bindBean.setChecked(true);
        bindBean.setIndex(-1);
        bindBean.setText("全部项目");
        items.add(bindBean);

        bindBean = new AuthorizationCodeStateBean();
        bindBean.setChecked(false);
        bindBean.setIndex(0);
        bindBean.setText("已绑定授权码");
        items.add(bindBean);

        bindBean = new AuthorizationCodeStateBean();
        bindBean.setChecked(false);
        bindBean.setIndex(1);
        bindBean.setText("未绑定授权码");
        items.add(bindBean);

        bindBean = new AuthorizationCodeStateBean();
        bindBean.setChecked(false);
        bindBean.setIndex(2);
        bindBean.setText("即将到期");
        items.add(bindBean);

        bindBean = new AuthorizationCodeStateBean();
        bindBean.setChecked(false);
        bindBean.setIndex(3);
        bindBean.setText("已到期");
        items.add(bindBean);

        filterDialog.setItems(items);
        filterDialog.setEnsureListener(view -> onFilterSelected(view));

        // Shows the default option's text at once, so the label matches the dialog before the user
        // opens it.
        AuthorizationCodeStateBean filterBean = filterDialog.getCheckedItem();
        if (filterBean != null) {
            mTvFilter.setText(filterBean.getText());
        }
    }

    /**
     * Runs when the dialog is confirmed. If nothing is checked it returns early and leaves the
     * dialog open. Otherwise, for example, choosing the index-1 item sets the label and filters
     * the list by state 1 before dismissing.
     */
    private void onFilterSelected(View view) {
        AuthorizationCodeStateBean bean = filterDialog.getCheckedItem();
        if (bean == null) {
            return;
        }
        mTvFilter.setText(bean.getText());
        filterByState(bean.getIndex());
        filterDialog.dismiss();
    }

    /**
     * projectType is kept in a plain field and used only when initViews creates the child list.
     */
    public static ProjectFragment newInstance(String projectType) {
        ProjectFragment partFragment = new ProjectFragment();
        partFragment.projectType = projectType;
        return partFragment;
    }

    /**
     * Forwards to the child list; listFragment is null until initViews has run, as for the two
     * methods below.
     */
    public void refreshList() {
        listFragment.refresh();
    }

    public void filterByState(int state) {
        listFragment.setStatusFilter(state);
    }

    public void searchProjects(String keyword) {
        listFragment.setKeyword(keyword);
    }

    /**
     * Only a ProjectListActivity host is told the data changed; any other host is left alone.
     */
    public void refreshActivity() {
        if (activity instanceof ProjectListActivity) {
            ((ProjectListActivity) activity).markDataChanged();
        }
    }

    /**
     * A count of 12 shows 共12个项目; the number is inserted unformatted.
     */
    public void updateProjectCount(int count) {
        mTvNum.setText("共" + count + "个项目");
    }


    @Override
    protected void lazyLoad() {
        initFilter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        listFragment = ProjectListFragment.newInstance(projectType);
        replaceChildFragment(R.id.fragment_container1, listFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project;
    }

    /**
     * filterDialog exists only after lazyLoad, so this handler assumes it has run.
     */
    @OnClick(R.id.tv_filter)
    public void onViewClicked() {
        filterDialog.show();
    }
}
