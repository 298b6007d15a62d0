/*
 * Fragment version of the screen base: counted loading dialog, toasts through ToastUtils, hint
 * overlays, key-value storage and its own CompositeDisposable. initViews binds ButterKnife to
 * rootView, and onDestroyView unbinds it. onDestroy disposes subscriptions and closes the hint
 * dialog. Page-start and page-end events go to MobclickAgent from onVisibilityChanged, onPause and
 * setUserVisibleHint, but only when UserHelper.isOfflineMode returns true. Each event uses
 * getPageName, which subclasses override.
 */
package com.solravio.jtg.bgt.base;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.solravio.jtg.bgt.helper.ErrorMessages;
import com.solravio.jtg.bgt.helper.HintViewHelper;
import com.solravio.jtg.bgt.helper.UserHelper;
import com.solravio.jtg.bgt.ui.dialog.WaitDialog;
import com.solravio.jtg.bgt.utils.KeyboardUtil;

import androidx.annotation.StringRes;
import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

public abstract class BaseFragment extends cn.calririo.BaseFragment implements BaseView {

    /** The host activity and context, under the names that subclasses read; set in onAttach. */
    protected androidx.fragment.app.FragmentActivity mActivity;
    protected android.content.Context mContext;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Assigned only after super.onAttach; before attachment both fields are null.
        mActivity = activity;
        mContext = context;
    }

    /** Same as addDisposable2. */
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        addDisposable2(disposable);
    }

    /** Shows the text as a toast. */
    public void showMessage(String message) {
        showToast(message);
    }

    /** Shows the text as a toast. */
    public void showSuccessToast(String message) {
        showToast(message);
    }

    /** Shows the string resource as a toast. */
    public void showToastById(int stringId) {
        showToast(getString(stringId));
    }

    /** Same as showError. */
    public void handleError(Throwable t) {
        showError(t);
    }
    /**
     * Created by the first addDisposable2 call and disposed in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Kept from initViews so onDestroyView can clear the view bindings.
     */
    private Unbinder unbinder;
    private WaitDialog.Builder loadingDialog;
    private int loadingCount;
    protected HintViewHelper hintHelper = new HintViewHelper();

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 仍在加载时显示加载提示
     */
    private void hideLoadingDialog() {
        // Checks only the counter, not whether the dialog is already showing; the activity version
        // checks both.
        if (loadingCount > 0) {
            loadingDialog.show();
        }
    }

    public void showHint(@DrawableRes int hintImgResId, @StringRes int hintStringResId) {
        hintHelper.showHintRes(getRootView(), hintImgResId, hintStringResId);
    }

    /**
     * 显示加载中的对话框
     *
     * @param loadingMessage 显示的信息
     */
    public final void showLoadingDialog(String loadingMessage) {
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog.Builder(getContext());
            // Non-cancelable is set once, when the dialog is created, not on every call.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(loadingMessage);
        // Same 300 ms delay as the activity: a request that is dismissed within that time never
        // shows the dialog.
        postDelayed(this::hideLoadingDialog, 300);
        loadingCount++;
    }

    public final void updateLoadingMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
        }
    }

    @Override
    public final void addDisposable2(io.reactivex.disposables.Disposable disposable) {
        if (this.disposables == null) {
            this.disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        this.disposables.add(disposable);
    }

    @Override
    public final void saveValue(@NonNull String key, Object value) {
        MyApplication.getInstance().getSpUtils().putValue(key, value);
    }

    @Override
    public final void dismissLoading() {
        // The null check makes a dismiss before any show a no-op apart from the counter guard
        // below.
        if (loadingCount == 1 && loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        if (loadingCount > 0) {
            loadingCount--;
        }
    }

    @Override
    protected void initViews() {
        // Binds against the inflated rootView, not the activity, so views belong to this
        // fragment's layout.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDestroy() {
        // Disposes only when something was added and not yet disposed; a disposed
        // CompositeDisposable disposes anything added later at once.
        if (null != disposables && disposables.size() > 0 && !disposables.isDisposed()) {
            disposables.dispose();
        }
        hintHelper.dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page-end event goes out only when isOfflineMode returns true, and it is paired with
        // the start sent on visibility.
        if (UserHelper.isOfflineMode(requireContext())) {
            MobclickAgent.onPageEnd(getPageName());
        }
    }

    @Override
    public void showError(Throwable t) {
        dismissLoading();
        showToast(ErrorMessages.getErrorMessage(t));
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (UserHelper.isOfflineMode(requireContext())) {
            MobclickAgent.onPageStart(getPageName());
        }
    }

    /**
     * Default is null; subclasses return the page name used in the MobclickAgent events.
     */
    protected String getPageName() {
        return null;
    }

    protected void replaceChildFragment(int containerId, Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before the superclass marks the fragment as loaded, visibility changes send no page
        // events.
        if (loaded) {
            if (isVisibleToUser) {
                if (UserHelper.isOfflineMode(requireContext())) {
                    MobclickAgent.onPageStart(getPageName());
                }
            } else {
                if (UserHelper.isOfflineMode(requireContext())) {
                    MobclickAgent.onPageEnd(getPageName());
                }
            }
        }
    }

    @Override
    public final void showLoading() {
        showLoadingDialog("加载中...");
    }

    @Override
    public final Object getValue(@NonNull String key, Object defaultValue) {
        return MyApplication.getInstance().getSpUtils().getValue(key, defaultValue);
    }

    /**
     * Unlike the activity, this goes straight to ToastUtils and cannot be overridden.
     */
    @Override
    public final void showToast(@NonNull String value) {
        // Shows the text as a toast.
        ToastUtils.show(value);
    }

    protected final View getRootView() {
        return rootView;
    }

    protected void hideKeyboard() {
        // Uses the host activity's focused view, so it needs the fragment to be attached.
        KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
    }

    /**
     * Follows the superclass's isLoaded state; nothing in this class reads it.
     */
    public boolean isImmersionEnabled() {
        return isLoaded();
    }

    protected void showUnderDevelopingDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("您好，该功能模块正在升级研发中。给您带来的不便，请多多谅解，谢谢！")
                .setPositiveButton("我知道了", BaseFragment::dismissDialog)
                .show();
    }
}
