/*
 * Supplies the tableThree set of style values through the StyleAttributes interface, each getter
 * returning a static int from ConstantHolder.ConstantValues under the tableThree prefix. No fields
 * live on the class, so instances are interchangeable and need no setup. Each call reads the
 * holder field afresh rather than a copy made at construction. Two getters at the end differ:
 * horizontal padding and bottom margin hand this object to DimensionHelper, so they depend on that
 * helper's result instead of a tableThree constant.
 */
package app.table;

import attrs.DimensionHelper;
import attrs.StyleAttributes;
import constants.ConstantHolder;

/**
 * Final with no fields, so any instance gives the same values as any other.
 */
public final class ConstantTableThree implements StyleAttributes {

    /**
     * The three text sizes are three independent fields; none is computed from another, so editing
     * one size leaves the rest untouched.
     */
    @Override
    public int getTextSizeSmall() {
        return ConstantHolder.ConstantValues.tableThreeTextSizeSmall;
    }

    @Override
    public int getTextSizeMedium() {
        return ConstantHolder.ConstantValues.tableThreeTextSizeMedium;
    }

    @Override
    public int getTextSizeLarge() {
        return ConstantHolder.ConstantValues.tableThreeTextSizeLarge;
    }

    /**
     * Primary, secondary and hint colors are read from separate fields and returned as stored,
     * with no conversion here.
     */
    @Override
    public int getTextColorPrimary() {
        return ConstantHolder.ConstantValues.tableThreeTextColorPrimary;
    }

    @Override
    public int getTextColorSecondary() {
        return ConstantHolder.ConstantValues.tableThreeTextColorSecondary;
    }

    @Override
    public int getTextColorHint() {
        return ConstantHolder.ConstantValues.tableThreeTextColorHint;
    }

    @Override
    public int getIconTint() {
        return ConstantHolder.ConstantValues.tableThreeIconTint;
    }

    /**
     * Border width and border color are independent, and a zero or negative width from the holder
     * passes through unchecked.
     */
    @Override
    public int getBorderWidth() {
        return ConstantHolder.ConstantValues.tableThreeBorderWidth;
    }

    @Override
    public int getBorderColor() {
        return ConstantHolder.ConstantValues.tableThreeBorderColor;
    }

    /**
     * Every corner has its own radius field, letting corners differ; no corner getter reuses
     * another corner's value.
     */
    @Override
    public int getCornerRadiusTopLeft() {
        return ConstantHolder.ConstantValues.tableThreeCornerRadiusTopLeft;
    }

    @Override
    public int getCornerRadiusTopRight() {
        return ConstantHolder.ConstantValues.tableThreeCornerRadiusTopRight;
    }

    @Override
    public int getCornerRadiusBottomLeft() {
        return ConstantHolder.ConstantValues.tableThreeCornerRadiusBottomLeft;
    }

    @Override
    public int getCornerRadiusBottomRight() {
        return ConstantHolder.ConstantValues.tableThreeCornerRadiusBottomRight;
    }

    @Override
    public int getBackgroundColor() {
        return ConstantHolder.ConstantValues.tableThreeBackgroundColor;
    }

    @Override
    public int getAccentValue() {
        return ConstantHolder.ConstantValues.tableThreeAccentValue;
    }

    /**
     * Divider height and color are separate from the border values even where the holder gives
     * them equal numbers.
     */
    @Override
    public int getDividerHeight() {
        return ConstantHolder.ConstantValues.tableThreeDividerHeight;
    }

    @Override
    public int getDividerColorValue() {
        return ConstantHolder.ConstantValues.tableThreeDividerColorValue;
    }

    /**
     * Shadow radius and both offsets are handed back unchanged, so negative offsets reach the
     * caller as stored.
     */
    @Override
    public int getShadowRadius() {
        return ConstantHolder.ConstantValues.tableThreeShadowRadius;
    }

    @Override
    public int getShadowOffsetX() {
        return ConstantHolder.ConstantValues.tableThreeShadowOffsetX;
    }

