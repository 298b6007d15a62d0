/*
 * Supplies the tableOne set of style values through the StyleAttributes interface, each getter
 * returning a static int from ConstantHolder.ConstantValues under the tableOne prefix. Without
 * fields of its own, every instance behaves identically and needs no setup beyond construction.
 * Each call rereads the holder's field rather than using a copy taken earlier. The last two
 * getters break the pattern: horizontal padding and bottom margin are obtained by passing this
 * object to DimensionHelper, so they depend on that helper rather than on a tableOne field.
 */
package app.table;

import attrs.DimensionHelper;
import attrs.StyleAttributes;
import constants.ConstantHolder;

/**
 * Final with no fields; constructing a new instance or reusing one gives the same answers.
 */
public final class ConstantTableOne implements StyleAttributes {

    /**
     * The three text sizes map to three separate fields and are never derived from one another.
     */
    @Override
    public int getTextSizeSmall() {
        return ConstantHolder.ConstantValues.tableOneTextSizeSmall;
    }

    @Override
    public int getTextSizeMedium() {
        return ConstantHolder.ConstantValues.tableOneTextSizeMedium;
    }

    @Override
    public int getTextSizeLarge() {
        return ConstantHolder.ConstantValues.tableOneTextSizeLarge;
    }

    /**
     * Primary, secondary and hint text colors each read their own field; no color is checked or
     * converted before return.
     */
    @Override
    public int getTextColorPrimary() {
        return ConstantHolder.ConstantValues.tableOneTextColorPrimary;
    }

    @Override
    public int getTextColorSecondary() {
        return ConstantHolder.ConstantValues.tableOneTextColorSecondary;
    }

    @Override
    public int getTextColorHint() {
        return ConstantHolder.ConstantValues.tableOneTextColorHint;
    }

    @Override
    public int getIconTint() {
        return ConstantHolder.ConstantValues.tableOneIconTint;
    }

    /**
     * Border width and color are independent, and a zero or negative width is passed on unchanged.
     */
    @Override
    public int getBorderWidth() {
        return ConstantHolder.ConstantValues.tableOneBorderWidth;
    }

    @Override
    public int getBorderColor() {
        return ConstantHolder.ConstantValues.tableOneBorderColor;
    }

    /**
     * Each of the four corners reads its own radius field, so rounded and square corners can be
     * mixed; no getter substitutes another corner's radius.
     */
    @Override
    public int getCornerRadiusTopLeft() {
        return ConstantHolder.ConstantValues.tableOneCornerRadiusTopLeft;
    }

    @Override
    public int getCornerRadiusTopRight() {
        return ConstantHolder.ConstantValues.tableOneCornerRadiusTopRight;
    }

    @Override
    public int getCornerRadiusBottomLeft() {
        return ConstantHolder.ConstantValues.tableOneCornerRadiusBottomLeft;
    }

    @Override
    public int getCornerRadiusBottomRight() {
        return ConstantHolder.ConstantValues.tableOneCornerRadiusBottomRight;
    }

    @Override
    public int getBackgroundColor() {
        return ConstantHolder.ConstantValues.tableOneBackgroundColor;
    }

    @Override
    public int getAccentValue() {
        return ConstantHolder.ConstantValues.tableOneAccentValue;
    }

    /**
     * Divider height and color are kept apart from the border values, even where the holder gives
     * equal numbers.
     */
    @Override
    public int getDividerHeight() {
        return ConstantHolder.ConstantValues.tableOneDividerHeight;
    }

    @Override
    public int getDividerColorValue() {
        return ConstantHolder.ConstantValues.tableOneDividerColorValue;
    }

    /**
     * Shadow radius and offsets are returned without clamping, so negative offsets reach the
     * caller as stored.
     */
    @Override
    public int getShadowRadius() {
        return ConstantHolder.ConstantValues.tableOneShadowRadius;
    }

    @Override
    public int getShadowOffsetX() {
        return ConstantHolder.ConstantValues.tableOneShadowOffsetX;
    }

