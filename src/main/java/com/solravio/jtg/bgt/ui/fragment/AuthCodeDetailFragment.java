/*
 * Shows the read-only detail of one application record fetched by applyId. lazyLoad calls
 * loadDetail, which fills the summary views bound in initViews and then, depending on applyType,
 * inflates one of three child layouts into contentContainer. Each create*View method rebinds the
 * shared fields feeReductionView and remarkView, and sometimes photoLayout, codeContainer or
 * validDaysView, so those fields only point at live views once the matching child layout has been
 * inflated. Attached files appear in a non-editable photo grid. fileList keeps the server list so
 * onClickNinePhotoItem can map a grid position back to its file through fileAt and open either a
 * pdf preview or an image preview.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.calendar.constant.PaymentStatus;
import com.solravio.calendar.constant.ValidityPeriod;
import com.solravio.jtg.bgt.entity.AuthCodeApplyDetailResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.CacheFileUtils;
import com.solravio.jtg.bgt.helper.OnlinePreview;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.PreviewImageActivity;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo grid delegate is implemented only to receive item clicks; the exchange, add and delete
 * callbacks below are empty.
 */
public class AuthCodeDetailFragment extends BaseFragment  implements BGASortableNinePhotoLayout.Delegate{

    private TextView packageNameView;
    private TextView packagePriceView;
    private TextView yearView;
    private TextView amountView;
    private TextView discountView;
    private TextView totalPriceView;
    private TextView feeReductionView;
    private TextView customerView;
    private TextView adminAccountView;
    private TextView payStatusView;
    private ViewGroup contentContainer;
    /**
     * Set only by newInstance. loadDetail sends it as the key of the detail request.
     */
    private String applyId;
    private TextView afterPriceView;
    /**
     * Bound in createUnpaidView, not in initViews, because this view lives in the unpaid child
     * layout.
     */
    private TextView validDaysView;

    /**
     * photoLayout, codeContainer and remarkView belong to the child layouts and are reassigned
     * each time one is inflated. codeContainer is only bound by createPaidView.
     */
    BGASortableNinePhotoLayout photoLayout;
    LinearLayout codeContainer;
    TextView remarkView;
    /**
     * Replaced by the server's file list whenever that list is non-empty. fileAt reads it to
     * resolve grid clicks.
     */
    private List<OssUploadBean> fileList = new ArrayList<>();

    /**
     * Stores applyId directly on the new instance rather than in the fragment's argument bundle.
     */
    public static AuthCodeDetailFragment newInstance(String applyId) {
        AuthCodeDetailFragment fragment = new AuthCodeDetailFragment();
        fragment.applyId = applyId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_code_detail;
    }

    @Override
    protected void lazyLoad() {
        loadDetail();
    }

    @Override
    protected void initViews() {
        super.initViews();

        packageNameView = findViewById(R.id.package_name);
        packagePriceView = findViewById(R.id.package_price);
        yearView = findViewById(R.id.tv_year);
        amountView = findViewById(R.id.tv_amount);
        discountView = findViewById(R.id.tv_discount);
        totalPriceView = findViewById(R.id.total_price);
        customerView = findViewById(R.id.customer);
        adminAccountView = findViewById(R.id.gg_account);
        payStatusView = findViewById(R.id.pay_status);
        contentContainer = findViewById(R.id.content_container);
        afterPriceView = findViewById(R.id.after_price);
    }

