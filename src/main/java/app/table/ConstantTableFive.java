/*
 * Supplies one fixed set of style values through the StyleAttributes interface, each getter
 * returning a static int from ConstantHolder.ConstantValues under the tableFive prefix. The class
 * holds no fields, so every instance answers alike and callers may share or recreate it freely.
 * Fields are read from the holder on every call rather than captured when the object is built.
 * Only getPaddingHorizontal and getMarginBottom differ: they hand this object to DimensionHelper
 * instead of reading a field, so their results come from that helper's computation over this
 * instance.
 */
package app.table;

import attrs.DimensionHelper;
import attrs.StyleAttributes;
import constants.ConstantHolder;

/**
 * Final and without fields, so the implicit no-argument constructor is the only way in, and no
 * instance carries state that could drift from another.
 */
public final class ConstantTableFive implements StyleAttributes {

    /**
     * Small, medium and large text sizes are three independent fields; none is derived from
     * another, so changing one size in the holder leaves the other two as they were.
     */
    @Override
    public int getTextSizeSmall() {
        return ConstantHolder.ConstantValues.tableFiveTextSizeSmall;
    }

    @Override
    public int getTextSizeMedium() {
        return ConstantHolder.ConstantValues.tableFiveTextSizeMedium;
    }

    @Override
    public int getTextSizeLarge() {
        return ConstantHolder.ConstantValues.tableFiveTextSizeLarge;
    }

    /**
     * Primary, secondary and hint colors each come from their own tableFive field, and the int is
     * passed through with no conversion or check here.
     */
    @Override
    public int getTextColorPrimary() {
        return ConstantHolder.ConstantValues.tableFiveTextColorPrimary;
    }

    @Override
    public int getTextColorSecondary() {
        return ConstantHolder.ConstantValues.tableFiveTextColorSecondary;
    }

    @Override
    public int getTextColorHint() {
        return ConstantHolder.ConstantValues.tableFiveTextColorHint;
    }

    @Override
    public int getIconTint() {
        return ConstantHolder.ConstantValues.tableFiveIconTint;
    }

    /**
     * Border width and border color are read separately; a zero or negative width from the holder
     * is returned unchanged, since nothing here checks ranges.
     */
    @Override
    public int getBorderWidth() {
        return ConstantHolder.ConstantValues.tableFiveBorderWidth;
    }

    @Override
    public int getBorderColor() {
        return ConstantHolder.ConstantValues.tableFiveBorderColor;
    }

    /**
     * Every corner has its own radius field, so the four corners may differ; no corner getter
     * falls back to another corner or to a shared radius.
     */
    @Override
    public int getCornerRadiusTopLeft() {
        return ConstantHolder.ConstantValues.tableFiveCornerRadiusTopLeft;
    }

    @Override
    public int getCornerRadiusTopRight() {
        return ConstantHolder.ConstantValues.tableFiveCornerRadiusTopRight;
    }

    @Override
    public int getCornerRadiusBottomLeft() {
        return ConstantHolder.ConstantValues.tableFiveCornerRadiusBottomLeft;
    }

    @Override
    public int getCornerRadiusBottomRight() {
        return ConstantHolder.ConstantValues.tableFiveCornerRadiusBottomRight;
    }

    @Override
    public int getBackgroundColor() {
        return ConstantHolder.ConstantValues.tableFiveBackgroundColor;
    }

    @Override
    public int getAccentValue() {
        return ConstantHolder.ConstantValues.tableFiveAccentValue;
    }

    /**
     * Divider height and divider color are independent of the border values above, even where the
     * holder gives them equal numbers.
     */
    @Override
    public int getDividerHeight() {
        return ConstantHolder.ConstantValues.tableFiveDividerHeight;
    }

    @Override
    public int getDividerColorValue() {
        return ConstantHolder.ConstantValues.tableFiveDividerColorValue;
    }

    /**
     * Shadow radius and both shadow offsets pass straight through, so negative offsets reach the
     * caller as they are.
     */
    @Override
    public int getShadowRadius() {
        return ConstantHolder.ConstantValues.tableFiveShadowRadius;
    }

