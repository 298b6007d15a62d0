/*
 * Lists a project's contracts page by page and lets the user pick one to hand back to the calling
 * activity. The factory stores the project id and the currently chosen contract id in fields.
 * lazyLoad sends the project id with the base class's page and page size, flags the record whose
 * jid matches the chosen id, and passes the records to the base list. Tapping a row opens a
 * preview screen when its source type maps to a preview type. Tapping the row's choose button sets
 * the activity result to that contract's id and name, or to nulls when the row was already
 * selected, and then closes.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.ChooseContractListResponse;
import com.solravio.jtg.bgt.entity.ProjectContractListBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ContractPreviewActivity;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChooseContractFragment extends BaseRecyclerViewFragment<ChooseContractListResponse.DataBean.RecordsBean> {

    /**
     * Sent with every list request and passed on to the preview screen.
     */
    private String projectJid;
    /**
     * May be null or empty; in that case no record's selected flag is changed after loading.
     */
    private String selectedContractJid;

    /**
     * Both ids are stored directly on the new instance; no argument bundle is used.
     */
    public static ChooseContractFragment newInstance(String selectedContractJid, String projectJid) {
        ChooseContractFragment fragment = new ChooseContractFragment();
        fragment.selectedContractJid = selectedContractJid;
        fragment.projectJid = projectJid;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The paging values come from the base class's page and pageSize fields, so each call asks
        // for whatever page the base class is currently on.
        ProjectContractListBean listBean=new ProjectContractListBean();
        listBean.setCurrent(page);
        listBean.setSize(pageSize);
        listBean.setProjectJid(projectJid);
        ApiRequests.getChooseContractList(listBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ChooseContractListResponse>() {
                    @Override
                    public void onNext(ChooseContractListResponse response) {
                        // A null response, a non-zero code or a null data block all fall through
                        // to showError(null).
                        if (response != null && response.getCode() == 0) {
                            ChooseContractListResponse.DataBean data = response.getData();
                            if (data != null) {

                                // Skipped when no contract is preselected or the page is empty.
                                // Records then keep whatever selected value they were parsed with.
                                if (ListUtil.isNotEmpty(data.getRecords())&&!TextUtils.isEmpty(selectedContractJid)) {
                                    for (ChooseContractListResponse.DataBean.RecordsBean recordsBean : data.getRecords()) {
                                        // Example: with selectedContractJid "A" and records A and
                                        // B, A is flagged true and B is explicitly set false, so
                                        // at most the matching jid shows as selected.
                                        if (selectedContractJid.equals(recordsBean.getJid())) {
                                            recordsBean.setSelected(true);
                                        } else {
                                            recordsBean.setSelected(false);
                                        }
                                    }
                                }
                                // Called even when the records list is null or empty; the base
                                // class decides how that is shown.
                                setData(data.getRecords());
                                return;
                            }
                        }
                        showError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is dismissed here on completion; the error path
                        // goes through showError instead.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChooseContractListResponse.DataBean.RecordsBean recordsBean = getItem(position);
                // Preview type passed to the preview screen, by source type
                int type = -1;
                // Example: sourceType 2 gives preview type 0 and sourceType 1 gives preview type
                // 3. Any other value keeps -1, and the tap does nothing.
                if (recordsBean.getSourceType() == 2) {
                    type = 0;
                } else if (recordsBean.getSourceType() == 1) {
                    type = 3;
                }
                // Only a mapped type opens the preview, which with the mapping above is
                // sourceType 1 or 2.
                if (type >= 0) {
                    // The title is the template name followed by a fixed suffix. The contract jid
                    // and the project jid are passed, and the other two string slots are empty.
                    ContractPreviewActivity.start(activity,
                            type,
                            getItem(position).getTemplateName() + "预览",
                            getItem(position).getJid(),
                            "",projectJid,"");
                }
            }
        });
        // Child clicks come only from the choose button, which convertItem registers with
        // addOnClickListener.
        adapter.setOnItemChildClickListener((adapter1, view, position)->{
            onChooseClick(adapter1,view,position);
        });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ChooseContractListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        // The button's label and colour flip on isSelected. Selected rows show the cancel label on
        // the F66D61 colour, and other rows show the choose label on the theme colour.
        helper.setText(R.id.name, item.getTemplateName())
                .setText(R.id.time, "生成时间："
                        + DateUtil.convertDateTimeFormat(item.getCreateDate(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.choose, item.isSelected() ? "取消选择" : "选择模版")
        .setBackgroundColor(R.id.choose, ContextCompat.getColor(activity, item.isSelected() ? R.color.F66D61 : R.color.theme_color))
        .addOnClickListener(R.id.choose);
        // Only dataType 1 and 2 have a label; any other value leaves state null.
        String state = null;
        switch (item.getDataType()) {
            case 1:
                state = "自定义";
                break;
            case 2:
                state = "系统预制";
                break;
        }
        // setGone takes a "visible" flag, so the label view is shown only when state is non-empty
        // and is hidden otherwise.
        helper.setText(R.id.state, state)
                .setGone(R.id.state, !TextUtils.isEmpty(state));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_choose_contract;
    }

    private void onChooseClick(BaseQuickAdapter adapter,View view,int position){
        if (view.getId() == R.id.choose) {
            boolean isSelected = getItem(position).isSelected();
            String id = null;
            String name = null;
            // Tapping an already selected row returns a null id and name, which clears the choice.
            // An unselected row returns its jid and template name.
            if (!isSelected) {
                id = getItem(position).getJid();
                name = getItem(position).getTemplateName();
            }

            Intent intent = new Intent();
            intent.putExtra("contractId", id);
            intent.putExtra("contractName", name);
            // The caller reads the choice from the "contractId" and "contractName" extras.
            activity.setResult(Activity.RESULT_OK, intent);
            finishActivity();
        }
    }
}
