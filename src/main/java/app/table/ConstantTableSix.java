/*
 * Supplies the tableSix set of style values through the StyleAttributes interface, each getter
 * returning a static int from ConstantHolder.ConstantValues under the tableSix prefix. The class
 * keeps no fields, so all instances answer the same way and can be shared. Every call rereads the
 * holder field, so the result follows the holder's current value. Horizontal padding and bottom
 * margin are the two exceptions: they pass this object to DimensionHelper and return what the
 * helper computes from it instead of reading a tableSix field.
 */
package app.table;

import attrs.DimensionHelper;
import attrs.StyleAttributes;
import constants.ConstantHolder;

/**
 * Final and stateless, so one instance can serve every caller that needs the tableSix values.
 */
public final class ConstantTableSix implements StyleAttributes {

    /**
     * Small, medium and large text sizes are separate fields; altering one in the holder changes
     * only its own getter.
     */
    @Override
    public int getTextSizeSmall() {
        return ConstantHolder.ConstantValues.tableSixTextSizeSmall;
    }

    @Override
    public int getTextSizeMedium() {
        return ConstantHolder.ConstantValues.tableSixTextSizeMedium;
    }

    @Override
    public int getTextSizeLarge() {
        return ConstantHolder.ConstantValues.tableSixTextSizeLarge;
    }

    /**
     * The three text colors, primary, secondary and hint, are read independently and passed on
     * with no conversion.
     */
    @Override
    public int getTextColorPrimary() {
        return ConstantHolder.ConstantValues.tableSixTextColorPrimary;
    }

    @Override
    public int getTextColorSecondary() {
        return ConstantHolder.ConstantValues.tableSixTextColorSecondary;
    }

    @Override
    public int getTextColorHint() {
        return ConstantHolder.ConstantValues.tableSixTextColorHint;
    }

    @Override
    public int getIconTint() {
        return ConstantHolder.ConstantValues.tableSixIconTint;
    }

    /**
     * Border width and color are separate constants, and a zero or negative width is returned
     * without any check.
     */
    @Override
    public int getBorderWidth() {
        return ConstantHolder.ConstantValues.tableSixBorderWidth;
    }

    @Override
    public int getBorderColor() {
        return ConstantHolder.ConstantValues.tableSixBorderColor;
    }

    /**
     * The four corner radii each come from their own field, so the corners may differ; none falls
     * back to another.
     */
    @Override
    public int getCornerRadiusTopLeft() {
        return ConstantHolder.ConstantValues.tableSixCornerRadiusTopLeft;
    }

    @Override
    public int getCornerRadiusTopRight() {
        return ConstantHolder.ConstantValues.tableSixCornerRadiusTopRight;
    }

    @Override
    public int getCornerRadiusBottomLeft() {
        return ConstantHolder.ConstantValues.tableSixCornerRadiusBottomLeft;
    }

    @Override
    public int getCornerRadiusBottomRight() {
        return ConstantHolder.ConstantValues.tableSixCornerRadiusBottomRight;
    }

    @Override
    public int getBackgroundColor() {
        return ConstantHolder.ConstantValues.tableSixBackgroundColor;
    }

    @Override
    public int getAccentValue() {
        return ConstantHolder.ConstantValues.tableSixAccentValue;
    }

    /**
     * Divider height and color stand apart from the border settings even where the holder gives
     * them equal numbers.
     */
    @Override
    public int getDividerHeight() {
        return ConstantHolder.ConstantValues.tableSixDividerHeight;
    }

    @Override
    public int getDividerColorValue() {
        return ConstantHolder.ConstantValues.tableSixDividerColorValue;
    }

    /**
     * Shadow radius and the two shadow offsets are passed through as stored, negative offsets
     * included.
     */
    @Override
    public int getShadowRadius() {
        return ConstantHolder.ConstantValues.tableSixShadowRadius;
    }

    @Override
    public int getShadowOffsetX() {
        return ConstantHolder.ConstantValues.tableSixShadowOffsetX;
    }