    @Override
    public int getShadowOffsetY() {
        return ConstantHolder.ConstantValues.tableOneShadowOffsetY;
    }

    /**
     * Start, end and top margins are plain fields, whereas the bottom margin at the end of the
     * class is supplied by DimensionHelper.
     */
    @Override
    public int getMarginStart() {
        return ConstantHolder.ConstantValues.tableOneMarginStart;
    }

    @Override
    public int getMarginEnd() {
        return ConstantHolder.ConstantValues.tableOneMarginEnd;
    }

    /**
     * Minimum and maximum bounds come from separate fields, and nothing here requires the minimum
     * to stay at or below the maximum.
     */
    @Override
    public int getMinHeight() {
        return ConstantHolder.ConstantValues.tableOneMinHeight;
    }

    /**
     * Start, end, top and bottom padding are read directly; horizontal padding is the one padding
     * value this class does not read from a field.
     */
    @Override
    public int getPaddingStart() {
        return ConstantHolder.ConstantValues.tableOnePaddingStart;
    }

    @Override
    public int getPaddingEnd() {
        return ConstantHolder.ConstantValues.tableOnePaddingEnd;
    }

    @Override
    public int getPaddingTopValue() {
        return ConstantHolder.ConstantValues.tableOnePaddingTopValue;
    }

    @Override
    public int getPaddingBottomValue() {
        return ConstantHolder.ConstantValues.tableOnePaddingBottomValue;
    }

    @Override
    public int getMaxHeight() {
        return ConstantHolder.ConstantValues.tableOneMaxHeight;
    }

    @Override
    public int getMinWidth() {
        return ConstantHolder.ConstantValues.tableOneMinWidth;
    }

    @Override
    public int getMarginTop() {
        return ConstantHolder.ConstantValues.tableOneMarginTop;
    }

    @Override
    public int getMaxWidth() {
        return ConstantHolder.ConstantValues.tableOneMaxWidth;
    }

    @Override
    public int getGravityValue() {
        return ConstantHolder.ConstantValues.tableOneGravityValue;
    }

    @Override
    public int getIconSizeValue() {
        return ConstantHolder.ConstantValues.tableOneIconSizeValue;
    }

    @Override
    public int getStrokeColor() {
        return ConstantHolder.ConstantValues.tableOneStrokeColor;
    }

    @Override
    public int getStrokeWidthValue() {
        return ConstantHolder.ConstantValues.tableOneStrokeWidthValue;
    }

    /**
     * Alpha, elevation, rotation and scale are whole ints with no scaling here, so any conversion
     * to fractions or degrees belongs to the caller.
     */
    @Override
    public int getAlphaValue() {
        return ConstantHolder.ConstantValues.tableOneAlphaValue;
    }

    @Override
    public int getElevationValue() {
        return ConstantHolder.ConstantValues.tableOneElevationValue;
    }

    @Override
    public int getRotation() {
        return ConstantHolder.ConstantValues.tableOneRotation;
    }

    @Override
    public int getScale() {
        return ConstantHolder.ConstantValues.tableOneScale;
    }

    @Override
    public int getOffsetXValue() {
        return ConstantHolder.ConstantValues.tableOneOffsetXValue;
    }

    @Override
    public int getOffsetYValue() {
        return ConstantHolder.ConstantValues.tableOneOffsetYValue;
    }

    @Override
    public int getDuration() {
        return ConstantHolder.ConstantValues.tableOneDuration;
    }

    /**
     * Hands this instance to DimensionHelper.getPaddingHorizontal, which can then query this
     * object's other getters; no tableOne field for horizontal padding is read.
     */
    @Override
    public int getPaddingHorizontal() {
        return DimensionHelper.getPaddingHorizontal(this);
    }

    /**
     * The bottom margin comes from DimensionHelper.getPaddingVertical over this instance, not from
     * a tableOne field like the other margins.
     */
    @Override
    public int getMarginBottom() {
        return DimensionHelper.getPaddingVertical(this);
    }
}
