/*
 * Collects a phone number and, for the canteen type, a chosen building, then registers that person
 * with the project on the server. The screen's labels depend on the type extra read in initViews.
 * Tapping the site field fetches the site list and shows a picker, or opens the site creation
 * screen when the list is empty. Tapping next checks the inputs and calls checkPhone, whose
 * response code decides what follows: finishing with RESULT_OK, also opening certification, or
 * showing a dialog or message.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.jtg.bgt.entity.CertificationData;
import com.solravio.jtg.bgt.entity.CheckPhoneResponse;
import com.solravio.jtg.bgt.entity.DormManageNotPaginatedResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.RegexEditText;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @Description: 人员登记
 */
public class PersonRegisterActivity extends BaseActivity {

    /**
     * Request code for the site creation screen that loadSiteList opens when no site exists;
     * onActivityResult matches on it.
     */
    public static final int REQUEST_CODE_DETAIL = 1;

    private String projectId;
    private String projectName;
    /**
     * Read from the "type" extra in initViews; it selects the labels, whether a site must be
     * picked and which site id is sent.
     */
    private DormManageActivity.DormType dormType;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.phone)
    RegexEditText mPhone;
    @BindView(R.id.site_title)
    TextView mSiteTitle;
    @BindView(R.id.site_value)
    TextView mSiteValue;
    @BindView(R.id.level_group)
    Group mLevelGroup;

    /**
     * Null until loadSiteList gets a response, and still null or empty when the server returns no
     * sites, so the next site tap fetches again.
     */
    private List<DormManageNotPaginatedResponse.DataBean> dormList;
    /**
     * Built only when dormList has items; while the list is non-empty, onViewClicked shows this
     * same picker instead of building a new one.
     */
    private OptionsPickerView<DormManageNotPaginatedResponse.DataBean> siteOptionsPicker;
    /**
     * Set by onSiteSelected; it must be set before next for the canteen type, where it is sent as
     * the site id.
     */
    private String selectedSiteId;

    /**
     * The keys written here must match those read in initViews and onViewClicked; dataId is sent
     * as the site id for every type except canteen.
     */
    public static void start(Activity activity, String projectId, String projectName, String dataId, DormManageActivity.DormType dormType, int requestCode) {
        Intent intent = new Intent(activity, PersonRegisterActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("dataId", dataId);
        intent.putExtra("type", dormType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        projectId = getIntent().getStringExtra("project_id");
        projectName = getIntent().getStringExtra("project_name");
        dormType = (DormManageActivity.DormType) getIntent().getSerializableExtra("type");

        String titleText = null;
        String siteText = null;
        String siteHint = null;
        // Switching on a null dormType throws NullPointerException, so the type extra is required;
        // a value other than Dorm and Canteen leaves all three texts null.
        switch (dormType) {
            case Dorm:
                titleText = "家属登记";
                siteText = "选择宿舍楼";
                siteHint = "请选择宿舍楼";
                break;
            case Canteen:
                titleText = "后勤登记";
                siteText = "选择楼栋";
                siteHint = "请选择楼栋";
                break;
        }
        mTitle.setText(titleText);
        mSiteTitle.setText(siteText);
        mSiteValue.setHint(siteHint);
        // The level group is shown only for the canteen type, the same case in which next demands
        // a picked site.
        mLevelGroup.setVisibility(dormType == DormManageActivity.DormType.Canteen ? View.VISIBLE : View.GONE);
    }

    private void loadSiteList() {
        // Loading is dismissed in onComplete rather than in onNext, so it stays up while the
        // picker or the next screen is prepared.
        showLoading();
        ApiRequests.getDormManageNotPaginated(projectId, dormType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DormManageNotPaginatedResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DormManageNotPaginatedResponse response) {
                        dormList = response.getData();
                        // 有楼栋数据，则弹出楼栋选择器
                        if (dormList != null && !dormList.isEmpty()) {
                            // The picker title copies the site label set in initViews, so it
                            // matches the field it fills.
                            siteOptionsPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onSiteSelected(options1, options2, options3, v))
                                    .setTitleText(mSiteTitle.getText().toString())
                                    .setContentTextSize(20)
                                    .isDialog(true)
                                    .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                                    .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                                    .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                                    .build();
                            siteOptionsPicker.setPicker(dormList);
                            siteOptionsPicker.show();
                        }
                        // 无楼栋数据，进行跳转创建
                        else {
                            showToast("请先创建" + DormManageActivity.getTypeName(dormType));
                            // This screen's result comes back through onActivityResult under
                            // REQUEST_CODE_DETAIL; dormList stays empty or null, so the next site
                            // tap loads the list again.
                            DormManageDetailActivity.start(activity, null, projectId, null, false, dormType, REQUEST_CODE_DETAIL);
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

    /**
     * options1 is the row index into dormList, the list handed to setPicker; the other indexes are
     * not used here. For example, picking the third row gives options1 = 2, whose subarea name is
     * shown and whose jid becomes selectedSiteId.
     */
    private void onSiteSelected(int options1, int options2, int options3, View v) {
        DormManageNotPaginatedResponse.DataBean data = dormList.get(options1);
        mSiteValue.setText(data.getSubareaName());
        selectedSiteId = data.getJid();
    }

    private void checkPhone(String phoneNumber, String siteId) {
        showLoading();
        ApiRequests.registerDormOrCanteenPerson(projectId, phoneNumber, dormType, siteId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CheckPhoneResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(CheckPhoneResponse checkPhoneResponse) {
                        // Code 0 with data counts as added, code 0 without data shows the server
                        // message, code 2 opens a dialog, and any other code shows the server
                        // message.
                        if (checkPhoneResponse.getCode() == 0) {
                            final CheckPhoneResponse.DataBean data = checkPhoneResponse.getData();
                            if (data != null) {
                                String authType = data.getAuthType();
                                // A worker counts as certified when authType equals the key of
                                // AUTHENTICATED or of CERTIFICATION_IN_PROGRESS; any other value
                                // takes the else branch.
                                final boolean isSuccess = (TextUtils.equals(authType, CertificationStatus.AUTHENTICATED.getKey())
                                        || TextUtils.equals(authType, CertificationStatus.CERTIFICATION_IN_PROGRESS.getKey()));
                                if (isSuccess) {
                                    showToast("添加成功");
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    showToast("添加成功");
                                    setResult(RESULT_OK);
                                    finish();
                                    // 工人尚未认证，跳转认证页面
                                    CertificationData certificationData = new CertificationData();
                                    certificationData.projectId = projectId;
                                    certificationData.projectName = projectName;
                                    certificationData.workerId = data.getWorkerJid();
                                    certificationData.phone = phoneNumber;
                                    certificationData.check = true;
                                    // The certification data carries the project, the worker id
                                    // returned by the server and the phone that was entered; 153
                                    // is the request code passed along.
                                    CertificationActivity.start(activity, certificationData, 153);
                                }
                            } else {
                                showToast(checkPhoneResponse.getMsg());
                            }
                        } else if (checkPhoneResponse.getCode() == 2) {
                            String typeName = DormManageActivity.getTypeName(dormType);
                            new SingleButtonDialogs.SingleButtonBuilder(activity)
                                    .setContentTextLegacy("该工人已经在项目里，请直接把工人添加到" + typeName)
                                    .setViewClickListener(R.id.tv_ensure, (dialog, v) -> dialog.dismiss())
                                    .show();
                        } else {
                            showToast(checkPhoneResponse.getMsg());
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
    protected int getLayoutId() {
        return R.layout.activity_person_register;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the site creation screen is forwarded. This activity stays open, and
        // the stored result is what the caller receives when it later finishes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DETAIL:
                    setResult(RESULT_OK);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Calling finish directly keeps whatever setResult last stored, so the caller still gets
        // RESULT_OK after a site was created here, even if the user backs out.
        finish();
    }

    @OnClick({R.id.back, R.id.site_value, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.site_value:
                // A non-empty dormList means the picker was already built, so it is shown again
                // without a new request.
                if (ListUtil.isNotEmpty(dormList)) {
                    siteOptionsPicker.show();
                } else {
                    loadSiteList();
                }
                break;
            case R.id.next:
                String phoneNumber = StringUtils.getText(mPhone);
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请填写手机号");
                    return;
                }

                // Only the canteen type requires a picked site; the toast reuses the field's hint,
                // set in initViews, as its prompt.
                if (dormType == DormManageActivity.DormType.Canteen && TextUtils.isEmpty(selectedSiteId)) {
                    showToast(mSiteValue.getHint().toString());
                    return;
                }

                // For example, the canteen type sends the picked selectedSiteId, while the dorm
                // type sends the caller's dataId extra, which PersonTypeActivity fills with a bed
                // id.
                String dataId = dormType == DormManageActivity.DormType.Canteen ? selectedSiteId : getIntent().getStringExtra("dataId");
                checkPhone(phoneNumber, dataId);
                break;
        }
    }
}
