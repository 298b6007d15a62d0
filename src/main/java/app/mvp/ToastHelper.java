package app.mvp;

import com.hjq.toast.ToastUtils;

/**
 * Static helpers; each one forwards its message argument unchanged to the matching ToastUtils.show
 * overload.
 */
public final class ToastHelper {

    /** 弹窗提示
     * @param view  toast view
     * @param id    提示信息id
     */
    public static void showToastRes(ToastView view, int id) {
        ToastUtils.show(id);
    }

    /** 弹窗提示
     * @param view  toast view
     * @param text  提示信息
     */
    public static void showToastText(ToastView view, CharSequence text) {
        ToastUtils.show(text);
    }

    /** 弹窗提示
     * @param view      toast view
     * @param object    提示信息
     */
    public static void showToastObject(ToastView view, Object object) {
        ToastUtils.show(object);
    }
}