    @Override
    public int getShadowOffsetY() {
        return ConstantHolder.ConstantValues.tableThreeShadowOffsetY;
    }

    /**
     * Start, end and top margins read fields, while the bottom margin below is supplied by
     * DimensionHelper, so the margins do not share a single source.
     */
    @Override
    public int getMarginStart() {
        return ConstantHolder.ConstantValues.tableThreeMarginStart;
    }

    @Override
    public int getMarginEnd() {
        return ConstantHolder.ConstantValues.tableThreeMarginEnd;
    }

    /**
     * Minimum and maximum sizes come from separate fields, and nothing here ensures the minimum
     * does not exceed the maximum.
     */
    @Override
    public int getMinHeight() {
        return ConstantHolder.ConstantValues.tableThreeMinHeight;
    }

    /**
     * Start, end, top and bottom padding are direct reads; only horizontal padding in this class
     * is not a field read.
     */
    @Override
    public int getPaddingStart() {
        return ConstantHolder.ConstantValues.tableThreePaddingStart;
    }

    @Override
    public int getPaddingEnd() {
        return ConstantHolder.ConstantValues.tableThreePaddingEnd;
    }

    @Override
    public int getPaddingTopValue() {
        return ConstantHolder.ConstantValues.tableThreePaddingTopValue;
    }

    @Override
    public int getPaddingBottomValue() {
        return ConstantHolder.ConstantValues.tableThreePaddingBottomValue;
    }

    @Override
    public int getMaxHeight() {
        return ConstantHolder.ConstantValues.tableThreeMaxHeight;
    }

    @Override
    public int getMinWidth() {
        return ConstantHolder.ConstantValues.tableThreeMinWidth;
    }

    @Override
    public int getMarginTop() {
        return ConstantHolder.ConstantValues.tableThreeMarginTop;
    }

    @Override
    public int getMaxWidth() {
        return ConstantHolder.ConstantValues.tableThreeMaxWidth;
    }

    @Override
    public int getGravityValue() {
        return ConstantHolder.ConstantValues.tableThreeGravityValue;
    }

    @Override
    public int getIconSizeValue() {
        return ConstantHolder.ConstantValues.tableThreeIconSizeValue;
    }

    @Override
    public int getStrokeColor() {
        return ConstantHolder.ConstantValues.tableThreeStrokeColor;
    }

    @Override
    public int getStrokeWidthValue() {
        return ConstantHolder.ConstantValues.tableThreeStrokeWidthValue;
    }

    /**
     * Alpha, elevation, rotation and scale come back as whole ints with no scaling, leaving any
     * conversion to fractions or degrees to the caller.
     */
    @Override
    public int getAlphaValue() {
        return ConstantHolder.ConstantValues.tableThreeAlphaValue;
    }

    @Override
    public int getElevationValue() {
        return ConstantHolder.ConstantValues.tableThreeElevationValue;
    }

    @Override
    public int getRotation() {
        return ConstantHolder.ConstantValues.tableThreeRotation;
    }

    @Override
    public int getScale() {
        return ConstantHolder.ConstantValues.tableThreeScale;
    }

    @Override
    public int getOffsetXValue() {
        return ConstantHolder.ConstantValues.tableThreeOffsetXValue;
    }

    @Override
    public int getOffsetYValue() {
        return ConstantHolder.ConstantValues.tableThreeOffsetYValue;
    }

    @Override
    public int getDuration() {
        return ConstantHolder.ConstantValues.tableThreeDuration;
    }

    /**
     * Passes this instance to DimensionHelper.getPaddingHorizontal, which can then read this
     * object's other getters; no tableThree field for horizontal padding is used.
     */
    @Override
    public int getPaddingHorizontal() {
        return DimensionHelper.getPaddingHorizontal(this);
    }

    /**
     * The bottom margin is the result of DimensionHelper.getPaddingVertical over this instance,
     * not a tableThree field as for the other three margins.
     */
    @Override
    public int getMarginBottom() {
        return DimensionHelper.getPaddingVertical(this);
    }
}