    @Override
    public int getShadowOffsetX() {
        return ConstantHolder.ConstantValues.tableFiveShadowOffsetX;
    }

    @Override
    public int getShadowOffsetY() {
        return ConstantHolder.ConstantValues.tableFiveShadowOffsetY;
    }

    /**
     * Start, end and top margins read fields directly, while getMarginBottom at the end of the
     * class goes through DimensionHelper, so the four margins do not share one source.
     */
    @Override
    public int getMarginStart() {
        return ConstantHolder.ConstantValues.tableFiveMarginStart;
    }

    @Override
    public int getMarginEnd() {
        return ConstantHolder.ConstantValues.tableFiveMarginEnd;
    }

    /**
     * Minimum and maximum sizes are separate fields; nothing here keeps a minimum at or below its
     * maximum, so callers see whatever pair the holder defines.
     */
    @Override
    public int getMinHeight() {
        return ConstantHolder.ConstantValues.tableFiveMinHeight;
    }

    @Override
    public int getPaddingStart() {
        return ConstantHolder.ConstantValues.tableFivePaddingStart;
    }

    @Override
    public int getPaddingEnd() {
        return ConstantHolder.ConstantValues.tableFivePaddingEnd;
    }

    @Override
    public int getPaddingTopValue() {
        return ConstantHolder.ConstantValues.tableFivePaddingTopValue;
    }

    @Override
    public int getPaddingBottomValue() {
        return ConstantHolder.ConstantValues.tableFivePaddingBottomValue;
    }

    @Override
    public int getMaxHeight() {
        return ConstantHolder.ConstantValues.tableFiveMaxHeight;
    }

    @Override
    public int getMinWidth() {
        return ConstantHolder.ConstantValues.tableFiveMinWidth;
    }

    @Override
    public int getMarginTop() {
        return ConstantHolder.ConstantValues.tableFiveMarginTop;
    }

    @Override
    public int getMaxWidth() {
        return ConstantHolder.ConstantValues.tableFiveMaxWidth;
    }

    @Override
    public int getGravityValue() {
        return ConstantHolder.ConstantValues.tableFiveGravityValue;
    }

    @Override
    public int getIconSizeValue() {
        return ConstantHolder.ConstantValues.tableFiveIconSizeValue;
    }

    @Override
    public int getStrokeColor() {
        return ConstantHolder.ConstantValues.tableFiveStrokeColor;
    }

    @Override
    public int getStrokeWidthValue() {
        return ConstantHolder.ConstantValues.tableFiveStrokeWidthValue;
    }

    /**
     * Alpha, elevation, rotation and scale all come back as ints with no scaling applied here, so
     * any conversion to fractions or angles is left to the caller.
     */
    @Override
    public int getAlphaValue() {
        return ConstantHolder.ConstantValues.tableFiveAlphaValue;
    }

    @Override
    public int getElevationValue() {
        return ConstantHolder.ConstantValues.tableFiveElevationValue;
    }

    @Override
    public int getRotation() {
        return ConstantHolder.ConstantValues.tableFiveRotation;
    }

    @Override
    public int getScale() {
        return ConstantHolder.ConstantValues.tableFiveScale;
    }

    @Override
    public int getOffsetXValue() {
        return ConstantHolder.ConstantValues.tableFiveOffsetXValue;
    }

    @Override
    public int getOffsetYValue() {
        return ConstantHolder.ConstantValues.tableFiveOffsetYValue;
    }

    @Override
    public int getDuration() {
        return ConstantHolder.ConstantValues.tableFiveDuration;
    }

    /**
     * Passes this instance rather than reading a tableFive field, which gives DimensionHelper
     * access to the other getters of this same object; the result therefore follows whatever that
     * helper computes from it.
     */
    @Override
    public int getPaddingHorizontal() {
        return DimensionHelper.getPaddingHorizontal(this);
    }

    /**
     * The bottom margin is taken from DimensionHelper.getPaddingVertical applied to this instance,
     * not from a tableFive field like the top, start and end margins.
     */
    @Override
    public int getMarginBottom() {
        return DimensionHelper.getPaddingVertical(this);
    }
}
