package app.mvp;

/**
 * Views that can show a short message from a resource id, text or object.
 */
public interface ToastView {

    /** 弹窗提示
     * @param resId 提示信息id
     */
    void showResId(int resId);

    /** 弹窗提示
     * @param text  提示信息
     */
    void showText(CharSequence text);

    /** 弹窗提示
     * @param object    提示信息
     */
    void showObject(Object object);
}
