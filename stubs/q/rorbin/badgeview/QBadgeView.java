// Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

/** Draws the badge into the target view's overlay, in the corner given by the gravity. */
public class QBadgeView extends View implements Badge {

    /** The badge last drawn on each view, so that a view bound again (a recycled row) shows only one. */
    private static final java.util.Map<View, Drawable> BOUND = new java.util.WeakHashMap<>();
    private View target;
    private int number;
    private String text;
    private boolean exact;
    private boolean shadow = true;
    private int backgroundColor = 0xFFE84E40;
    private int textColor = 0xFFFFFFFF;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private final BadgeDrawable drawable = new BadgeDrawable();
    private final OnLayoutChangeListener layoutListener =
            (v, l, t, r, b, ol, ot, or, ob) -> drawable.setBounds(0, 0, r - l, b - t);

    public QBadgeView(Context context) {
        super(context);
        offsetX = dp(1);
        offsetY = dp(1);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View view) {
        if (target != null) {
            target.getOverlay().remove(drawable);
            target.removeOnLayoutChangeListener(layoutListener);
        }
        target = view;
        if (view != null) {
            Drawable previous = BOUND.put(view, drawable);
            if (previous != null) {
                view.getOverlay().remove(previous);
            }
            drawable.setBounds(0, 0, view.getWidth(), view.getHeight());
            view.getOverlay().add(drawable);
            view.addOnLayoutChangeListener(layoutListener);
        }
        return this;
    }

    @Override
    public View getTargetView() {
        return target;
    }

    private Badge changed() {
        drawable.invalidateSelf();
        if (target != null) {
            target.invalidate();
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        text = null;
        return changed();
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        text = badgeText;
        return changed();
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        exact = isExact;
        return changed();
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        shadow = showShadow;
        return changed();
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        return changed();
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textColor = color;
        return changed();
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return changed();
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        return changed();
    }

    @Override
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    /** The text shown, or null for no badge ("" for a dot). */
    private String label() {
        if (text != null) {
            return text;
        }
        if (number == 0) {
            return null;
        }
        if (number < 0) {
            return "";
        }
        return exact || number <= 99 ? String.valueOf(number) : "99+";
    }

    private final class BadgeDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            String label = label();
            if (label == null) {
                return;
            }
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
            float height = label.isEmpty() ? dp(8) : paint.getFontSpacing() + dp(2);
            float width = label.isEmpty() ? height : Math.max(height, paint.measureText(label) + dp(10));
            int w = getBounds().width();
            int h = getBounds().height();
            int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            float left = horizontal == Gravity.LEFT ? offsetX
                    : horizontal == Gravity.CENTER_HORIZONTAL ? (w - width) / 2 : w - width - offsetX;
            float top = vertical == Gravity.TOP ? offsetY
                    : vertical == Gravity.CENTER_VERTICAL ? (h - height) / 2 : h - height - offsetY;
            RectF box = new RectF(left, top, left + width, top + height);
            paint.setColor(backgroundColor);
            if (shadow) {
                paint.setShadowLayer(dp(1), 0, dp(1), 0x55000000);
            } else {
                paint.clearShadowLayer();
            }
            canvas.drawRoundRect(box, height / 2, height / 2, paint);
            paint.clearShadowLayer();
            if (!label.isEmpty()) {
                paint.setColor(textColor);
                paint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fm = paint.getFontMetrics();
                canvas.drawText(label, box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
