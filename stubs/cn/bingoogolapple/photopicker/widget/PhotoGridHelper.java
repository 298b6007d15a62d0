// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): the square photo cell shared by the nine-photo layouts.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Arrays;

/** Square cells with a photo (loaded with Glide), an optional delete badge or a "+" cell; attribute reading. */
final class PhotoGridHelper {

    private PhotoGridHelper() {
    }

    /** A FrameLayout as tall as it is wide. */
    static final class SquareCell extends FrameLayout {
        final ImageView image;
        final TextView badge;

        SquareCell(Context context, int spacing) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            badge = new TextView(context);
            badge.setText("×");
            badge.setTextColor(0xFFFFFFFF);
            badge.setGravity(Gravity.CENTER);
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(0xFFE53935);
            badge.setBackground(red);
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            addView(badge, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }

        void showPhoto(String path, int placeholderRes) {
            image.setBackground(null);
            if (placeholderRes != 0) {
                Glide.with(image).load(path).placeholder(placeholderRes).into(image);
            } else {
                Glide.with(image).load(path).into(image);
            }
        }

        void showPlus(int plusRes) {
            Glide.with(image).clear(image);
            if (plusRes != 0) {
                image.setImageResource(plusRes);
                image.setBackground(null);
            } else {
                image.setImageDrawable(null);
                GradientDrawable grey = new GradientDrawable();
                grey.setColor(0xFFEEEEEE);
                grey.setStroke(2, 0xFFBDBDBD);
                image.setBackground(grey);
            }
            badge.setVisibility(GONE);
        }
    }

    /** Reads app attributes by name (values in resource order of names). */
    static TypedArray obtain(Context context, AttributeSet attrs, String[] names, int[] indexOut) {
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        for (int i = 0; i < names.length; i++) {
            indexOut[i] = ids[i] == 0 ? -1 : Arrays.binarySearch(sorted, ids[i]);
        }
        return attrs == null ? null : context.obtainStyledAttributes(attrs, sorted);
    }
}
