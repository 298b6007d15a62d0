/*
 * Base screen that gives subclasses view binding, status-bar styling, registration in
 * ActivityStackManager, a counted loading dialog, toasts, hint overlays, key-value storage and
 * tracking of RxJava disposables. initViews binds views, registers the screen and applies the
 * ImmersionBar setup, which subclasses can change through configImmersionBar. onResume marks the
 * screen as current, and onDestroy releases disposables, unregisters the screen and hides the
 * keyboard. Each showLoadingDialog call adds one to a counter and schedules a delayed show. Each
 * dismissLoading or showError call takes one away, and the dialog closes only when the last open
 * request ends.
 */
package com.solravio.jtg.bgt.base;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.helper.ActivityStackManager;
import com.solravio.jtg.bgt.helper.ErrorMessages;
import com.solravio.jtg.bgt.helper.HintViewHelper;
import com.solravio.jtg.bgt.ui.dialog.WaitDialog;
import com.solravio.jtg.bgt.utils.KeyboardUtil;

import app.mvp.DisposableHelper;
import app.mvp.DisposableHost;
import app.mvp.ToastHelper;
import app.mvp.ToastView;

import androidx.annotation.StringRes;
import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

public abstract class BaseActivity extends cn.calririo.BaseActivity implements BaseView, ToastView, DisposableHost {

    /** This screen, under the names that subclasses read. */
    protected final BaseActivity mActivity = this;
    protected final android.content.Context mContext = this;
    protected final android.content.Context context = this;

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
    protected HintViewHelper hintHelper = new HintViewHelper();
    /**
     * Created on first use by getDisposables, so it stays null until something asks for it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Built by the first showLoadingDialog call; dismissLoading and hideLoadingDialog read it
     * directly, so loading must have been shown at least once before either of them runs.
     */
    private WaitDialog.Builder loadingDialog;
    /**
     * Number of showLoadingDialog calls not yet matched by dismissLoading; it never goes below
     * zero.
     */
    private int loadingCount;

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs 300 ms after showLoadingDialog, so short requests never flash a dialog: show at 0 ms
     * and dismiss at 100 ms leaves the count at 0 when this runs, and nothing appears.
     */
    private void hideLoadingDialog() {
        if (loadingCount > 0 && !loadingDialog.isShowing()) {
            //仍在加载且加载框未显示时才显示
            loadingDialog.show();
        }
    }

    private void showRequestHint(String hints) {
        hintHelper.showHintText(getRootView(), R.mipmap.icon_hint_request, hints);
    }

    @Override
    public void addDisposable2(io.reactivex.disposables.Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    protected void initViews() {
        // Subclasses that override initViews must call super, or their ButterKnife fields stay
        // unbound and the screen is never registered.
        ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(activity);
        if (isImmersionEnabled()) {
            // Default style is dark status-bar text on white, fitted to the system windows, with
            // keyboard handling on; configImmersionBar may change it before init applies it.
            ImmersionBar config = ImmersionBar.with(activity);
            config.statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .keyboardEnable(true);
            configImmersionBar(config).init();
        }
    }

    /**
     * @param id       容器id
     * @param fragment fragment
     */
    public void replaceFragment(int id, Fragment fragment) {
        // commit only schedules the transaction, so the fragment is not yet attached when this
        // method returns.
        getSupportFragmentManager().beginTransaction().replace(id, fragment).commit();
    }

    @Override
    public void saveValue(@NonNull String key, Object value) {
        // saveValue and getValue both go through the same MyApplication SpUtils store.
        MyApplication.getInstance().getSpUtils().putValue(key, value);
    }

    protected final View getRootView() {
        // Hint overlays are placed against the window's decor view, not the content view.
        return getWindow().getDecorView();
    }

    protected void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getCurrentFocus());
    }

    protected final void hideHint() {
        hintHelper.hideHint();
    }

    @Override
    public final void dismissLoading() {
        // Only the call that closes the last open request hides the dialog; with a count of 2, the
        // first dismiss just lowers it to 1 and the second closes the dialog and brings it to 0.
        if (loadingCount == 1 && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Extra dismiss calls leave the count at 0 rather than negative.
        if (loadingCount > 0) {
            loadingCount--;
        }
    }

    @Override
    public void finish() {
        // Hidden before finishing, while the focused view still exists.
        hideKeyboard();
        super.finish();
    }

    protected void showUnderDevelopingDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("您好，该功能模块正在升级研发中。给您带来的不便，请多多谅解，谢谢！")
                .setPositiveButton("我知道了", BaseActivity::dismissDialog)
                .show();
    }

    protected final void showEmptyHint(String hint) {
        hintHelper.showHintText(getRootView(), R.mipmap.icon_hint_empty, hint);
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    protected final void showEmptyHintWithTitle(String title, String hint) {
        hintHelper.showHintTextWithSub(getRootView(), R.mipmap.icon_hint_empty, title, hint);
    }

    public void showHint(@DrawableRes int hintImgResId, @StringRes int hintStringResId) {
        hintHelper.showHintRes(getRootView(), hintImgResId, hintStringResId);
    }

    /**
     * The text and the non-cancelable flag are set again on every call, so the latest caller's
     * message is shown; each call must be matched by one dismissLoading or showError.
     */
    public final void showLoadingDialog(String loadingMessage) {
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog.Builder(this);
        }

        loadingDialog.setMessage(loadingMessage);
        loadingDialog.setCancelable(false);
        postDelayed(this::hideLoadingDialog, 300);
        loadingCount++;
    }

    /**
     * Does nothing until showLoadingDialog has built the dialog.
     */
    public final void updateLoadingMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the screen leaves the stack and the framework tears it
        // down.
        release();
        ActivityStackManager.getInstance().removeActivity(activity);
        hideKeyboard();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStackManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void showError(Throwable t) {
        // Closes one loading request first, so a failed call that showed loading leaves the
        // counter balanced.
        dismissLoading();
        showToast(ErrorMessages.getErrorMessage(t));
    }

    @Override
    public final void showLoading() {
        showLoadingDialog("加载中...");
    }

    @Override
    public Object getValue(@NonNull String key, Object defaultValue) {
        return MyApplication.getInstance().getSpUtils().getValue(key, defaultValue);
    }

    @Override
    public void showToast(@NonNull String value) {
        // Shows the text as a toast.
        showText(value);
    }

    @Override
    public void showObject(Object object) {
        ToastHelper.showToastObject(this, object);
    }

    @Override
    public void release() {
        DisposableHelper.disposeIfActive(this);
    }

    /**
     * 子类可重写实现 状态栏字体颜色，状态栏颜色，軟键盘等特说操作
     *
     * @return ImmersionBar，配置完成后需要调用init()
     */
    protected ImmersionBar configImmersionBar(@NonNull ImmersionBar config) {
        // initViews calls init on whatever this returns, so an override should return the
        // configured instance and not call init itself.
        return config;
    }

    @Override
    public void showText(CharSequence text) {
        ToastHelper.showToastText(this, text);
    }

    @Override
    public void showResId(int textResId) {
        ToastHelper.showToastRes(this, textResId);
    }

    /**
     * 是否能使用沉浸式
     *
     * @return true可以使用
     */
    protected boolean isImmersionEnabled() {
        // Returning false skips all the ImmersionBar setup in initViews.
        return true;
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // addDisposable2 also ends up here, and release later disposes them through the same
        // DisposableHelper host.
        DisposableHelper.addDisposable(this, disposable);
    }
}
