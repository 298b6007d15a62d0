/*
 * Shows the message centre as three swipeable tabs, each a MessageListFragment built with its own
 * index, and offers bulk actions through a drop-down popup. initViews builds the pager and tab
 * strip and then checks whether notifications may be posted. The popup's choice leads either
 * straight to the mark-all-read request or through a confirmation dialog to the clear-all request.
 * Both requests show a loading indicator, and on a response code of 0 they update every tab
 * fragment and set RESULT_OK so the caller that used start sees the change.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.MessageListFragment;
import com.solravio.jtg.bgt.ui.popup.ActionPopup;
import com.solravio.jtg.bgt.ui.popup.BasePopup;
import com.solravio.jtg.bgt.utils.NotificationHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MessageListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more_action)
    ImageView mMoreAction;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Holds the tab fragments in the order they were added; both bulk actions walk it by index, so
     * any fragment added here is updated by them too.
     */
    private FragmentListPagerAdapter<MessageListFragment> adapter;

    /**
     * Launches through startActivityForResult on the given fragment, so a RESULT_OK set after a
     * successful bulk action reaches that fragment with this requestCode.
     */
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), MessageListActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("消息");
        mMoreAction.setVisibility(View.VISIBLE);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.fragment_container);

        adapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());

        // Each index passed to newInstance pairs with the title beside it, and tab order follows
        // the order of these calls.
        adapter.addFragmentWithTitle(MessageListFragment.newInstance(0), "全部通知");
        adapter.addFragmentWithTitle(MessageListFragment.newInstance(1), "预警通知");
        adapter.addFragmentWithTitle(MessageListFragment.newInstance(2), "入职通知");

        viewPager.setAdapter(adapter);
        // The tab strip takes its tabs and titles from the pager's adapter, so it is attached only
        // after setAdapter.
        tabLayout.setViewPager(viewPager);

        // Runs each time the views are built, so the prompt shows again on every visit while
        // notifications stay off.
        checkNotificationPermission();
    }

    @Override
    public void onBackPressed() {
        // Closes with finish alone; a result set earlier with setResult is still delivered to the
        // caller.
        finish();
    }

    @OnClick({R.id.back, R.id.more_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.more_action:
                // The popup items come from ActionPopup.createDefaultItems, and their keys are
                // matched in onPopupActionSelected.
                new ActionPopup
                        .Builder(activity)
                        .setItems(ActionPopup.createDefaultItems())
                        .setListener(this::onPopupActionSelected)
                        .showAsDropDown(view);
                break;
            default:
                break;
        }
    }

    private void onPopupActionSelected(BasePopup popup, ActionPopup.ActionItem item) {
        // Key "0" marks everything read at once; key "1" asks for confirmation first because the
        // dialog warns the clear cannot be undone. Any other key does nothing.
        if (TextUtils.equals("0", item.key)) {
            markAllMessagesRead();
        } else if (TextUtils.equals("1", item.key)) {
            new DoubleButtonDialogs
                    .DoubleButtonBuilder(activity)
                    .setContentText("清除后，不可恢复，确定清空消息吗？")
                    .setCancelText("取消")
                    .setEnsureText("确定")
                    .setClickListener(R.id.tv_cancel, MessageListActivity::dismissClearDialog)
                    .setClickListener(R.id.tv_ensure, this::dismissAndClearAll)
                    .show();
        }
    }

    /**
     * Cancelling only closes the dialog; no request is sent.
     */
    private static void dismissClearDialog(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
    }

    /**
     * The dialog is dismissed before the request starts, so it is gone when the loading indicator
     * appears.
     */
    private void dismissAndClearAll(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
        clearAllMessages();
    }

    /**
     * Sends the mark-all-read request; on code 0 each tab fragment is told through markAllRead,
     * and any other code shows the server's message instead.
     */
    private void markAllMessagesRead() {
        showLoading();
        ApiRequests
                .markAllMessagesRead()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            // Uses the adapter's count, so with the three tabs from initViews this
                            // calls indices 0, 1 and 2.
                            for (int i = 0; i < adapter.getFragmentCount(); i++) {
                                adapter.getFragmentAt(i).markAllRead();
                            }
                            // setResult only records the result; the caller receives it when this
                            // screen finishes.
                            setResult(RESULT_OK);
                            showToast("操作成功");
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The indicator is dismissed here, after onNext has handled the response.
                        dismissLoading();
                    }
                });
    }

    /**
     * Same flow as markAllMessagesRead, except that on success each tab fragment calls clearData.
     */
    private void clearAllMessages() {
        showLoading();
        ApiRequests
                .clearMessages()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            for (int i = 0; i < adapter.getFragmentCount(); i++) {
                                // Reached only on code 0, so fragments change only once the server
                                // has accepted the clear.
                                adapter.getFragmentAt(i).clearData();
                            }
                            setResult(RESULT_OK);
                            showToast("操作成功");
                        } else {
                            showToast(response.getMsg());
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

    private void checkNotificationPermission() {
        // The dialog appears only when NotificationHelper reports that notifications cannot be
        // posted; otherwise nothing is shown.
        if (!NotificationHelper.canPostNotifications(this)) {
            new DoubleButtonDialogs
                    .DoubleButtonBuilder(this)
                    .setTitle("开启推送提醒")
                    .setContentText("为了能及时收到项目预警通知和其它重要通知，请开启通知开关")
                    .setCancelText("不开启")
                    .setClickListener(R.id.tv_cancel, MessageListActivity::dismissNotifyDialog)
                    .setEnsureText("前往开启")
                    .setClickListener(R.id.tv_ensure, this::requestNotificationPermission)
                    .show();
        }
    }

    /**
     * Declining only closes the dialog and stores nothing, so the prompt returns on the next
     * visit.
     */
    private static void dismissNotifyDialog(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
    }

    private void requestNotificationPermission(BaseDialog baseDialog, View view) {
        // The dialog is closed first so the system permission prompt is not shown behind it.
        baseDialog.dismiss();
        // Runtime request for POST_NOTIFICATIONS. Once denied, the notification settings screen
        // opens with request code 153.
        PermissionHelper.requestPermissionsSimple(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean allGranted) {
                Intent intent = NotificationHelper.notificationSettingsIntent(activity);
                startActivityForResult(intent, 153);
            }

            @Override
            public void onPermissionsGranted(List<String> permissions, boolean all) {
                // The toast appears only when all requested permissions were granted; a partial
                // grant passes silently.
                if (all) {
                    showToast("开启成功");
                }
            }
        }, "android.permission.POST_NOTIFICATIONS");
    }
}
