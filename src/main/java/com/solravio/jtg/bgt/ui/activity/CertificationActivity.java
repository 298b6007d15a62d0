/*
 * Runs the identity verification screen. The caller passes a CertificationData extra, and two
 * pager pages offer either photo recognition or card-reader recognition; the page in use is stored
 * in authPresenter as the CardReader. Pressing commit first asks authPresenter whether reading
 * succeeded, then checks the identity card number against the project on the server. After an
 * optional warning dialog it runs commitAuth, which throttles repeat taps, fills the
 * AuthenticateBean and registers a photo listener on authPresenter. Once three photo URLs arrive,
 * the bean goes to one of two endpoints, chosen by certificationData.check.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import device4.CardReader;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.aop.SingleClickAspect;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.AuthenticateBean;
import com.solravio.jtg.bgt.entity.AuthenticateCheckResponse;
import com.solravio.jtg.bgt.entity.CertificationData;
import com.solravio.jtg.bgt.entity.CheckPhoneResponse;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.dialog.PetitionPagerTipDialog;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.VerifiedDialog;
import com.solravio.jtg.bgt.ui.fragment.IdCardOcrFragment;
import com.solravio.jtg.bgt.ui.fragment.IdCardReaderFragment;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CertificationActivity extends BaseActivity {
    private static final String TAG = "CertificationActivity";
    /**
     * Request code under which WorkerPhoneCheckActivity is started from the account-exists dialog.
     */
    private static final int REQUEST_CODE_WORKER_PHONE = 101;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    private CertificationData certificationData;
    /**
     * Points to the recognition fragment of the current mode and is reassigned by
     * switchRecognitionMode. The commit click, fillAuthenticateBean and uploadPhotos all use the
     * bean and listener of whichever page it holds.
     */
    private CardReader authPresenter;
    private FragmentListPagerAdapter<BaseFragment> pagerAdapter;
    /**
     * True while the photo page is shown; each subtitle tap flips it through
     * switchRecognitionMode.
     */
    private boolean ocrMode;
    /**
     * workerId becomes the bean's user uid; phone is set on the bean and sent as newPhone when the
     * user changes phone.
     */
    private String workerId;
    private String phone;

    /**
     * The caller gets the outcome in onActivityResult under requestCode. The data must be
     * non-null, or initViews finishes the screen at once.
     */
    public static void start(Activity activity, @NonNull CertificationData certificationData, int requestCode) {
        Intent intent = new Intent(activity, CertificationActivity.class);
        intent.putExtra("certificationData", certificationData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificaton;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.certificationData = (CertificationData) getIntent().getSerializableExtra("certificationData");
        // The early return matters: finish alone does not stop this method, and the reads of
        // workerId and phone below would throw on null data.
        if (certificationData == null) {
            showToast("CertificationActivity certificationData==null");
            finish();
            return;
        }
        workerId = certificationData.workerId;
        phone = certificationData.phone;
        mTitle.setText("实名认证");
        // Page order matters only through getFragmentPosition, which switchRecognitionMode uses to
        // find each page by its class instead of a fixed index.
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        pagerAdapter.addFragmentWithTitle(IdCardOcrFragment.newInstance(certificationData), "首页");
        pagerAdapter.addFragmentWithTitle(IdCardReaderFragment.newInstance(certificationData), "读卡器识别");
        mViewPager.setAdapter(pagerAdapter);
        // Starting in photo mode also sets authPresenter before any commit click can read it.
        switchRecognitionMode(true);
        showIdCardTipDialog();
    }

    /**
     * Saves the flag in perpetual storage so showIdCardTipDialog skips the tip on later visits.
     */
    private void onIdCardTipConfirmed(BaseDialog dialog, View v) {
        MmkvStore.getInstance(this).putValue(MmkvStore.StorageType.PERPETUAL, "upload_id_card_tip", Boolean.TRUE);
        dialog.dismiss();
    }

    @OnClick({R.id.back, R.id.commit, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                switchRecognitionMode(!ocrMode);
                break;
            case R.id.commit:
                // Reading state comes from the current page; a null presenter or a false answer
                // from enableReading(true) makes the click do nothing.
                if (authPresenter != null && authPresenter.enableReading(true)) {
                    AuthenticateBean authenticateBean = authPresenter.getAuthenticateBean();
                    checkPhoneNumber(certificationData.projectId, authenticateBean.getIdentityCard());
                }
                break;
        }
    }


    /**
     * For viewId 7 and id 0 this returns "android:switcher:7:0".
     */
    private static String makeSwitcherTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * The subtitle shows the label of the other mode, since tapping it switches to that mode.
     */
    private void switchRecognitionMode(boolean ocr) {
        ocrMode = ocr;
        int index;
        if (ocr) {
            mSubtitle.setText("切换读卡器模式");
            index = (pagerAdapter.getFragmentPosition(IdCardOcrFragment.class));
            // The cast relies on getFragmentPosition returning the index of that exact fragment
            // class.
            authPresenter = (IdCardOcrFragment) pagerAdapter.getItem(index);
        } else {
            mSubtitle.setText("切换拍照模式");
            index = pagerAdapter.getFragmentPosition(IdCardReaderFragment.class);
            authPresenter = (IdCardReaderFragment) pagerAdapter.getItem(index);
        }
        // A position of -1 becomes page 0 for the pager; false switches pages without a scroll
        // animation.
        mViewPager.setCurrentItem(index == -1 ? 0 : index, false);
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubtitle.setVisibility(View.VISIBLE);
    }


    /**
     * 上传照片
     */
    private void uploadPhotos(CardReader presenter, final AuthenticateBean authenticateBean) {
        // uploadPhotos only registers the listener. The loading state set here ends in the
        // callbacks: after a full batch is submitted, or on error.
        showLoading();
        presenter.setListener(new CardReader.ReaderCallback() {
            @Override
            public void onDevicesFound(List<CardReader.DeviceItem> results) {
                // Only a batch of exactly three items is used, and any other size is ignored. Each
                // item's code picks the bean field and its name is the URL: code 0 fills the real
                // photo, 1 the back of the identity card and 2 the front.
                if (results.size() == 3) {
                    for (CardReader.DeviceItem result : results) {
                        int type = result.code;
                        String url = result.name;
                        if (type == 0) {
                            authenticateBean.setRealPhoto(url);
                        } else if (type == 1) {
                            authenticateBean.setIdentityBack(url);
                        } else if (type == 2) {
                            authenticateBean.setIdentityFront(url);
                        }
                    }
                    // submitAuthenticate shows its own loading state, so this dismiss comes after
                    // the submission request has started.
                    submitAuthenticate(authenticateBean);
                    dismissLoading();

                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
                dismissLoading();
            }
        });
    }


    // Woven by AspectJ: the @SingleClick annotation is looked up by this method's name.
    @SingleClick
    private void commitAuth() {
        try {
            // Combines the static part made in initJoinPoints with this instance; the same object
            // is then passed both as the join point and as the proceeding join point.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // The SingleClick annotation is read by reflection on the first call only, then kept
            // in a static field for every later call and instance.
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = CertificationActivity.class.getDeclaredMethod("commitAuth").getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }
            // handleSingleClick decides whether this tap goes on to fillAuthenticateBean.
            handleSingleClick(this, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable is rethrown unchanged through sneakyThrow, so checked exceptions leave
            // without being declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the bean from the current page's presenter, so it needs switchRecognitionMode to have
     * set authPresenter.
     */
    private static final void fillAuthenticateBean(CertificationActivity thiz, JoinPoint joinPoint) {
        AuthenticateBean authenticateBean = thiz.authPresenter.getAuthenticateBean();
        authenticateBean.setPhone(thiz.phone);
        authenticateBean.setSourceType(thiz.getString(R.string.app_name) + "_Android_9.4.1");
        String projectName = thiz.certificationData.projectName;
        // A null or empty project name leaves the bean's existing project name untouched.
        if (!TextUtils.isEmpty(projectName)) {
            authenticateBean.setProjectName(projectName);
        }
        authenticateBean.setIdentityTypeId("01");
        // phone2 comes from getValue under the key "phone" with an empty default, separate from
        // the certificationData phone set above.
        authenticateBean.setPhone2(thiz.getValue("phone", ""));
        authenticateBean.setUserUid(thiz.workerId);
        new StringBuilder(authenticateBean.getIdentityCard());
        // The bean filled here is the same object that the listener completes with photo URLs and
        // submits.
        thiz.uploadPhotos(thiz.authPresenter, authenticateBean);
    }

    /**
     * Loading lasts until onError or onComplete. onNext runs first, so commitAuth starts while the
     * loading state is still shown.
     */
    private void checkPhoneNumber(String projectId, String idCard) {
        showLoading();
        ApiRequests.checkPhoneIdCard(projectId, idCard)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CheckPhoneResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(CheckPhoneResponse response) {
                        CheckPhoneResponse.DataBean data = response.getData();
                        // A warning model in the response makes the user confirm first. Cancel
                        // ends the flow; go on closes the dialog and proceeds to commitAuth as if
                        // no warning had come.
                        if (data != null && data.getLwLetterModel() != null) {
                            new PetitionPagerTipDialog.PetitionPagerTipBuilder(CertificationActivity.this)
                                    .setPetitionInfo(data.getLwLetterModel())
                                    .setClickListener(R.id.cancel, (dialog, v) -> dialog.dismiss())
                                    .setClickListener(R.id.go_on, (dialog, v) -> {
                                        dialog.dismiss();
                                        commitAuth();
                                    })
                                    .show();
                        } else {
                            commitAuth();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private void submitAuthenticate(AuthenticateBean authenticateBean) {
        // certificationData.check picks the endpoint: authenticateCheck when true,
        // updateAuthentication when false. Both reply with an AuthenticateCheckResponse handled
        // below.
        showLoading();
        (certificationData.check ? ApiRequests.authenticateCheck(authenticateBean) : ApiRequests.updateAuthentication(authenticateBean))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AuthenticateCheckResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(AuthenticateCheckResponse response) {
                        // A null response is ignored without any message.
                        if (response != null) {
                            if (certificationData.check) {
                                // In check mode, code 0 is success and 10004 means the card is
                                // already under review. Code 10005 comes with the phone and user
                                // uid already tied to the card. Any other code just shows the
                                // server message.
                                switch (response.getCode()) {
                                    case 0:
                                        // When opened from settings, success waits for a tap on
                                        // the non-cancelable dialog before setting RESULT_OK and
                                        // finishing. Other callers get a toast and the screen
                                        // closes at once.
                                        if ("setting".equals(certificationData.from)) {
                                            new SingleButtonDialogs.SingleButtonBuilder(activity)
                                                    .setContentTextLegacy("提交成功，预计3-5分钟审核通过，若3-5分钟后未审核通过，请重新提交实名认证信息！")
                                                    .setEnsureTextLegacy("我知道了")
                                                    .setCancelable(false)
                                                    .setCanceledOnTouchOutside(false)
                                                    .setEnsureClickListenerLegacy(v -> finishWithResult(v))
                                                    .show();
                                        } else {
                                            showToast("提交成功，正在审核中");
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                        break;
                                    //身份证正在审核中，请勿重复提交
                                    case 10004:
                                        showToast("身份证信息正在审核中，请勿重复提交");
                                        break;
                                    case 10005:
                                        AuthenticateCheckResponse.DataBean data = response.getData();
                                        // Without data only the server message is shown. With
                                        // data, the settings path reports the bound phone, and
                                        // other callers get a dialog offering the old phone or a
                                        // phone change.
                                        if (data != null) {
                                            if ("setting".equals(certificationData.from)) {
                                                showToast("身份证号码已实名认证，认证的手机号码是：" + data.getPhone());
                                            } else {
                                                showAccountExistsDialog(response.getMsg(), data.getPhone(), data.getUserUid());
                                            }
                                        } else {
                                            showToast(response.getMsg());
                                        }
                                        break;
                                    default:
                                        showToast(response.getMsg());
                                        break;
                                }
                            } else {
                                showToast(response.getMsg());
                                // In update mode the message is always shown, and only code 0
                                // closes the screen with RESULT_OK.
                                if (response.getCode() == 0) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        }
                    }

                    // Target of the success dialog's button; the view argument is not read.
                    private void finishWithResult(View v) {
                        setResult(RESULT_OK);
                        finish();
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
     * phone and workerId here come from the 10005 response and shadow the fields of the same
     * names.
     */
    private void showAccountExistsDialog(String msg, String phone, String workerId) {
        VerifiedDialog dialog = new VerifiedDialog(activity);
        dialog.setContent(msg);
        dialog.setUseOldListener(v -> openWorkerPhoneCheck(phone, v));
        dialog.setChangePhoneListener(v -> openFaceCompare(phone, workerId, v));
        dialog.show();
    }

    private void openWorkerPhoneCheck(String phone, View v) {
        WorkerPhoneCheckActivity.startForResult(activity,
                certificationData.projectId,
                certificationData.projectName,
                phone,
                REQUEST_CODE_WORKER_PHONE);
    }

    private void openFaceCompare(String phone, String workerId, View v) {
        // A rapid repeat tap returns early, so FaceCompareActivity is not opened twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        Intent extra = new Intent();
        // Because the parameter shadows the field, oldPhone is the phone from the response and
        // newPhone is the phone this screen was opened with.
        extra.putExtra("oldPhone", phone);
        extra.putExtra("newPhone", this.phone);
        extra.putExtra("projectId", certificationData.projectId);
        FaceCompareActivity.startWithPermission(activity, workerId, "worker", extra);
    }

    private void showIdCardTipDialog() {
        MmkvStore mmkvStore = MmkvStore.getInstance(this);
        // The flag defaults to false, so the tip appears until it is confirmed once. The dialog
        // can only be closed through its button, which sets the flag.
        if (!(Boolean) mmkvStore.getValue(MmkvStore.StorageType.PERPETUAL, "upload_id_card_tip", Boolean.FALSE)) {
            new SingleButtonDialogs.SingleButtonBuilder(this)
                    .setContentTextLegacy(getString(R.string.upload_id_card_tip))
                    .setTitleLegacy("温馨提示")
                    .setCancelable(false)
                    .setEnsureTextLegacy("我知道了")
                    .setClickListener(R.id.tv_ensure, (dialog, v) -> onIdCardTipConfirmed(dialog, v))
                    .show();
        }

    }
    static {
        // This must run before any call to commitAuth, which reads joinPointStaticPart.
        initJoinPoints();
    }


    /**
     * Creates the static part describing the execution of commitAuth, which commitAuth joins with
     * the current instance on each call. Until this runs, joinPointStaticPart is null.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CertificationActivity.java", CertificationActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "commitAuth",
                        "com.solravio.jtg.bgt.ui.activity.CertificationActivity", "", "",
                        "", "void"), 197);
    }

    /**
     * These two declarations must keep no initializer. The static block above runs before them in
     * textual order, so adding "= null" would wipe the value that initJoinPoints stored.
     */
    private static Annotation cachedAnnotation;
    private static JoinPoint.StaticPart joinPointStaticPart;

    /**
     * When ClickThrottle.isFastClickWithin(500) reports a fast click, the call is logged and
     * dropped. Otherwise the bean is filled and the listener set, and any throwable from that is
     * printed instead of propagated.
     */
    private static void handleSingleClick(CertificationActivity thiz, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint aroundJoinPoint, SingleClick singleClick) {
        if (ClickThrottle.isFastClickWithin(500)) {
            Log.d("SingleClickAspect", "aroundJoinPoint() called with: 触发快速点击");
            return;
        }
        try {
            fillAuthenticateBean(thiz, aroundJoinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so the throwable is thrown as it is while Java treats
     * the method as throwing nothing checked. The RuntimeException return type lets callers write
     * throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
