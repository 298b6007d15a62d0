/*
 * Runs the app's main screen: a pager of fragments driven by a bottom navigation bar whose tabs
 * depend on login state, plus the startup checks and network loads that feed those fragments.
 * initViews builds the menu and adapter in matching order, registers for bus events and installs
 * the back handler. initData, which also runs again on event code 1, loads project, user, badge
 * and storage-credential data only for a logged-in user. Each request registers its disposable
 * through addDisposable2 and passes its result to HomePageFragment, WorkStationFragment, the
 * key-value stores or the tab badge. Exit and logout close every activity through
 * ActivityStackManager.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.calririo.BaseDialog;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.umeng.analytics.MobclickAgent;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.UserInfoResponse;
import com.solravio.jtg.bgt.entity.VersionCheckResponse;
import com.solravio.jtg.bgt.helper.ActivityStackManager;
import com.solravio.jtg.bgt.helper.AnalyticsHelper;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.UserHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.UpdateNoticeDialog;
import com.solravio.jtg.bgt.ui.dialog.UploadDialog;
import com.solravio.jtg.bgt.ui.fragment.HealthFragment;
import com.solravio.jtg.bgt.ui.fragment.HomePageFragment;
import com.solravio.jtg.bgt.ui.fragment.MeFragment;
import com.solravio.jtg.bgt.ui.fragment.WorkStationFragment;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;
import com.solravio.jtg.bgt.utils.AppUtils;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.NotificationHelper;

import io.reactivex.Observer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.navigation_view)
    BottomNavigationView mNavigationView;

    /**
     * Tab to return to from selectLastTab. It only changes when the selection moves to a different
     * tab.
     */
    public int lastTabId;
    public int currentTabId;
    public ChooseProjectResponse.DataBean chooseProjectData;

    private View redPointView;
    /**
     * Pages are added in the same order as menu items, but tabs are found by fragment class,
     * because the home page is absent when logged out.
     */
    private FragmentListPagerAdapter<Fragment> fragmentAdapter;

    private OnBackPressedCallback backPressCallback;

    public static void launch(Context context, Intent intent) {
        // Copying the caller's intent keeps its data and extras, so a deep link reaches
        // MainActivity and the delayed check in initViews.
        Intent mainIntent = new Intent(intent);
        mainIntent.setClass(context, MainActivity.class);
        context.startActivity(mainIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Log.d(TAG, "initView() called" + getIntent());
        // After a one-second delay, a launch URI whose type parameter is authorized_login opens
        // AuthorizeLoginActivity with the same URI. Any other URI, or none, does nothing.
        postDelayed(() -> {
            Uri data = getIntent().getData();
            if (data != null && TextUtils.equals("authorized_login", data.getQueryParameter("type"))) {
                Intent authorizedLoginIntent = new Intent(MainActivity.this, AuthorizeLoginActivity.class);
                authorizedLoginIntent.setData(data);
                startActivity(authorizedLoginIntent);
            }
        }, 1000);
        EventBusHelper.register(this);

        fragmentAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        Menu menu = mNavigationView.getMenu();
        // Logged in: the home tab comes first and is the start tab, and the update notice is
        // fetched. Logged out: the work tab is the start tab and the adapter begins at the work
        // page.
        if (UserHelper.isLoggedIn()) {
            currentTabId = R.id.action_tab1;
            menu.add(Menu.NONE, R.id.action_tab1, Menu.NONE, "\u9996\u9875").setIcon(R.drawable.home_tab_selector);
            fragmentAdapter.addFragmentWithTitle(HomePageFragment.newInstance(), "\u9996\u9875");
            showUpdateNotice();
        } else {
            currentTabId = R.id.action_tab2;
        }
        // Starting lastTabId equal to the start tab means selectLastTab called before any switch
        // simply reselects it.
        lastTabId = currentTabId;
        menu.add(Menu.NONE, R.id.action_tab2, Menu.NONE, "\u5de5\u4f5c").setIcon(R.drawable.work_tab_selector);
        fragmentAdapter.addFragmentWithTitle(WorkStationFragment.newInstance(), "\u5de5\u4f5c");
        menu.add(Menu.NONE, R.id.action_tab3, Menu.NONE, "\u6211\u7684").setIcon(R.drawable.mine_tab_selector);
        fragmentAdapter.addFragmentWithTitle(MeFragment.newInstance(), "\u6211\u7684");
        mNavigationView.invalidate();

        mViewPager.setAdapter(fragmentAdapter);
        mNavigationView.setOnNavigationItemSelectedListener(new TabSelectListener());
        saveValue("main_activity_state2", ManagementMode.LABOR_MANAGEMENT.getType());
        checkVersionUpdate();
        showNotificationGuideDialog();

        // Back first steps back through the health page's browser history. Otherwise it takes two
        // presses within 2000 ms to exit.
        backPressCallback = new OnBackPressedCallback(true) {
            private long lastBackPressTime;

            @Override
            public void handleOnBackPressed() {
                Fragment primaryFragment = fragmentAdapter.getPrimaryFragment();
                if (primaryFragment instanceof HealthFragment) {
                    WebView webView = ((HealthFragment) primaryFragment).mBrowser;
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                        return;
                    }
                }
                long currentTime = System.currentTimeMillis();
                // For example, with a press recorded at 10000 ms, a press at 11500 (gap 1500)
                // exits. A press at 12500 (gap 2500) shows the toast again and becomes the new
                // reference. Because lastBackPressTime starts at 0, the first press always shows
                // the toast.
                if (currentTime - lastBackPressTime < 2000) {
                    finish();
                    // Closes the rest of the activity stack too, so exiting does not fall back to
                    // a screen underneath.
                    ActivityStackManager.getInstance().finishAllActivities();
                    return;
                }
                lastBackPressTime = currentTime;
                showToast("\u518d\u6309\u4e00\u6b21\u9000\u51fa");
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    public void navigateToLogin() {
        showToast("\u8bf7\u5148\u8fdb\u884c\u767b\u5f55");
        Intent intent = new Intent(activity, LoginActivity.class);
        // Forwards the launch URI so LoginActivity can still act on a deep link after sign-in.
        intent.setData(getIntent().getData());
        startActivity(intent);
    }

    public void selectHealthTab() {
        selectTab(R.id.health_tab);
    }

    public void selectLastTab() {
        selectTab(lastTabId);
    }

    public void selectTab(int tabId) {
        mNavigationView.setSelectedItemId(tabId);
    }

    /**
     * The badge view is inflated into the third tab's item view on the first call and cached.
     * Later calls only toggle visibility, so the badge is never added twice. The third tab is
     * always in the menu, so the lookup finds it.
     */
    public void showRedPoint(boolean isShow) {
        BottomNavigationItemView iconView = mNavigationView.findViewById(R.id.action_tab3);
        if (redPointView == null) {
            redPointView = LayoutInflater.from(activity).inflate(R.layout.layout_red_point, iconView, false);
            iconView.addView(redPointView);
        }
        TextView redPoints = redPointView.findViewById(R.id.red_point);
        redPoints.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onKillProcess(this);
        Log.d(TAG, "onDestroy() called");
        // Matches the register call in initViews, so no bus event reaches this activity after
        // destruction.
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event event) {
        if (null == event) return;
        if (event.getEventCode() == 1) {
            initData();
        } else if (event.getEventCode() == 2) {
            showToast("\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            logout();
        } else if (event.getEventCode() == 3) {
            // nothing to do for this event
        } else if (event.getEventCode() == 5) {
            selectTab(R.id.action_tab2);
        } else if (event.getEventCode() == 11) {
            refreshMessageBadge();
        }
    }

    public void showCreateProjectDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("\u6e29\u99a8\u63d0\u793a")
                .setMessage("\u60a8\u5f53\u524d\u8fd8\u6ca1\u6709\u521b\u5efa\u9879\u76ee\uff0c\u8bf7\u5148\u521b\u5efa\u4e00\u4e2a\u9879\u76ee")
                .setNegativeButton("\u53d6\u6d88", (dialog, which) -> dismissAlertDialog(dialog, which))
                .setPositiveButton("\u7acb\u5373\u521b\u5efa", (dialog, which) -> onCreateProjectConfirmed(dialog, which))
                .show();
    }


    /**
     * Clears stored user data before opening the login screen, then finishes every activity, this
     * one included.
     */
    public void logout() {
        MyApplication.getInstance().clearUserData();
        startActivity(new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        ActivityStackManager.getInstance().finishAllActivities();
    }

    public Fragment getCurrentFragment() {
        return fragmentAdapter.getPrimaryFragment();
    }

    /**
     * Shows the loading indicator and hides it in onComplete.
     */
    public void loadChooseProject() {
        showLoading();
        ApiRequests.getChooseProjects()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ChooseProjectResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ChooseProjectResponse chooseProjectResponse) {
                        // A code other than 0 only shows the server message. Code 0 also starts
                        // the user-info request, refreshes both fragments and either stores the
                        // project or asks for one to be created.
                        if (chooseProjectResponse.getCode() == 0) {
                            loadUserInfo();
                            chooseProjectData = chooseProjectResponse.getData();
                            int projectNum = 0;
                            if (chooseProjectData != null) {
                                // The count is 0 when data is null or the project id is empty,
                                // whatever createProjectNum says. For example, an id of "p1" with
                                // createProjectNum 3 gives 3 and stores "p1" as
                                // current_project_id. An empty id, or createProjectNum 0, opens
                                // the create-project dialog instead.
                                projectNum = (TextUtils.isEmpty(chooseProjectData.getProjectJid()) ? 0 : chooseProjectData.getCreateProjectNum());
                            }
                            // HomePageFragment exists only when logged in. This path is reached
                            // only through initData, which requires a logged-in user.
                            HomePageFragment homePageFragment = (HomePageFragment) fragmentAdapter.getFragmentByClass(HomePageFragment.class);
                            homePageFragment.refreshProject();
                            WorkStationFragment workStationFragment = (WorkStationFragment) fragmentAdapter.getFragmentByClass(WorkStationFragment.class);
                            workStationFragment.refreshProjectData();
                            if (projectNum == 0) {
                                showCreateProjectDialog();
                            } else {
                                MmkvStore.getInstance(MainActivity.this)
                                        .put("current_project_id", chooseProjectData.getProjectJid());
                            }
                        } else {
                            showToast(chooseProjectResponse.getMsg());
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
    public void initData() {
        // Does nothing when logged out. The three requests start together and do not wait for each
        // other.
        if (UserHelper.isLoggedIn()) {
            loadChooseProject();
            refreshMessageBadge();
            loadOssAuth();
        }
    }

    /** Stores the object-storage credentials under os_auth, where OssFileTransfer reads them. */
    private void loadOssAuth() {
        ApiRequests.getOssAuth()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // An empty or failed response leaves any earlier os_auth value in place.
                        // Errors are ignored silently.
                        if (response.getCode() == 0 && !TextUtils.isEmpty(response.getData())) {
                            MmkvStore.getInstance(MainActivity.this).putValue(MmkvStore.StorageType.PERPETUAL, "os_auth", response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadUserInfo() {
        // Each field is written to two places: the saveValue store and MmkvStore.
        ApiRequests.getUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UserInfoResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(UserInfoResponse userInfoResponse) {
                        if (userInfoResponse == null) {
                            return;
                        }
                        if (userInfoResponse.getCode() == 0) {
                            UserInfoResponse.DataBean data = userInfoResponse.getData();
                            if (data != null) {
                                String phone = data.getPhone();
                                saveValue("phone", phone);
                                MmkvStore.getInstance(MainActivity.this)
                                        .putWithType(MmkvStore.StorageType.PERPETUAL, "phone", phone);
                                String name = data.getName();
                                saveValue("name", name);
                                MmkvStore.getInstance(MainActivity.this).put("name", name);
                                int companyId = data.getCompanyId();
                                saveValue("cropId", companyId);
                                MmkvStore.getInstance(MainActivity.this).put("cropId", companyId);
                                String userType = data.getUserType();
                                saveValue("user_type", userType);
                                MmkvStore.getInstance(MainActivity.this).put("user_type", userType);
                                String authType = data.getAuthType();
                                saveValue("auth_type", authType);
                                MmkvStore.getInstance(MainActivity.this).put("auth_type", authType);
                                List<Integer> appMenu = data.getAppMenu();
                                // A null or empty menu list leaves the three pending-refresh flags
                                // on the work fragment as they were. Otherwise each flag is true
                                // exactly when its management mode's type is in the list.
                                if (ListUtil.isNotEmpty(appMenu)) {
                                    WorkStationFragment workFragment = (WorkStationFragment) fragmentAdapter.getFragmentByClass(WorkStationFragment.class);
                                    workFragment.setSafetyRefreshPending(appMenu.contains(ManagementMode.SAFETY_MANAGEMENT.getType()));
                                    workFragment.setQualityRefreshPending(appMenu.contains(ManagementMode.QUALITY_CONTROL.getType()));
                                    workFragment.setQualitySafetyRefreshPending(appMenu.contains(ManagementMode.QUALITY_SAFETY_MANAGEMENT.getType()));
                                }

                                boolean hasNewInspectPermission = data.isHasHsWarnPlatform();
                                HomePageFragment homeFragment = (HomePageFragment) fragmentAdapter.getFragmentByClass(HomePageFragment.class);
                                homeFragment.setInspectionVisible(hasNewInspectPermission);
                                // Returning here skips the toast below, which therefore appears
                                // only for a non-zero code or missing data.
                                return;
                            }
                        }
                        showToast(userInfoResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called only for a logged-in user from initViews. It shows the notice dialog only for a
     * successful response with non-empty content.
     */
    private void showUpdateNotice() {
        ApiRequests.checkVersion()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<VersionCheckResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        MainActivity.this.addDisposable2(d);
                    }

                    @Override
                    public void onNext(VersionCheckResponse response) {
                        if (!response.isSuccess()) {
                            return;
                        }
                        VersionCheckResponse.DataBean data = response.getData();
                        if (data == null || TextUtils.isEmpty(data.getOntent())) {
                            return;
                        }
                        new UpdateNoticeDialog.Builder(MainActivity.this)
                                .setContent(data.getOntent())
                                .setAttachment(data.getApkUrl())
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MainActivity.this.showError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void refreshMessageBadge() {
        ApiRequests.getUnreadMessageCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        MainActivity.this.addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> res) {
                        if (res.getCode() == 0) {
                            // A count of 0, or any non-zero code, hides the badge.
                            showRedPoint(res.getData() > 0);
                        } else {
                            showRedPoint(false);
                        }
                        // Posted sticky, whatever the code, so subscribers that register later
                        // still receive the latest count. Request errors are ignored.
                        EventBusHelper.postSticky(new Event(10, res.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showNotificationGuideDialog() {
        // Returns at once when notifications can already be posted, so the dialog is shown only
        // while they are blocked.
        if (NotificationHelper.canPostNotifications(this)) {
            return;
        }
        new DoubleButtonDialogs.DoubleButtonBuilder(this)
                .setTitle("\u5f00\u542f\u63a8\u9001\u63d0\u9192")
                .setContentText("\u4e3a\u4e86\u80fd\u53ca\u65f6\u6536\u5230\u9879\u76ee\u9884\u8b66\u901a\u77e5\u548c\u5176\u5b83\u91cd\u8981\u901a\u77e5\uff0c\u8bf7\u5f00\u542f\u901a\u77e5\u5f00\u5173")
                .setCancelText("\u4e0d\u5f00\u542f")
                .setOnClickListener(R.id.tv_cancel, (dialog, v) -> dismissDialogWithView(dialog, v))
                .setEnsureText("\u524d\u5f80\u5f00\u542f")
                .setOnClickListener(R.id.tv_ensure, (dialog, v) -> requestNotificationPermission(dialog, v))
                .show();
    }

    private void requestNotificationPermission(BaseDialog dialog, View v) {
        dialog.dismiss();
        PermissionHelper.requestPermissionsSimple(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean allGranted) {
                // After a denial, opens the notification settings screen, since the in-app request
                // did not grant the permission.
                Intent intent = NotificationHelper.notificationSettingsIntent(activity);
                startActivityForResult(intent, 153);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                // The toast appears only when every permission asked for was granted.
                if (all) MainActivity.this.showSuccessToast("\u5f00\u542f\u6210\u529f");
            }
        }, "android.permission.POST_NOTIFICATIONS");
    }

    private void checkVersionUpdate() {
        ApiRequests.checkAppUpgrade()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<VersionCheckResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(VersionCheckResponse versionCheckResponse) {
                        if (versionCheckResponse == null || versionCheckResponse.getCode() != 0) {
                            return;
                        }
                        VersionCheckResponse.DataBean data = versionCheckResponse.getData();
                        if (data == null) {
                            return;
                        }
                        // The dialog appears only when the server's version code is higher than
                        // the installed one. For example, 42 against 41 shows it, and 41 against
                        // 41 does nothing. The force-update flag is passed through to the dialog.
                        if (data.getVersionCode() > AppUtils.getAppVersionCode()) {
                            new UploadDialog.UploadDialogBuilder(MainActivity.this)
                                    .setUpdateContent(data.getOntent())
                                    .setDownloadUrl(data.getApkUrl())
                                    .setHeadImage(data.getHeadFile())
                                    .setFileMd5(data.getFileMd5())
                                    .setForceUpdate(data.isHasForceUpdate())
                                    .setVersion(data.getVersion())
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private class TabSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
            Log.d(TAG, "onNavigationItemSelected() called with: menuItem = [" + menuItem + "]");
            int menuItemId = menuItem.getItemId();
            // Reselecting the current tab keeps lastTabId. For example, with current tab2,
            // choosing tab3 sets last to tab2; choosing tab3 again leaves last at tab2.
            if (menuItemId != currentTabId) {
                lastTabId = currentTabId;
            }
            currentTabId = menuItemId;
            if (menuItemId == R.id.health_tab) {
                // The position comes from the fragment's class, not from the menu index, because
                // the home page may be missing and shift the other pages.
                mViewPager.setCurrentItem(fragmentAdapter.getFragmentPosition(HealthFragment.class));
                AnalyticsHelper.reportEvent(MainActivity.this, "gg_gylist_click");
            } else {
                switch (menuItemId) {
                    case R.id.action_tab1:
                        mViewPager.setCurrentItem(fragmentAdapter.getFragmentPosition(HomePageFragment.class));
                        break;
                    case R.id.action_tab2:
                        mViewPager.setCurrentItem(fragmentAdapter.getFragmentPosition(WorkStationFragment.class));
                        AnalyticsHelper.reportEvent(MainActivity.this, "gg_workad_click");
                        break;
                    case R.id.action_tab3:
                        mViewPager.setCurrentItem(fragmentAdapter.getFragmentPosition(MeFragment.class));
                        break;
                }
            }
            // Returning true marks the chosen item as selected in the bar.
            return true;
        }
    }

    private static void dismissAlertDialog(DialogInterface d, int i) {
        d.dismiss();
    }

    private void onCreateProjectConfirmed(DialogInterface d, int i) {
        d.dismiss();
        // Login is checked again at click time, so a logged-out user is sent to login instead of
        // to project creation.
        if (!UserHelper.isLoggedIn()) {
            navigateToLogin();
        } else {
            ProjectTypeSelectActivity.launchFromActivity(this, 153);
        }
    }

    private static void dismissDialogWithView(BaseDialog dialog, View v) {
        dialog.dismiss();
    }
}
