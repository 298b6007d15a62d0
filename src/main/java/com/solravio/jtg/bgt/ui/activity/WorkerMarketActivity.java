/*
 * Hosts the worker-market screen: a list fragment plus three filters (region, worker role, work
 * type) that all write into one shared WorkerMarketSearchBean and then call
 * workerFragment.refresh(). initViews must run first, because it creates the search bean,
 * fragment, pickers and dialog that the click handlers and callbacks use. The region and role
 * pickers are filled up front, while the work-type list is fetched from the server on the first
 * click. Each arrow icon is switched to the selected image when its picker opens and back to
 * normal on confirm or dismiss.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.WorkerRole;
import com.solravio.jtg.bgt.entity.AddressResponse;
import com.solravio.jtg.bgt.entity.WorkTypeListResponse;
import com.solravio.jtg.bgt.entity.WorkerMarketSearchBean;
import com.solravio.jtg.bgt.entity.WorkerRoleBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.WorkTypeDialog;
import com.solravio.jtg.bgt.ui.fragment.WorkerMarketFragment;
import com.solravio.jtg.bgt.ui.widget.AddressPickerDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;


/**
 * 工人市场
 */
public class WorkerMarketActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.result_count)
    TextView mResultCount;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.iv_region)
    ImageView mIvRegion;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.iv_role)
    ImageView mIvRole;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.iv_work_type)
    ImageView mIvWorkType;

    /**
     * Created in initViews and exposed through getSearchBean; each filter callback changes one
     * criterion here before asking the fragment to refresh.
     */
    private WorkerMarketSearchBean searchBean;
    
    private WorkerMarketFragment workerFragment;
    // 地区选择
    private AddressPickerDialog.AddressPickerBuilder regionPicker;
    // 角色选择
    private OptionsPickerView<WorkerRoleBean> rolePicker;
    // 工种选择
    private WorkTypeDialog workTypeDialog;

    public static void start(Context context) {
        Intent starter = new Intent(context, WorkerMarketActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_market;
    }

    /**
     * Returns null if called before initViews has run.
     */
    public WorkerMarketSearchBean getSearchBean() {
        return searchBean;
    }

    @Override
    protected void initViews() {
        super.initViews();
        searchBean = new WorkerMarketSearchBean();
        mTitle.setText("工人市场");
        mSubtitle.setText("查看收藏");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubtitle.setVisibility(View.VISIBLE);
        // Starts the counter at 0 until a real count is passed in.
        setResultCount(0);
        workerFragment = WorkerMarketFragment.newInstance();
        replaceFragment(R.id.fragment_container, workerFragment);
        initRegionPicker();
        initRolePicker();
        initWorkTypeDialog();
    }

    @Override
    protected void initData() {

    }

    /**
     * Formats the total_result string with count, then finds the first occurrence of the count's
     * digits and colours just those characters with the theme colour. For example, count 12 gives
     * countString "12", and the span covers index to index + 2.
     */
    public void setResultCount(int count) {
        String resultCount = getString(R.string.total_result, count);
        SpannableString spannableString = new SpannableString(resultCount);
        String countString = String.valueOf(count);
        int index = resultCount.indexOf(countString);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.theme_color));
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the digits would also take the
        // colour, but text inserted before them would not.
        spannableString.setSpan(span, index, index + countString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mResultCount.setText(spannableString);
    }

    @OnClick({R.id.back, R.id.subtitle, R.id.region_fil, R.id.role_fil, R.id.work_type_fil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                ResumeCollectionActivity.start(activity);
                break;
            case R.id.region_fil:
                regionPicker.show();
                break;
            case R.id.role_fil:
                // The role filter's icon is marked selected here, while the region filter's icon
                // is not touched by this handler.
                rolePicker.show(false);
                setFilterSelected(mIvRole);
                break;
            // The work-type list is loaded lazily. If the dialog has no types yet, loadWorkTypes
            // fetches them and opens the dialog itself on success, so the handler returns early.
            case R.id.work_type_fil: {
                List<WorkTypeListResponse.DataBean> workTypes = workTypeDialog.getWorkTypes();
                if (workTypes == null || workTypes.isEmpty()) {
                    loadWorkTypes();
                    return;
                }
                showWorkTypeDialog();
            }
                break;
            default:
                break;
        }
    }

    private void initRegionPicker() {
        regionPicker = new AddressPickerDialog
                .AddressPickerBuilder(activity);
        List<AddressResponse.DataBean> addresses = new ArrayList<>();
        AddressResponse.DataBean address = new AddressResponse.DataBean();
        address.setName("全国");
        addresses.add(address);
        // The picker starts with a single entry named 全国 that has no code set.
        regionPicker.setLoadFlags(new boolean[]{true, true, true});
        regionPicker.setInitialAddresses(addresses);
        regionPicker.setListener(new AddressPickerDialog.OnAddressPickListener() {
            @Override
            public void onResult(List<AddressResponse.DataBean> addresses) {
                // Keeps the code of the last non-null address in the result, so the deepest chosen
                // level wins. For [province, city, null], the city's code is sent. If every entry
                // is null, code stays null.
                String code = null;
                for (int i = 0; i < addresses.size(); i++) {
                    if (addresses.get(i) != null) {
                        code = addresses.get(i).getCode();
                    }
                }
                searchBean.setResumeAreaCode(code);
                workerFragment.refresh();
                mTvRegion.setText(regionPicker.joinAddressText("-"));
            }
        });
    }

    /**
     * Builds the role options with 全部 at index 0, followed by one entry per WorkerRole value in
     * enum order. The picker's options1 index therefore maps directly into workerRoleBeans.
     */
    private void initRolePicker() {
        WorkerRole[] workerRoles = WorkerRole.values();
        List<WorkerRoleBean> workerRoleBeans = new ArrayList<>();
        // The 全部 entry gets no role code, so choosing it passes that entry's unset code to the
        // search bean.
        WorkerRoleBean workerRoleBean = new WorkerRoleBean();
        workerRoleBean.setRole("全部");
        workerRoleBeans.add(workerRoleBean);
        
        for (WorkerRole role : workerRoles) {
            workerRoleBean = new WorkerRoleBean();
            workerRoleBean.setRole(role.getValue());
            workerRoleBean.setRoleCode(String.valueOf(role.getType()));
            workerRoleBeans.add(workerRoleBean);
        }
        // 角色
        rolePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 indexes the list built above. For example, options1 = 2 selects the second
            // WorkerRole value and sends its type as a string.
            mTvRole.setText(workerRoleBeans.get(options1).getPickerViewText());
            searchBean.setWorkerRole(workerRoleBeans.get(options1).getRoleCode());
            setFilterNormal(mIvRole);
            workerFragment.refresh();
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("工人角色")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isAlphaGradient(true)
                .build();
        rolePicker.setPicker(workerRoleBeans);
        // Resets the arrow icon whenever the picker closes, including a cancel or an outside tap,
        // which never reach the submit callback above.
        rolePicker.setOnDismissListener(o -> setFilterNormal(mIvRole));
    }

    private void initWorkTypeDialog() {
        workTypeDialog = new WorkTypeDialog(this);
        workTypeDialog.setConfirmClickListener(this::onWorkTypeConfirmed);
        workTypeDialog.setOnDismissListener(this::onWorkTypeDismissed);
    }

    /**
     * Gathers the checked work types, shows their names joined by 、 (for example, checked A and B
     * gives "A、B"), stores them as the job filter, closes the dialog and refreshes the list.
     */
    private void onWorkTypeConfirmed(View v) {
        List<WorkTypeListResponse.DataBean> workerTypes = workTypeDialog.getWorkTypes();
        if (workerTypes == null || workerTypes.isEmpty()) {
            return;
        }
        StringBuilder workerTypeBuilder = new StringBuilder();
        List<String> workerJobs = new ArrayList<>();
        for (int i = 0; i < workerTypes.size(); i++) {
            WorkTypeListResponse.DataBean bean = workerTypes.get(i);
            if (bean.isChecked()) {
                workerJobs.add(bean.getWorkerJob());
            }
        }
        
        for (int i = 0; i < workerJobs.size(); i++) {
            if (i != 0) {
                workerTypeBuilder.append("、");
            }
            workerTypeBuilder.append(workerJobs.get(i));
        }
        // If the only checked item is 全部工种, the filter list is cleared, while the label still
        // shows 全部工种.
        if (workerJobs.size() == 1 && "全部工种".equals(workerJobs.get(0))) {
            workerJobs.clear();
        }
        searchBean.setWorkerJobList(workerJobs);
        mTvWorkType.setText(workerTypeBuilder.toString());
        // Dismissing here also fires onWorkTypeDismissed, which resets the arrow icon.
        workTypeDialog.dismiss();
        workerFragment.refresh();
    }

    private void onWorkTypeDismissed(DialogInterface dialog) {
        setFilterNormal(mIvWorkType);
    }

    private void showWorkTypeDialog() {
        workTypeDialog.show();
        setFilterSelected(mIvWorkType);
    }

    private void setFilterSelected(ImageView filterImg) {
        filterImg.setImageResource(R.mipmap.eq_xsj_selected);
    }

    private void setFilterNormal(ImageView filterImg) {
        filterImg.setImageResource(R.mipmap.eq_xsj_normal);
    }

    /**
     * Fetches the work types, hands them to the dialog, then shows it. The loading indicator
     * appears before the request and is dismissed in onComplete.
     */
    private void loadWorkTypes() {
        showLoading();
        ApiRequests.getWorkTypeList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTypeListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to the base class's addDisposable2.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(WorkTypeListResponse response) {
                        // If the response is null or has a non-zero code, nothing is stored, so
                        // the dialog's list stays empty and the next click fetches again.
                        if (response == null || response.getCode() != 0) {
                            return;
                        }
                        List<WorkTypeListResponse.DataBean> workerTypes = response.getData();
                        workTypeDialog.setWorkTypes(workerTypes);
                        showWorkTypeDialog();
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