    private void loadDetail() {
        // Paired with dismissLoading in onComplete.
        showLoading();
        ApiRequests.getAuthCodeApplyDetail(applyId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AuthCodeApplyDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AuthCodeApplyDetailResponse> response) {
                        // Only code 0 with non-null data updates the screen. Any other code, or
                        // null data, leaves every view unchanged and shows no message.
                        if (response.getCode() == 0) {
                            AuthCodeApplyDetailResponse data = response.getData();
                            if (data != null) {

                                packageNameView.setText(data.getPackageName());
                                packagePriceView.setText(data.getPackagePrice());
                                yearView.setText(String.valueOf(data.getUseYear()));
                                amountView.setText(String.valueOf(data.getNumber()));
                                discountView.setText(data.getApplyDiscountStr());
                                // The formatted total is shown here and is parsed back out of this
                                // view further down to compute the fee reduction.
                                String price = StringUtils.formatNumber(data.getPackageTotalAmount());
                                totalPriceView.setText(price);
                                customerView.setText(data.getCompanyName());
                                adminAccountView.setText(data.getAdminAccount());
                                int applyType = data.getApplyType();
                                // The status text is looked up with applyType turned into a
                                // string. For example, applyType 1 is looked up as "1".
                                payStatusView.setText(PaymentStatus.getDescByValue(String.valueOf(applyType)));

                                // Clears any child layout added by an earlier load, so the
                                // container holds at most one.
                                contentContainer.removeAllViews();

                                // applyType 0 uses the unpaid layout with validity period and
                                // files, 1 uses the paid layout with voucher codes and files, and
                                // 2 uses the pay-now layout with neither. Any other value adds no
                                // child layout.
                                if(applyType==0){
                                    // Must come before validDaysView is used, because
                                    // createUnpaidView is what binds it.
                                    contentContainer.addView(createUnpaidView());
                                    validDaysView.setText(ValidityPeriod.getDescByValue(String.valueOf(data.getValidityDays())));
                                    // This local list shadows the fileList field until it is
                                    // copied into the field below.
                                    List<OssUploadBean> fileList = data.getFileList();

                                    if (ListUtil.isNotEmpty(fileList)) {
                                        AuthCodeDetailFragment.this.fileList = fileList;

                                        ArrayList<String> uris = new ArrayList<>();
                                        for(int i = 0 ;i < AuthCodeDetailFragment.this.fileList.size();i++){
                                            OssUploadBean ossUploadBean = AuthCodeDetailFragment.this.fileList.get(i);
                                            // Files with an empty URL are skipped, so grid
                                            // positions count only files that have a URL. fileAt
                                            // applies the same rule to map clicks back.
                                            if(!TextUtils.isEmpty(ossUploadBean.getUrl())){
                                                // A file whose lowercased URL has a pdf extension is
                                                // shown as placeholderImageUrl. Any other file loads
                                                // the original image URL built from its suffix URL.
                                                if(TextUtils.equals("pdf", CacheFileUtils.getFileExtension(ossUploadBean.getUrl().toLowerCase()))){
                                                    uris.add(placeholderImageUrl);
                                                }else{
                                                    uris.add(OssImageUrl.getOriginalUrl(ossUploadBean.getSuffixUrl()));
                                                }
                                                // Called on every pass with the growing list. The
                                                // last call leaves one grid entry per file that has
                                                // a URL.
                                                photoLayout.setData(uris);
                                            }
                                        }
                                    }
                                }else if(applyType==1){
                                    contentContainer.addView(createPaidView());

                                    List<String> applyVouchers = data.getApplyVouchers();
                                    if(ListUtil.isNotEmpty(applyVouchers)){
                                        // Each voucher string gets its own disabled, non-deletable
                                        // code row in codeContainer, which createPaidView bound
                                        // just before.
                                        for(int i=0;i<applyVouchers.size();i++){
                                            View codeView = addCodeItem(codeContainer);
                                            TextView codeInput = (TextView) codeView.findViewById(R.id.code_input);
                                            codeInput.setText(applyVouchers.get(i));
                                        }
                                    }

                                    // Same file-to-grid mapping as in the unpaid branch, including
                                    // the pdf placeholder and skipping files with an empty URL.
                                    List<OssUploadBean> fileList = data.getFileList();

                                    if (ListUtil.isNotEmpty(fileList)) {
                                        AuthCodeDetailFragment.this.fileList = fileList;

                                        ArrayList<String> uris = new ArrayList<>();
                                        for(int i = 0 ;i < AuthCodeDetailFragment.this.fileList.size();i++){
                                            OssUploadBean ossUploadBean = AuthCodeDetailFragment.this.fileList.get(i);
                                            if(!TextUtils.isEmpty(ossUploadBean.getUrl())){
                                                if(TextUtils.equals("pdf", CacheFileUtils.getFileExtension(ossUploadBean.getUrl().toLowerCase()))){
                                                    uris.add(placeholderImageUrl);
                                                }else{
                                                    uris.add(OssImageUrl.getOriginalUrl(ossUploadBean.getSuffixUrl()));
                                                }
                                                photoLayout.setData(uris);
                                            }
                                        }
                                    }
                                }else if(applyType == 2){
                                    contentContainer.addView(createPayNowView());
                                }

                                // 费用减免 = 套餐总价 - 实际金额
                                double totalPrice = ParseUtils.parseDoubleOrDefault(totalPriceView.getText().toString(), 0.0d);
                                // The total is read back from totalPriceView's formatted text, and
                                // 0.0 is the fallback for either value. For example, a total of
                                // 1200 and an actual amount of "950" give 250.0 before formatting.
                                double discount = ParseUtils.parseDoubleOrDefault(data.getActualAmount(), 0.0d);
                                String priceDifference = StringUtils.formatNumber(String.valueOf(totalPrice - discount));
                                feeReductionView.setText(priceDifference);

                                remarkView.setText(data.getContent());
                                // Shows the actual amount string exactly as returned, prefixed
                                // with the yuan sign.
                                afterPriceView.setText(String.format("¥%s",data.getActualAmount()));

                                remarkView.setText(data.getContent());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the loading state started in loadDetail once the single response
                        // has been handled.
                        dismissLoading();
                    }
                });
    }


