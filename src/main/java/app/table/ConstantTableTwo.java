/*
 * Supplies the tableTwo set of style values through the StyleAttributes interface, each getter
 * returning a static int from ConstantHolder.ConstantValues under the tableTwo prefix. The class
 * stores nothing, so every instance gives the same answers and can be shared. Each call reads the
 * holder field again instead of a cached copy. Horizontal padding and bottom margin are the two
 * getters that do not read a field; they pass this object to DimensionHelper and return what that
 * helper computes from it.
 */
package app.table;

import attrs.DimensionHelper;
import attrs.StyleAttributes;
import constants.ConstantHolder;

/**
 * Final and field-free, so creating another instance gains nothing over reusing one.
 */
public final class ConstantTableTwo implements StyleAttributes {

    /**
     * Small, medium and large text sizes map to three separate fields and are never derived from
     * each other.
     */
    @Override
    public int getTextSizeSmall() {
        return ConstantHolder.ConstantValues.tableTwoTextSizeSmall;
    }

    @Override
    public int getTextSizeMedium() {
        return ConstantHolder.ConstantValues.tableTwoTextSizeMedium;
    }

    @Override
    public int getTextSizeLarge() {
        return ConstantHolder.ConstantValues.tableTwoTextSizeLarge;
    }

    /**
     * Primary, secondary and hint text colors each read their own field, returned with no
     * conversion or check.
     */
    @Override
    public int getTextColorPrimary() {
        return ConstantHolder.ConstantValues.tableTwoTextColorPrimary;
    }

    @Override
    public int getTextColorSecondary() {
        return ConstantHolder.ConstantValues.tableTwoTextColorSecondary;
    }

    @Override
    public int getTextColorHint() {
        return ConstantHolder.ConstantValues.tableTwoTextColorHint;
    }

    @Override
    public int getIconTint() {
        return ConstantHolder.ConstantValues.tableTwoIconTint;
    }

    /**
     * Border width and color are independent constants; a zero or negative width is passed on
     * unchanged.
     */
    @Override
    public int getBorderWidth() {
        return ConstantHolder.ConstantValues.tableTwoBorderWidth;
    }

    @Override
    public int getBorderColor() {
        return ConstantHolder.ConstantValues.tableTwoBorderColor;
    }

    /**
     * The four corner radii are separate fields, so corners may be rounded differently; none falls
     * back to another corner.
     */
    @Override
    public int getCornerRadiusTopLeft() {
        return ConstantHolder.ConstantValues.tableTwoCornerRadiusTopLeft;
    }

    @Override
    public int getCornerRadiusTopRight() {
        return ConstantHolder.ConstantValues.tableTwoCornerRadiusTopRight;
    }

    @Override
    public int getCornerRadiusBottomLeft() {
        return ConstantHolder.ConstantValues.tableTwoCornerRadiusBottomLeft;
    }

    @Override
    public int getCornerRadiusBottomRight() {
        return ConstantHolder.ConstantValues.tableTwoCornerRadiusBottomRight;
    }

    @Override
    public int getBackgroundColor() {
        return ConstantHolder.ConstantValues.tableTwoBackgroundColor;
    }

    @Override
    public int getAccentValue() {
        return ConstantHolder.ConstantValues.tableTwoAccentValue;
    }

    /**
     * Divider height and color are independent of the border values, even where the holder gives
     * them equal numbers.
     */
    @Override
    public int getDividerHeight() {
        return ConstantHolder.ConstantValues.tableTwoDividerHeight;
    }

    @Override
    public int getDividerColorValue() {
        return ConstantHolder.ConstantValues.tableTwoDividerColorValue;
    }

    /**
     * Shadow radius and offsets are returned as stored, negative offsets included, with no
     * clamping.
     */
    @Override
    public int getShadowRadius() {
        return ConstantHolder.ConstantValues.tableTwoShadowRadius;
    }

    @Override
    public int getShadowOffsetX() {
        return ConstantHolder.ConstantValues.tableTwoShadowOffsetX;
    }

