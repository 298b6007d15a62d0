// Stand-in for Toast (com.hjq.toast.ToastUtils).
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.IToastStyle;
import com.hjq.toast.style.ToastQQStyle;

/** Shows a short toast from any thread, in the style and at the place set once at start-up. */
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static IToastStyle sStyle;
    private static int sGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int sXOffset;
    private static int sYOffset = 100;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
        if (sStyle == null) {
            sStyle = new ToastQQStyle(application);
        }
    }

    public static void initStyle(IToastStyle style) {
        sStyle = style;
    }

    /** Offsets in pixels, as Toast.setGravity takes them. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(int id) {
        checkInit();
        show(sApplication.getResources().getText(id));
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void show(final CharSequence text) {
        checkInit();
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static void checkInit() {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
    }

    @SuppressWarnings("deprecation")
    private static void showNow(CharSequence text) {
        cancel();
        float density = sApplication.getResources().getDisplayMetrics().density;
        TextView view = new TextView(sApplication);
        view.setText(text);
        view.setTextColor(sStyle.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sStyle.getTextSize());
        view.setGravity(Gravity.CENTER);
        int ph = (int) (sStyle.getPaddingHorizontal() * density);
        int pv = (int) (sStyle.getPaddingVertical() * density);
        view.setPadding(ph, pv, ph, pv);
        GradientDrawable background = new GradientDrawable();
        background.setColor(sStyle.getBackgroundColor());
        background.setCornerRadius(sStyle.getCornerRadius() * density);
        view.setBackground(background);
        Toast toast = new Toast(sApplication);
        toast.setView(view);
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(sGravity, sXOffset, sYOffset);
        toast.show();
        sToast = toast;
    }
}
