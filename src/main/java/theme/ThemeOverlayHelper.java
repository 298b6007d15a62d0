/*
 * Wraps a view's context in the theme overlay named by its style, then layers any theme set in the
 * view's own attributes on top. createThemedContext reads the overlay through readStyleResId and
 * returns the given context unchanged when there is none or the context already uses it. Otherwise
 * it builds a ContextThemeWrapper and applies the result of readThemeResId to it. Both readers
 * recycle their TypedArray before returning.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.ResourceIds;

public class ThemeOverlayHelper {
    /**
     * obtainStyledAttributes expects ids in ascending order; the framework attribute comes first,
     * and indices 0 and 1 below follow this order.
     */
    private static final int[] THEME_ATTRS = new int[]{
            android.R.attr.theme,
            ResourceIds.AttrIds.theme
    };

    private static final int[] STYLE_ATTRS = new int[]{
            ResourceIds.AttrIds.themeOverlay
    };

    private ThemeOverlayHelper(){

    }

    @StyleRes
    private static int readThemeResId(@NonNull Context context, AttributeSet attributeSet){
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int theme = typedArray.getResourceId(0, 0);
        int attrTheme = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        // android:theme wins when both are set; 0 means neither is present.
        return theme == 0 ? attrTheme :theme ;
    }

    @StyleRes
    private static int readStyleResId(@NonNull Context context, @Nullable  AttributeSet attributeSet, @AttrRes  int defStyleAttr, @StyleRes int defStyleRes){
        // Unlike readThemeResId, the overlay may come from defStyleAttr or defStyleRes, not only
        // from the XML attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, STYLE_ATTRS,defStyleAttr,defStyleRes);
        int themeId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return themeId;
    }

    @NonNull
    public static Context createThemedContext(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes){
        int styleResId = readStyleResId(context, attrs, defStyleAttr, defStyleRes);
        // Only a ContextThemeWrapper whose theme id equals the overlay counts as already themed.
        boolean explicitStyle = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == styleResId;
        //context 已经使用该主题时无需再包装
        if(styleResId == 0 || explicitStyle){
            return context;
        }
        Context themeContext = new ContextThemeWrapper(context, styleResId);
        //叠加属性中指定的主题
        int themeId = ThemeOverlayHelper.readThemeResId(context, attrs);
        // The view's theme is read from the original context and applied with force true, so its
        // values override the overlay's.
        if(themeId != 0){
            themeContext.getTheme().applyStyle(themeId,true);
        }
        return themeContext;
    }



}
