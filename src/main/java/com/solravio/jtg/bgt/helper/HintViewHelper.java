/*
 * Shows and hides a HintLayout placeholder, made of an icon, a hint and an optional sub-hint,
 * found inside a given view, and dismisses a LoadingDialog. The show methods resolve drawable and
 * string resources and funnel into bindHintLayout. bindHintLayout finds the HintLayout once by a
 * depth-first search and caches it for later calls. showErrorHint chooses between a request-error
 * hint and a network-error hint from the current connectivity.
 */
package com.solravio.jtg.bgt.helper;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresPermission;
import androidx.annotation.StringRes;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.dialog.LoadingDialog;
import com.solravio.jtg.bgt.ui.widget.HintLayout;

/**
 * 界面HintView提示，见{@link HintLayout}
 *
 */
public final class HintViewHelper {

    /**
     * Found on the first bindHintLayout call and reused afterwards, even if later calls pass a
     * different view.
     */
    private HintLayout hintLayout;
    private LoadingDialog dialog;

    /**
     * Searches depth-first in child order and returns the first HintLayout found, or null if the
     * subtree holds none.
     */
    private static HintLayout findHintLayout(ViewGroup viewGroup) {
        HintLayout hintLayout = null;
        int size = viewGroup.getChildCount();
        for (int i = 0; i < size; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof HintLayout) {
                return (HintLayout) childView;
            }
            if (childView instanceof ViewGroup) {
                hintLayout = findHintLayout((ViewGroup) childView);
                if (hintLayout != null) {
                    break;
                }
            }
        }
        return hintLayout;
    }

    /**
     * @param context Context
     * @return true为有网络，false为无网络
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private static boolean isNetworkAvailable(Context context) {
        // Requires ACCESS_NETWORK_STATE; the result is true only when an active network exists and
        // is connected.
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 隐藏Dialog
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 隐藏提示界面
     */
    public void hideHint() {
        if (hintLayout != null && hintLayout.isHintShown()) {
            hintLayout.hide();
        }
    }

    ///////////////////////////////////////////////// 提示 View /////////////////////////////////////////////////

    /**
     * 提示暂无数据
     */
    public void showEmptyHint(View view) {
        showHintRes(view, R.mipmap.icon_hint_empty, R.string.hint_layout_no_data);
    }

    /**
     * 检测网络状态，提示网络错误相关消息
     */
    public void showErrorHint(View view) {
        // A connected device means the request itself failed, so the request-error icon and text
        // are shown; otherwise the network-error ones are.
        if (isNetworkAvailable(view.getContext())) {
            showHintRes(view, R.mipmap.icon_hint_request,
                    R.string.hint_layout_error_request);
        } else {
            showHintRes(view, R.mipmap.icon_hint_nerwork,
                    R.string.hint_layout_error_network);
        }
    }

    /**
     * 提示资源文件相关消息
     */
    public void showHintRes(View view, @DrawableRes int resId, @StringRes int stringId) {
        // The sub-hint passed is empty, so bindHintLayout leaves any sub-hint set earlier in
        // place.
        bindHintLayout(view, view.getResources().getDrawable(resId),
                view.getResources().getString(stringId), "");
    }

    /**
     * 提示资源文件相关消息
     */
    public void showHintText(View view, @DrawableRes int resId, String hint) {
        bindHintLayout(view, view.getResources().getDrawable(resId),
                hint, "");
    }

    /**
     * 提示资源文件相关消息
     */
    public void showHintTextWithSub(View view, @DrawableRes int resId, String hint, String subHint) {
        bindHintLayout(view, view.getResources().getDrawable(resId),
                hint, subHint);
    }

    public void bindHintLayout(View view, Drawable iconDrawable, CharSequence hint,
                               CharSequence subHint) {
        // Throws IllegalStateException when neither the view nor any of its descendants is a
        // HintLayout.
        if (hintLayout == null) {
            if (view instanceof HintLayout) {
                hintLayout = (HintLayout) view;
            } else if (view instanceof ViewGroup) {
                hintLayout = findHintLayout((ViewGroup) view);
            }
            if (hintLayout == null) {
                throw new IllegalStateException(
                        "You didn't add this HintLayout to your Activity layout");
            }
        }
        hintLayout.show();
        hintLayout.setIcon(iconDrawable);
        hintLayout.setHint(hint);
        // An empty or null sub-hint skips the setter, so the layout keeps whatever sub-hint it
        // already had.
        if (!TextUtils.isEmpty(subHint)) {
            hintLayout.setSupHint(subHint);
        }
    }
}