    @Override
    public int getShadowOffsetY() {
        return ConstantHolder.ConstantValues.tableSixShadowOffsetY;
    }

    /**
     * Start, end and top margins read fields, while the bottom margin at the end of the class is
     * produced by DimensionHelper, so the margins come from two different sources.
     */
    @Override
    public int getMarginStart() {
        return ConstantHolder.ConstantValues.tableSixMarginStart;
    }

    @Override
    public int getMarginEnd() {
        return ConstantHolder.ConstantValues.tableSixMarginEnd;
    }

    /**
     * Minimum and maximum sizes are read from separate fields; no check here orders them.
     */
    @Override
    public int getMinHeight() {
        return ConstantHolder.ConstantValues.tableSixMinHeight;
    }

    @Override
    public int getPaddingStart() {
        return ConstantHolder.ConstantValues.tableSixPaddingStart;
    }

    @Override
    public int getPaddingEnd() {
        return ConstantHolder.ConstantValues.tableSixPaddingEnd;
    }

    @Override
    public int getPaddingTopValue() {
        return ConstantHolder.ConstantValues.tableSixPaddingTopValue;
    }

    @Override
    public int getPaddingBottomValue() {
        return ConstantHolder.ConstantValues.tableSixPaddingBottomValue;
    }

    @Override
    public int getMaxHeight() {
        return ConstantHolder.ConstantValues.tableSixMaxHeight;
    }

    @Override
    public int getMinWidth() {
        return ConstantHolder.ConstantValues.tableSixMinWidth;
    }

    @Override
    public int getMarginTop() {
        return ConstantHolder.ConstantValues.tableSixMarginTop;
    }

    @Override
    public int getMaxWidth() {
        return ConstantHolder.ConstantValues.tableSixMaxWidth;
    }

    @Override
    public int getGravityValue() {
        return ConstantHolder.ConstantValues.tableSixGravityValue;
    }

    @Override
    public int getIconSizeValue() {
        return ConstantHolder.ConstantValues.tableSixIconSizeValue;
    }

    @Override
    public int getStrokeColor() {
        return ConstantHolder.ConstantValues.tableSixStrokeColor;
    }

    @Override
    public int getStrokeWidthValue() {
        return ConstantHolder.ConstantValues.tableSixStrokeWidthValue;
    }

    /**
     * Alpha, elevation, rotation and scale are returned as whole ints with no scaling;
     * interpreting them as fractions or angles is left to the caller.
     */
    @Override
    public int getAlphaValue() {
        return ConstantHolder.ConstantValues.tableSixAlphaValue;
    }

    @Override
    public int getElevationValue() {
        return ConstantHolder.ConstantValues.tableSixElevationValue;
    }

    @Override
    public int getRotation() {
        return ConstantHolder.ConstantValues.tableSixRotation;
    }

    @Override
    public int getScale() {
        return ConstantHolder.ConstantValues.tableSixScale;
    }

    @Override
    public int getOffsetXValue() {
        return ConstantHolder.ConstantValues.tableSixOffsetXValue;
    }

    @Override
    public int getOffsetYValue() {
        return ConstantHolder.ConstantValues.tableSixOffsetYValue;
    }

    /**
     * Duration is one more direct field read, returned with no check for zero or negative values.
     */
    @Override
    public int getDuration() {
        return ConstantHolder.ConstantValues.tableSixDuration;
    }

    /**
     * Passes this instance to DimensionHelper.getPaddingHorizontal instead of reading a field,
     * letting the helper consult the other getters of this same object.
     */
    @Override
    public int getPaddingHorizontal() {
        return DimensionHelper.getPaddingHorizontal(this);
    }

    /**
     * The bottom margin comes from DimensionHelper.getPaddingVertical applied to this instance
     * rather than from a tableSix field like the other margins.
     */
    @Override
    public int getMarginBottom() {
        return DimensionHelper.getPaddingVertical(this);
    }
}
