/*
 * Read-only int accessors for a view's style values: three text sizes and three text colors, icon
 * tint, border, four corner radii, background, divider, shadow radius and offsets, paddings,
 * margins, size limits, gravity, stroke, alpha, elevation, rotation, scale, offsets and duration.
 */
package attrs;

/**
 * 样式属性接口
 *
 * 定义了控件的样式属性访问方法
 */
public interface StyleAttributes {

    int getTextSizeSmall();
    int getTextSizeMedium();
    int getTextSizeLarge();

    int getTextColorPrimary();
    int getTextColorSecondary();
    int getTextColorHint();

    int getIconTint();

    int getBorderWidth();

    int getBorderColor();

    /** 获取四个角的圆角半径 */
    int getCornerRadiusTopLeft();
    int getCornerRadiusTopRight();
    int getCornerRadiusBottomLeft();
    int getCornerRadiusBottomRight();

    int getBackgroundColor();

    int getAccentValue();

    int getDividerHeight();

    int getDividerColorValue();

    int getShadowRadius();

    /**
     * DimensionHelper takes this interface but returns 0 without calling this getter.
     */
    int getPaddingHorizontal();

    int getShadowOffsetX();

    int getShadowOffsetY();

    int getMarginStart();

    int getMarginEnd();

    int getMinHeight();

    int getPaddingStart();

    int getPaddingEnd();

    int getPaddingTopValue();

    int getPaddingBottomValue();

    int getMaxHeight();

    int getMinWidth();

    int getMarginTop();

    int getMaxWidth();

    int getMarginBottom();

    int getGravityValue();

    int getIconSizeValue();

    int getStrokeColor();

    int getStrokeWidthValue();

    int getAlphaValue();

    int getElevationValue();

    int getRotation();

    int getScale();

    int getOffsetXValue();

    int getOffsetYValue();

    int getDuration();
}
