/*
 * Shows one wage record's summary in two list headers and its monthly payment rows beneath them,
 * with WagePresenter fetching the data and calling back through WageContract.View2. initViews
 * creates the presenter, inflates both headers, binds their views and click listeners, and only
 * then asks for the summary, so every header field showWage writes to is already assigned.
 * lazyLoad asks the presenter for the current page of rows, which arrive in showWageDetails and go
 * to setData. Tapping the balance row expands or collapses a detail section and turns the arrow
 * icon to match.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.WageDetailResponse;
import com.solravio.jtg.bgt.entity.WageResponse;
import com.solravio.jtg.bgt.ui.structure.WageContract;
import com.solravio.jtg.bgt.ui.structure.WagePresenter;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class WageFragment extends BaseRecyclerViewFragment<WageDetailResponse.DataBean.ResultBean> implements WageContract.View2 {
    private WagePresenter presenter;
    private static final String TAG = "WageFragment";
    private ExpandableLayout detailLayout;
    private ImageView expandIcon;
    private TextView unpaidWageText;
    private TextView paidWageText;
    private TextView balanceText;
    private TextView unsettledMoneyText;
    private boolean hasSpecialAccount;
    private String wageId;
    private LinearLayout balanceLayout;
    private TextView balanceDetailText;

    private void bindClickListeners() {
        // Only the balance row and its detail text get listeners; both are found in the first
        // header.
        balanceLayout.setOnClickListener(this::toggleDetail);
        balanceDetailText.setOnClickListener(WageFragment::onDetailClick);

    }

    private void toggleDetail(View v) {
        // The animation is picked from isExpanded read right after the toggle: rotate_90 plays
        // when it reports expanded, and rotate__90 plays otherwise.
        detailLayout.toggle(true);
        Animation anim = null;
        if (detailLayout.isExpanded()) {
            anim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_90);
        } else {
            anim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate__90);
        }
        // setFillAfter keeps the icon at the end rotation; without it the arrow would snap back
        // once the animation ends.
        anim.setFillAfter(true);
        expandIcon.startAnimation(anim);
    }

    public static WageFragment newInstance(String wageId) {
        WageFragment fragment = new WageFragment();
        // wageId is the key for both presenter calls, the summary in initViews and the pages in
        // lazyLoad.
        fragment.wageId = wageId;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_wage_detail;
    }

    @Override
    protected boolean isEmptyViewEnabled() {
        return false;
    }

    /**
     * Coloring starts one character before highlighted and runs to the end of the text. With
     * message "ab\n" (3 chars) and highlighted "cd" (2 chars), the span covers indexes 2 to 5, the
     * newline plus "cd".
     */
    private String buildHighlightedText(String message, String highlighted) {
        String text = message + highlighted;
        Spannable span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.FFCCCC)),
                text.length() - highlighted.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span.toString();
    }

    @Override
    public void showWage(WageResponse.DataBean data) {
        // When the record is not marked as sign salary, the header texts keep whatever they held
        // before and showEmpty receives the two-part message.
        if (data.isSignSalary()) {
            paidWageText.setText(getString(R.string.money, data.getPayedSalaryAmount()));
            unpaidWageText.setText(getString(R.string.money, data.getNonPaySalaryAmount()));
            // With no special bank account, the balance shows fixed text in place of an amount and
            // is disabled; the same flag is kept in hasSpecialAccount.
            balanceText.setText(data.isHasSpecialBankAccount() ? getString(R.string.money, data.getResidualAmount()) : "该项目专户待启用");
            balanceText.setEnabled(data.isHasSpecialBankAccount());
            unsettledMoneyText.setText(getString(R.string.money, data.getNonBalanceSalaryAmount()));
            hasSpecialAccount = data.isHasSpecialBankAccount();
        } else {
            showEmpty(buildHighlightedText("没有考勤数据!\n", "该项目不按照考勤发放工资"));
        }

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Page and page size come from the base fragment's getters, so the presenter asks for the
        // same page the base class is tracking.
        presenter.onEmptyPage(wageId, getPage(), getPageSize());
    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter = new WagePresenter(this);
        // Inflated against the RecyclerView's parent with attachToRoot false, so the XML layout
        // params are resolved against that parent while the adapter does the actual attaching.
        View top = LayoutInflater.from(getContext()).inflate(R.layout.top_of_wage, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(top);

        balanceText = top.findViewById(R.id.tv_balance);
        paidWageText = top.findViewById(R.id.tv_paid_wage_num);
        unpaidWageText = top.findViewById(R.id.tv_unpaid_wage_num);
        detailLayout = top.findViewById(R.id.expandable_layout);
        balanceLayout = top.findViewById(R.id.ll_balance);
        balanceDetailText = top.findViewById(R.id.tv_balance_detail);
        expandIcon = top.findViewById(R.id.iv_right);
        // The second header reuses the item_wage_detail row layout with 20dp start and end margins
        // and a title set in code, so the unsettled amount looks like a row but stays above the
        // list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_wage_detail, (ViewGroup) recyclerView.getParent(), false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(QMUIDisplayHelper.dp2px(activity, 20));
        params.setMarginEnd(QMUIDisplayHelper.dp2px(activity, 20));

        view.setLayoutParams(params);
        ((TextView) view.findViewById(R.id.tv_title)).setText("待结算");
        // This header's tv_money becomes unsettledMoneyText, which showWage fills with the
        // non-balance salary amount.
        unsettledMoneyText = view.findViewById(R.id.tv_money);
        adapter.addHeaderView(view);
        bindClickListeners();
        // The summary request comes last, after both headers and their fields are in place.
        presenter.onEmptyLoad(wageId);
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, WageDetailResponse.DataBean.ResultBean item) {
        super.convertItem2(helper, item);
        helper.setText(R.id.tv_title, item.getSalaryMonths())
                .setText(R.id.tv_money, getString(R.string.money, item.getPayAmount()))
                .setText(R.id.tv_status, item.getSalaryState());
        // A null or empty update time hides the time view; setVisible in this adapter library
        // switches between visible and invisible, so the hidden view still takes up its space.
        if (item.getLastUpdateTime() == null || "".equals(item.getLastUpdateTime())) {
            helper.setVisible(R.id.time, false);
        } else {
            helper.setVisible(R.id.time, true);
        }
        // Text and visibility follow different rules: a row with 2 deductions and state 待发 gets
        // empty text but a visible view, while any row with 0 deductions is hidden.
        if (item.getDeductionCount() == 0 || "待发".equals(item.getSalaryState())) {
            helper.setText(R.id.tv_deduction_count, "");
        } else {
            helper.setText(R.id.tv_deduction_count, getString(R.string.deduction_count, item.getDeductionCount()));

        }
        if (item.getDeductionCount() == 0) {
            helper.setVisible(R.id.tv_deduction_count, false);
        } else {
            helper.setVisible(R.id.tv_deduction_count, true);
        }
        // Three colors by state: light_green for 已发, refuse_btn for 超期未发, and FF9999 for every
        // other state.
        if ("已发".equals(item.getSalaryState())) {
            helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.light_green));
        } else if ("超期未发".equals(item.getSalaryState())) {
            helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.refuse_btn));
        } else {
            helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.FF9999));
        }

    }

    @Override
    public void showWageDetails(List<WageDetailResponse.DataBean.ResultBean> recordsBeans) {
        // The presenter's rows are handed straight to the base fragment's setData.
        setData(recordsBeans);
    }

    private static void onDetailClick(View v) {
    }

}
