/*
 * Shows a project's devices in two tabs, a face attendance fragment and an LED fragment, and lets
 * the user start binding a new device of either kind. The project id and name arrive as intent
 * extras set by start and are read in initViews, which must run before any bind flow uses
 * projectJid or projectName. Tapping the subtitle opens a chooser dialog. The face choice first
 * fetches permissions and then either opens DeviceBindActivity or explains why binding is blocked,
 * while the LED choice opens LEDDeviceBindActivity directly. A successful result from either bind
 * screen refreshes the matching tab's fragment.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.PermissionResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.dialog.DeviceBindDialog;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.DeviceAttendanceFragment;
import com.solravio.jtg.bgt.ui.fragment.LedFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EquipmentActivity extends BaseActivity {
    private static final String TAG = "EquipmentActivity";
    /**
     * Request codes handed to the bind screens and matched in onActivityResult to pick which
     * fragment to refresh, so the two values must stay distinct.
     */
    public static final int REQUEST_BIND_DEVICE = 1;
    public static final int REQUEST_LED_DEVICE = 2;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_project_name)
    ProjectTextView mTvProjectName;
    @BindView(R.id.subtitle)
    TextView mSubTitle;

    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * 项目jid
     */
    private String projectJid;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 人脸识别设备
     */
    private DeviceAttendanceFragment faceFragment;

    /**
     * LED设备
     */
    private LedFragment ledFragment;

    /**
     * Puts the four extras this activity reads later into the intent: project_jid and project_name
     * in initViews, haveProjectAuthCode in loadPermissions, and cropName in onLedBindClicked. The
     * key strings must match those reads exactly, or the values come back null or false.
     */
    public static void start(Context context, String projectId, String projectName, boolean haveProjectAuthCode,
                             String mCurrentSelectCropName) {
        Intent intent = new Intent(context, EquipmentActivity.class);
        intent.putExtra("project_jid", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("haveProjectAuthCode", haveProjectAuthCode);
        intent.putExtra("cropName", mCurrentSelectCropName);
        context.startActivity(intent);
    }

    /**
     * Fetches a permission list and picks one of three outcomes for face device binding. With
     * app_add_device and haveProjectAuthCode true it opens DeviceBindActivity. With app_add_device
     * but no auth code, or without app_add_device, it shows a one-button dialog whose message has
     * the phone number as a tappable link.
     */
    private void loadPermissions() {
        showLoading();
        ApiRequests.getPermissions()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<PermissionResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(PermissionResponse response) {
                        // Only a non-null response with code 0 and non-null data leads to a dialog
                        // or navigation; any other response ends here with nothing shown.
                        if (response != null && response.getCode() == 0) {
                            PermissionResponse.DataBean data = response.getData();
                            if (data != null) {
                                List<String> permissions = data.getPermissions();
                                // Read once and captured by both ClickableSpan instances below, so
                                // the linked text and the dialed number are the same string.
                                final String tel = getString(R.string.jtg_tel);
                                // A null permission list is treated the same as one lacking
                                // app_add_device and falls to the can_not_bind_device dialog.
                                if (permissions != null && permissions.contains("app_add_device")) {
                                    // 有添加设备权限但没有项目授权编码
                                    if (!getIntent().getBooleanExtra("haveProjectAuthCode", false)) {
                                        SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity)
                                                .setEnsureTextLegacy("我知道了");
                                        TextView contentView = builder.getContentView();
                                        String message = getString(R.string.bind_device_without_auth_code);
                                        // The message resource must contain tel verbatim, because
                                        // indexOf returns -1 otherwise and setSpan rejects a
                                        // negative start. Example: tel found at index 20 with
                                        // length 11 gives a span from 20 to 31.
                                        int startIndex = message.indexOf(tel);
                                        SpannableString spannableString = new SpannableString(message);
                                        spannableString.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(@NonNull View widget) {
                                                PhoneUtils.callPhone(activity, tel);
                                            }
                                        }, startIndex, startIndex + tel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        // Without LinkMovementMethod the TextView does not pass
                                        // touches to the ClickableSpan, so tapping the number
                                        // would do nothing.
                                        contentView.setMovementMethod(LinkMovementMethod.getInstance());
                                        contentView.setText(spannableString);
                                        builder.setEnsureClickListenerLegacy(view -> dismissInfoDialog(builder, view));
                                        builder.show();
                                    } else {
                                        // Forwards the id and name read in initViews;
                                        // REQUEST_BIND_DEVICE is what onActivityResult matches to
                                        // refresh faceFragment.
                                        Intent intent = new Intent();
                                        intent.putExtra("project_jid", projectJid);
                                        intent.putExtra("project_name", projectName);
                                        DeviceBindActivity.start(activity, intent, REQUEST_BIND_DEVICE);
                                    }
                                } else {
                                    // Same linked-number dialog built from a different message and
                                    // given a title; the message must likewise contain tel.
                                    String message = getString(R.string.can_not_bind_device);
                                    SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity)
                                            .setTitleLegacy("设备绑定说明")
                                            .setEnsureTextLegacy("我知道了");
                                    TextView contentView = builder.getContentView();
                                    SpannableString spannableString = new SpannableString(message);
                                    int startIndex = message.indexOf(tel);
                                    spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            PhoneUtils.callPhone(activity, tel);
                                        }
                                    }, startIndex, startIndex + tel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                                    contentView.setText(spannableString);
                                    builder.setEnsureClickListenerLegacy(view -> dismissAuthDialog(builder, view));
                                    builder.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private void dismissAuthDialog(SingleButtonDialogs.SingleButtonBuilder builder, View view) {
        builder.dismiss();
    }

    private void dismissInfoDialog(SingleButtonDialogs.SingleButtonBuilder builder, View view) {
        builder.dismiss();
    }

    /**
     * The chooser is closed before the permission request starts, and what happens next is decided
     * entirely in loadPermissions.
     */
    private void onFaceBindClicked(BaseDialog dialog, View clicked) {
        dialog.dismiss();
        loadPermissions();
    }

    /**
     * LED binding skips the permission check and passes the cropName extra from start along with
     * REQUEST_LED_DEVICE, which onActivityResult matches to refresh ledFragment.
     */
    private void onLedBindClicked(BaseDialog dialog, View clicked) {
        LEDDeviceBindActivity.start(activity, projectJid, projectName, getIntent().getStringExtra("cropName"),
                REQUEST_LED_DEVICE);
        dialog.dismiss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("设备运维");
        mSubTitle.setText("设备绑定");
        mSubTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubTitle.setVisibility(View.VISIBLE);
        // projectName and projectJid must be set before the fragments are built below, since both
        // factory methods take them.
        projectName = getIntent().getStringExtra("project_name");
        mTvProjectName.setText(getString(R.string.project_name, projectName));
        projectJid = getIntent().getStringExtra("project_jid");
        // The adapter pairs titles with fragments by position, so equipment_title has to list the
        // face title first and the LED title second to match the add order.
        String[] titles = getResources().getStringArray(R.array.equipment_title);
        List<Fragment> fragments = new ArrayList<>(titles.length);
        faceFragment = DeviceAttendanceFragment.newInstance(projectJid, projectName);
        ledFragment = LedFragment.newInstance(projectJid);
        fragments.add(faceFragment);
        fragments.add(ledFragment);
        FragmentTitlePagerAdapter mFragmentAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(),
                fragments, titles);
        mViewpager.setAdapter(mFragmentAdapter);
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        // Back closes the screen. The subtitle opens the chooser whose face and LED buttons route
        // to onFaceBindClicked and onLedBindClicked.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                new DeviceBindDialog.Builder(this)
                        .setButton(R.id.face_device, this::onFaceBindClicked)
                        .setButton(R.id.led_device, this::onLedBindClicked)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a refresh, so a cancelled bind leaves both tabs as they were.
        // The isAdded check skips a fragment that is not attached to the activity.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BIND_DEVICE:
                    if (faceFragment != null && faceFragment.isAdded()) {
                        faceFragment.refresh();
                    }
                    break;
                case REQUEST_LED_DEVICE:
                    if (ledFragment != null && ledFragment.isAdded()) {
                        ledFragment.refresh();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
