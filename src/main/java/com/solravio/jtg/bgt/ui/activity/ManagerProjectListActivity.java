/*
 * Search screen for choosing projects to assign to a manager, identified by the userUid and
 * companyId extras that the two start methods set. createFragment builds AllotProjectFragment from
 * those extras, and keywords typed into the search are passed on to it. The save subtitle sends
 * the fragment's selected projects through ApiRequests.allotProjects. On success the returned rows
 * are turned into one RecordsBean holding a project list, returned to the caller under the
 * "project" extra with RESULT_OK, and the screen closes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.AllotProjectBean;
import com.solravio.jtg.bgt.entity.ManagerAllotProjectResponse;
import com.solravio.jtg.bgt.entity.ManagerListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.AllotProjectFragment;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ManagerProjectListActivity extends SearchActivity {

    /**
     * Starts the screen from an Activity, so the result arrives in that activity's
     * onActivityResult with requestCode.
     */
    public static void start(Activity activity, String userUid, int companyId, int requestCode) {
        Intent intent = new Intent(activity, ManagerProjectListActivity.class);
        intent.putExtra("userUid", userUid);
        intent.putExtra("companyId", companyId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Variant for fragments: because the fragment starts the activity, the result goes to the
     * fragment's own onActivityResult.
     */
    public static void startFromFragment(Fragment fragment, String userUid, int companyId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ManagerProjectListActivity.class);
        intent.putExtra("userUid", userUid);
        intent.putExtra("companyId", companyId);
        fragment.startActivityForResult(intent, requestCode);
    }

    private AllotProjectFragment projectFragment;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected String getTitleText() {
        return "添加管理项目";
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSubTitle.setTextColor(ContextCompat.getColor(activity, R.color.theme_color));
        mSubTitle.setText("保存");
        mSubTitle.setVisibility(View.VISIBLE);
        mSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProjects();
            }
        });
    }

    @Override
    protected BaseFragment createFragment() {
        // A missing companyId extra becomes 0, and a missing userUid extra becomes null before
        // either reaches the fragment.
        projectFragment = AllotProjectFragment.newInstance(getIntent().getStringExtra("userUid"), getIntent().getIntExtra("companyId", 0));
        return projectFragment;
    }

    @Override
    protected void doSearch(String keyword) {
        // Search is done by the fragment; the activity only hands it the keyword.
        projectFragment.setKeyword(keyword);
    }

    /**
     * 保存选中的管理项目
     */
    private void saveProjects() {
        List<AllotProjectBean> allotProjectBeans = projectFragment.getSelectedProjects();
        // A null or empty selection shows a toast and sends no request.
        if (!ListUtil.isNotEmpty(allotProjectBeans)) {
            showToast("请勾选要分配的项目");
            return;
        }
        showLoading();
        ApiRequests.allotProjects(allotProjectBeans).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ManagerAllotProjectResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ManagerAllotProjectResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("分配成功");
                                List<ManagerAllotProjectResponse.DataBean> dataList = response.getData();
                                List<ManagerListResponse.DataBean.RecordsBean.ProjectListBean> projectListBeans = new ArrayList<>();
                                // Each returned row becomes one ProjectListBean. companyId goes to
                                // companyIdX, suprSid to jidX, proName to projectName, proSid to
                                // projectJid and userUid to userUidX. For example, two rows from
                                // the server produce a list of two entries.
                                for (ManagerAllotProjectResponse.DataBean dataBean : dataList) {
                                    ManagerListResponse.DataBean.RecordsBean.ProjectListBean projectListBean = new ManagerListResponse.DataBean.RecordsBean.ProjectListBean();
                                    projectListBean.setCompanyIdX(dataBean.getCompanyId());
                                    projectListBean.setJidX(dataBean.getSuprSid());
                                    projectListBean.setProjectName(dataBean.getProName());
                                    projectListBean.setProjectJid(dataBean.getProSid());
                                    projectListBean.setUserUidX(dataBean.getUserUid());
                                    projectListBeans.add(projectListBean);
                                }
                                // Only projectList is set on the record; its other fields keep
                                // their defaults.
                                ManagerListResponse.DataBean.RecordsBean recordsBean = new ManagerListResponse.DataBean.RecordsBean();
                                recordsBean.setProjectList(projectListBeans);
                                Intent intent = new Intent();
                                // The caller reads the record back from the "project" key of the
                                // result Intent.
                                intent.putExtra("project", recordsBean);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // For a non-zero code the server message is shown, the screen
                                // stays open and the selection is kept, so the user can try saving
                                // again.
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }
}
