package com.solravio.jtg.bgt.base;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

/**
 * Contract for views: loading state, error display, collecting Rx subscriptions and key-value
 * storage.
 */
public interface BaseView {
    /// 显示加载
    void showLoading();

    /// 隐藏加载
    void dismissLoading();

    /// 显示错误
    void showError(Throwable e);

    void addDisposable2(Disposable disposable);

    void saveValue(@NonNull String key, Object value);

    /** Shows the text as a toast. */
    void showToast(@NonNull String text);

    /**
     * 读取保存的数据
     *
     * @param key          按键
     * @param defaultValue 默认值
     * @return 保存的值
     */
    Object getValue(@NonNull String key, Object defaultValue);
}