    @Override
    public int getShadowOffsetY() {
        return ConstantHolder.ConstantValues.tableTwoShadowOffsetY;
    }

    /**
     * Start, end and top margins are field reads, but the bottom margin at the end of the class
     * comes from DimensionHelper, so the margins have two sources.
     */
    @Override
    public int getMarginStart() {
        return ConstantHolder.ConstantValues.tableTwoMarginStart;
    }

    @Override
    public int getMarginEnd() {
        return ConstantHolder.ConstantValues.tableTwoMarginEnd;
    }

    /**
     * Minimum and maximum bounds are read separately, with no check here that the minimum stays at
     * or below the maximum.
     */
    @Override
    public int getMinHeight() {
        return ConstantHolder.ConstantValues.tableTwoMinHeight;
    }

    @Override
    public int getPaddingStart() {
        return ConstantHolder.ConstantValues.tableTwoPaddingStart;
    }

    @Override
    public int getPaddingEnd() {
        return ConstantHolder.ConstantValues.tableTwoPaddingEnd;
    }

    @Override
    public int getPaddingTopValue() {
        return ConstantHolder.ConstantValues.tableTwoPaddingTopValue;
    }

    @Override
    public int getPaddingBottomValue() {
        return ConstantHolder.ConstantValues.tableTwoPaddingBottomValue;
    }

    @Override
    public int getMaxHeight() {
        return ConstantHolder.ConstantValues.tableTwoMaxHeight;
    }

    @Override
    public int getMinWidth() {
        return ConstantHolder.ConstantValues.tableTwoMinWidth;
    }

    @Override
    public int getMarginTop() {
        return ConstantHolder.ConstantValues.tableTwoMarginTop;
    }

    @Override
    public int getMaxWidth() {
        return ConstantHolder.ConstantValues.tableTwoMaxWidth;
    }

    @Override
    public int getGravityValue() {
        return ConstantHolder.ConstantValues.tableTwoGravityValue;
    }

    @Override
    public int getIconSizeValue() {
        return ConstantHolder.ConstantValues.tableTwoIconSizeValue;
    }

    @Override
    public int getStrokeColor() {
        return ConstantHolder.ConstantValues.tableTwoStrokeColor;
    }

    @Override
    public int getStrokeWidthValue() {
        return ConstantHolder.ConstantValues.tableTwoStrokeWidthValue;
    }

    /**
     * Alpha, elevation, rotation and scale are whole ints with no scaling applied; any conversion
     * to fractions or degrees happens in the caller.
     */
    @Override
    public int getAlphaValue() {
        return ConstantHolder.ConstantValues.tableTwoAlphaValue;
    }

    @Override
    public int getElevationValue() {
        return ConstantHolder.ConstantValues.tableTwoElevationValue;
    }

    @Override
    public int getRotation() {
        return ConstantHolder.ConstantValues.tableTwoRotation;
    }

    @Override
    public int getScale() {
        return ConstantHolder.ConstantValues.tableTwoScale;
    }

    @Override
    public int getOffsetXValue() {
        return ConstantHolder.ConstantValues.tableTwoOffsetXValue;
    }

    @Override
    public int getOffsetYValue() {
        return ConstantHolder.ConstantValues.tableTwoOffsetYValue;
    }

    @Override
    public int getDuration() {
        return ConstantHolder.ConstantValues.tableTwoDuration;
    }

    /**
     * Hands this instance to DimensionHelper.getPaddingHorizontal so the helper can consult this
     * object's other getters; no tableTwo field for horizontal padding is read.
     */
    @Override
    public int getPaddingHorizontal() {
        return DimensionHelper.getPaddingHorizontal(this);
    }

    /**
     * The bottom margin is taken from DimensionHelper.getPaddingVertical over this instance rather
     * than from a tableTwo field like the other margins.
     */
    @Override
    public int getMarginBottom() {
        return DimensionHelper.getPaddingVertical(this);
    }
}
