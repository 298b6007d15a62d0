/*
 * Shows a company filter above a child list fragment and feeds the chosen company's id into that
 * list. initViews installs the child list, and lazyLoad fetches the sub-company list. A successful
 * reply is cached in response and turned into filterList, which decides whether the filter label
 * is shown. Tapping the label builds a wheel picker from filterList on first use and reuses it
 * afterwards. A pick updates the label text and passes the company id to the child's setStatus,
 * while refresh and search simply delegate to the child.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.SubCompanyResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ManagerMaintainFragment extends BaseFragment {

    @BindView(R.id.tv_filter)
    TextView mTvFilter;

    /**
     * Created in initViews; refresh, search and picker selections all call it, so they depend on
     * initViews having run first.
     */
    private ManagerMaintainListFragment childFragment;

    /**
     * Built on the first filter tap and reused on later taps; null until then.
     */
    private OptionsPickerView<SubCompanyResponse.DataBean> pickerView;

    /**
     * Latest reply whose code was 0; getResponse returns null until one arrives.
     */
    private SubCompanyResponse response;
    /**
     * Assigned only when a reply lists at least two companies; index 0 is always the added
     * all-companies entry.
     */
    private List<SubCompanyResponse.DataBean> filterList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_maintain;
    }

    private void createPicker() {
        // options1 indexes filterList directly. For companies A and B the list is [all, A, B], so
        // picking B gives index 2 and B's id, while picking index 0 passes -1 to setStatus.
        pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mTvFilter.setText(filterList.get(options1).getName());

                childFragment.setStatus(filterList.get(options1).getId());
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择所属公司")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setTitleColor(ContextCompat.getColor(mContext, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setContentTextSize(16)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isAlphaGradient(true)
                .build();

        // The label is made visible only in the branch that assigns filterList, so a tap that
        // reaches here normally finds a list.
        pickerView.setPicker(filterList);
        pickerView.show();
    }

    public static ManagerMaintainFragment newInstance() {
        return new ManagerMaintainFragment();
    }

    private void setFilterData(List<SubCompanyResponse.DataBean> filterList) {
        // With zero or one company the label is hidden and filterList keeps whatever value it had
        // before.
        if (ListUtil.isNotEmpty(filterList) && filterList.size() > 1) {
            // A fresh list is built on each call, so reloading replaces the entries instead of
            // appending to them.
            this.filterList = new ArrayList<>();
            // Leading entry with id -1 stands for all companies
            SubCompanyResponse.DataBean dataBean = new SubCompanyResponse.DataBean();
            dataBean.setId(-1);
            dataBean.setName("全部");
            this.filterList.add(dataBean);

            this.filterList.addAll(filterList);

            mTvFilter.setVisibility(View.VISIBLE);
        } else {
            mTvFilter.setVisibility(View.GONE);
        }
    }

    public SubCompanyResponse getResponse() {
        return response;
    }

    public void refresh() {
        childFragment.refresh();
    }

    public void search(String keyword) {
        childFragment.setKeyword(keyword);
    }

    @Override
    protected void lazyLoad() {
        // The loading indicator is dismissed only in onComplete, while errors go to showError.
        showLoading();
        ApiRequests.getSubCompanyList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SubCompanyResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(SubCompanyResponse response) {
                        // A non-zero code shows the server message and leaves response and the
                        // filter unchanged.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ManagerMaintainFragment.this.response = response;
                                setFilterData(response.getData());
                            } else {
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

    @Override
    protected void initViews() {
        super.initViews();

        childFragment = ManagerMaintainListFragment.newInstance();
        replaceChildFragment(R.id.fragment_container, childFragment);
    }

    @OnClick(R.id.tv_filter)
    public void onViewClicked() {
        // An existing picker is reused as is; only the first tap builds it from the current
        // filterList.
        if (pickerView != null) {
            pickerView.show();
        } else {
            createPicker();
        }
    }

}