    /**
     * Inflates the unpaid layout without a parent and rebinds validDaysView, feeReductionView,
     * photoLayout and remarkView to its children. The grid is made read-only, with this fragment
     * as its delegate.
     */
    private View createUnpaidView(){
        View rootView= getLayoutInflater().inflate(R.layout.child_unpaid_unenable_layout, null);
        rootView.setTag("unpaid_view");
        validDaysView = rootView.findViewById(R.id.tv_valid_days);
        feeReductionView = rootView.findViewById(R.id.tv_fee_reduction);
        photoLayout = rootView.findViewById(R.id.nine_photo);
        photoLayout.setEditable(false);
        photoLayout.setDelegate(this);
        remarkView = rootView.findViewById(R.id.remark);

        return rootView;
    }


    /**
     * Works like createUnpaidView, but binds codeContainer for the voucher rows instead of
     * validDaysView.
     */
    private View createPaidView(){
        View rootView= getLayoutInflater().inflate(R.layout.child_paid_unenable_layout, null);
        rootView.setTag("paid_view");
        feeReductionView =  rootView.findViewById(R.id.tv_fee_reduction);
        codeContainer = rootView.findViewById(R.id.code_container);
        photoLayout = rootView.findViewById(R.id.nine_photo);
        photoLayout.setEditable(false);
        photoLayout.setDelegate(this);
        remarkView = rootView.findViewById(R.id.remark);

        return rootView;
    }

    /**
     * The pay-now layout has no grid or code rows, so only feeReductionView and remarkView are
     * rebound. photoLayout and codeContainer keep whatever a previous load set.
     */
    private View createPayNowView(){
        View rootView= getLayoutInflater().inflate(R.layout.child_pay_now_unenable_layout, null);
        rootView.setTag("pay_now_view");
        feeReductionView =  rootView.findViewById(R.id.tv_fee_reduction);
        remarkView = rootView.findViewById(R.id.remark);
        return rootView;
    }

    /**
     * Image shown in the grid in place of each pdf file. Tapping it still opens the pdf, because
     * fileAt resolves the position to the real file.
     */
    public String placeholderImageUrl = "http://pic28.photophoto.cn/20130818/0020033143720852_b.jpg";

    /**
     * Adds one read-only code row to the given container and returns it so the caller can fill in
     * the text. The row's delete button is wired to removeCodeItem but hidden, and its input is
     * disabled.
     */
    private View addCodeItem(final ViewGroup codeContainer){
        View codeView= getLayoutInflater().inflate(R.layout.item_pay_code_layout, null);
        View delView = codeView.findViewById(R.id.code_del);
        delView.setOnClickListener(v -> removeCodeItem(codeContainer, codeView, v));
        delView.setVisibility(View.GONE);
        View input = codeView.findViewById(R.id.code_input);
        input.setEnabled(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 20 pixel top margin separates consecutive rows. Full width, wrap height.
        params.setMargins(0, 20, 0, 0);
        codeContainer.addView(codeView, params);

        return codeView;
    }

    /**
     * Removes the row from its container. The clicked button v is not needed.
     */
    private static void removeCodeItem(final ViewGroup codeContainer, View codeView, View v)
    {
        codeContainer.removeView(codeView);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    /**
     * position counts grid entries, which line up with files that have a non-empty URL. A pdf
     * opens the online preview of its original URL; any other file opens the clicked model URL in
     * PreviewImageActivity.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        OssUploadBean file = fileAt(position);
        if(TextUtils.equals("pdf", CacheFileUtils.getFileExtension(file.getUrl()))){
            OnlinePreview.openPreview(getContext(), OssImageUrl.getOriginalUrl(file.getSuffixUrl()));
        }else{
            PreviewImageActivity.start(getContext(), model);
        }
    }

    /**
     * Returns the file at the given position among files with a non-empty URL, or null if there
     * are fewer such files. position is only decremented for those files. For example, with [a, b
     * (empty URL), c] and position 1: a brings position to 0, b is skipped, and c matches.
     */
    private OssUploadBean fileAt(int position) {
        for (OssUploadBean bean : fileList) {
            if (!TextUtils.isEmpty(bean.getUrl()) && position-- == 0) {
                return bean;
            }
        }
        return null;
    }
}
