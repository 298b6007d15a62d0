/*
 * Screen for uploading worker archive documents within one project. It hosts a
 * WorkerContractListFragment and narrows the fragment's list through three filters, each of which
 * calls a setter on that fragment: a worker-name search, a team chosen from a paged single-choice
 * dialog, and a certification status chosen from a wheel picker. The project id and name come from
 * the launching intent. The status picker is built once in initViews, and the team dialog is built
 * on its first click and reused after that. setWorkerNumber is public so outside code can update
 * the count label.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.CertificationFilter;
import com.solravio.jtg.bgt.entity.ContractStateBean;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.SingleChoiceDialog;
import com.solravio.jtg.bgt.ui.fragment.WorkerContractListFragment;
import com.solravio.jtg.bgt.ui.structure.HasText;
import com.solravio.jtg.bgt.ui.widget.SearchView;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkerContractListActivity extends BaseActivity {

    /**
     * These views are assigned by WorkerContractListActivity_ViewBinding, so they are null until
     * binding runs and null again after unbind.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_work_group)
    TextView mTvWorkGroup;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.search)
    SearchView mSearch;

    /**
     * Built in initViews from the CertificationFilter values; a tv_status click only shows it.
     */
    private OptionsPickerView<ContractStateBean> pickerView;
    /**
     * Null until the first tv_work_group click. After that it is kept, so later clicks only show
     * it again and do not rebuild it or request the first page again.
     */
    private SingleChoiceDialog.SingleChoiceBuilder workGroupDialog;
    /**
     * Kept parallel to the dialog's items: every record passed to onDataLoaded is also appended
     * here in the same order, so an item position indexes the matching team.
     */
    private List<WorkTeamResponse.DataBean.RecordsBean> workTeams;
    private WorkerContractListFragment contractFragment;
    /**
     * Refuses to start without a non-empty project_id extra and shows a toast instead. The given
     * intent is copied, so all its extras carry over and only the target class changes.
     */
    public static void start(Context context, Intent intent) {
        if (TextUtils.isEmpty(intent.getStringExtra("project_id"))) {
            ToastUtils.show("项目id为空");
            return;
        }
        Intent newIntent = new Intent(intent);
        newIntent.setClass(context, WorkerContractListActivity.class);
        context.startActivity(newIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_contract_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("上传档案资料");
        mTvProjectName.setText(getIntent().getStringExtra("project_name"));
        // This must run in initViews, because onViewClicked calls pickerView.show() with no null
        // check.
        showStatusPicker();
        workTeams = new ArrayList<>();
        // The fragment receives the project id and name, and every filter on this screen is
        // forwarded to it through a setter.
        contractFragment = WorkerContractListFragment.newInstance(getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("project_name"));
        replaceFragment(R.id.fragment_container, contractFragment);
        mSearch.setHintText("请输入工人姓名，支持模糊搜索");
        mSearch.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String str) {
                // The typed text is passed to the fragment unchanged as its worker-name filter.
                contractFragment.setWorkerName(str);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_work_group, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_work_group:
                // The dialog is built lazily, so no team request is made until the user first
                // opens it.
                if (workGroupDialog == null) {
                    showWorkGroupDialog();
                } else {
                    workGroupDialog.show();
                }
                break;
            case R.id.tv_status:
                pickerView.show();
                break;
            default:
                break;
        }
    }

    private void showWorkGroupDialog() {
        // The dialog width is 80% of the screen width, truncated to an int; for example, a 1080 px
        // screen gives 864.
        workGroupDialog = new SingleChoiceDialog.SingleChoiceBuilder(this)
                .setGravity(Gravity.CENTER)
                .setTitle("请选择班组")
                .setEmptyText("您还没有班组！")
                .setWidth((int) (QMUIDisplayHelper.getScreenWidth(this) * 0.8));
        // Pages are fetched through loadWorkTeams, using the page number and size the builder
        // supplies.
        workGroupDialog.setPageListener(this::loadWorkTeams);
        workGroupDialog.setItemClickListener(new SingleChoiceDialog.SingleChoiceItemListener() {
            @Override
            public void onItemClick(SingleChoiceDialog.SingleChoiceBuilder builder, BaseQuickAdapter adapter, View view, int position) {
                // position indexes workTeams directly, which relies on that list staying parallel
                // to the dialog's items.
                mTvWorkGroup.setText("班组：" + workTeams.get(position).getTeamName());
                contractFragment.setTeamJid(workTeams.get(position).getJid());
                workGroupDialog.dismiss();
            }
        });
        workGroupDialog.getCreateView().setVisibility(View.GONE);
        workGroupDialog.show();
        // Called after show to request the first page through the page listener.
        workGroupDialog.notifyPageRequest();
    }

    private void loadWorkTeams(int page, int pageSize) {
        // The full-screen loading indicator is shown only for the first page, not for later pages.
        if (page == workGroupDialog.getFirstPage()) {
            showLoading();
        }

        ApiRequests.getWorkTeamList(getIntent().getStringExtra("project_id"),
                page, pageSize, null, "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTeamResponse response) {
                        if (response != null && response.getCode() == 0) {
                            WorkTeamResponse.DataBean data = response.getData();
                            List<HasText> workTeamList = new ArrayList<>();
                            if (data != null && ListUtil.isNotEmpty(data.getRecords())) {
                                // When page 1 has records, a placeholder 全部 that has only a team
                                // name is put at index 0; for example, 3 teams returned become 4
                                // items, with 全部 at position 0. Picking it passes the
                                // placeholder's unset jid to setTeamJid. An empty first page gets
                                // no placeholder.
                                if (page == 1) {
                                    WorkTeamResponse.DataBean.RecordsBean recordsBean = new WorkTeamResponse.DataBean.RecordsBean();
                                    recordsBean.setTeamName("全部");
                                    data.getRecords().add(0, recordsBean);
                                }
                                workTeams.addAll(data.getRecords());
                                workTeamList.addAll(data.getRecords());
                            }
                            // Called even with an empty list, so the dialog is told the load
                            // finished when no records came back.
                            workGroupDialog.onDataLoaded(workTeamList);
                        } else {
                            // A null response or a non-zero code is reported to the dialog as a
                            // load error.
                            workGroupDialog.onLoadError(new Exception("班组加载失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        workGroupDialog.onLoadError(e);
                        // Dismissed here as well, because RxJava skips onComplete after onError.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });

    }

    private void showStatusPicker() {
        // One entry per CertificationFilter constant, in declaration order, so the picker index
        // options1 maps straight to the matching constant.
        List<ContractStateBean> list = new ArrayList<>();
        CertificationFilter[] states = CertificationFilter.values();
        for (CertificationFilter state : states) {
            ContractStateBean stateBean = new ContractStateBean();
            stateBean.setType(state.getType());
            stateBean.setValue(state.getValue());
            list.add(stateBean);
        }
        // A single-column picker shown as a dialog, starting at the first entry and closed by a
        // touch outside it.
        pickerView = new OptionsPickerBuilder(WorkerContractListActivity.this, (options1, options2, options3, v) -> {
            onStatusSelected(list, options1, options2, options3, v);
        })
                .setSubmitText("确定").setCancelText("取消")
                .setTitleText("认证状态选择").setSubCalSize(18).setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(WorkerContractListActivity.this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(WorkerContractListActivity.this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(WorkerContractListActivity.this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(WorkerContractListActivity.this, R.color.white))
                .setBgColor(ContextCompat.getColor(WorkerContractListActivity.this, R.color.white))
                .setContentTextSize(18).isCenterLabel(false).setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0).setOutSideCancelable(true)
                .isDialog(true).isAlphaGradient(true).build();
        // Only one level of options is set, so onStatusSelected reads options1 and does not use
        // options2 or options3.
        pickerView.setPicker(list);
    }


    /**
     * Shows the chosen value and passes its type to the fragment as the file-state filter.
     */
    private void onStatusSelected(List<ContractStateBean> beanList, int options1, int options2, int options3, View v) {
        mTvStatus.setText("状态：" + beanList.get(options1).getValue());
        contractFragment.setHasFileStates(beanList.get(options1).getType());
    }

    /**
     * Writes unUp into the worker_num string resource format.
     */
    public void setWorkerNumber(int unUp) {
        mTvNumber.setText(getString(R.string.worker_num, unUp));
    }
}
