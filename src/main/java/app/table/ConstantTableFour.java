/*
 * Supplies the tableFour set of style values through three interfaces at once, StyleAttributes,
 * ExtraAttributes and SizeAttributes, so one object can be passed wherever any of them is
 * expected. Every getter returns a static int read from ConstantHolder.ConstantValues under the
 * tableFour prefix on each call; the class keeps no fields of its own. Unlike the other tables it
 * computes nothing: horizontal padding and bottom margin are plain fields too. Several names come
 * in pairs, such as getStrokeWidth and getStrokeWidthValue, and each member of a pair reads its
 * own field.
 */
package app.table;

import attrs.ExtraAttributes;
import attrs.SizeAttributes;
import attrs.StyleAttributes;
import constants.ConstantHolder;

/**
 * Final and without fields, so instances are interchangeable; one object satisfies all three
 * interfaces from the same tableFour constants.
 */
public final class ConstantTableFour implements StyleAttributes, ExtraAttributes, SizeAttributes {

    /**
     * The three text sizes are independent fields, and getFontSize further down reads yet another
     * field, so none of these four values is derived from the others.
     */
    @Override
    public int getTextSizeSmall() {
        return ConstantHolder.ConstantValues.tableFourTextSizeSmall;
    }

    @Override
    public int getTextSizeMedium() {
        return ConstantHolder.ConstantValues.tableFourTextSizeMedium;
    }

    @Override
    public int getTextSizeLarge() {
        return ConstantHolder.ConstantValues.tableFourTextSizeLarge;
    }

    @Override
    public int getTextColorPrimary() {
        return ConstantHolder.ConstantValues.tableFourTextColorPrimary;
    }

    @Override
    public int getTextColorSecondary() {
        return ConstantHolder.ConstantValues.tableFourTextColorSecondary;
    }

    @Override
    public int getTextColorHint() {
        return ConstantHolder.ConstantValues.tableFourTextColorHint;
    }

    /**
     * getRadius, getCornerRadius and the four per-corner radii each read a separate field; none is
     * computed from another, so corners may disagree with the single radius values.
     */
    @Override
    public int getRadius() {
        return ConstantHolder.ConstantValues.tableFourRadius;
    }

    @Override
    public int getIconTint() {
        return ConstantHolder.ConstantValues.tableFourIconTint;
    }

    /**
     * getOffsetX and getOffsetY are distinct from getOffsetXValue and getOffsetYValue near the end
     * of the class, each reading its own constant.
     */
    @Override
    public int getOffsetX() {
        return ConstantHolder.ConstantValues.tableFourOffsetX;
    }

    @Override
    public int getBorderWidth() {
        return ConstantHolder.ConstantValues.tableFourBorderWidth;
    }

    @Override
    public int getBorderColor() {
        return ConstantHolder.ConstantValues.tableFourBorderColor;
    }

    @Override
    public int getCornerRadiusTopLeft() {
        return ConstantHolder.ConstantValues.tableFourCornerRadiusTopLeft;
    }

    @Override
    public int getCornerRadiusTopRight() {
        return ConstantHolder.ConstantValues.tableFourCornerRadiusTopRight;
    }

    @Override
    public int getCornerRadiusBottomLeft() {
        return ConstantHolder.ConstantValues.tableFourCornerRadiusBottomLeft;
    }

    @Override
    public int getCornerRadiusBottomRight() {
        return ConstantHolder.ConstantValues.tableFourCornerRadiusBottomRight;
    }

    /**
     * The tint color and the icon tint above come from two different fields, so changing one in
     * the holder does not recolor the other.
     */
    @Override
    public int getTintColor() {
        return ConstantHolder.ConstantValues.tableFourTintColor;
    }

    @Override
    public int getBackgroundColor() {
        return ConstantHolder.ConstantValues.tableFourBackgroundColor;
    }

    @Override
    public int getAccentValue() {
        return ConstantHolder.ConstantValues.tableFourAccentValue;
    }

    /**
     * Icon padding, text padding, line spacing, item spacing and spacing are five unrelated
     * fields; nothing here sums or combines them.
     */
    @Override
    public int getIconPadding() {
        return ConstantHolder.ConstantValues.tableFourIconPadding;
    }

    @Override
    public int getDividerHeight() {
        return ConstantHolder.ConstantValues.tableFourDividerHeight;
    }

    @Override
    public int getDividerColorValue() {
        return ConstantHolder.ConstantValues.tableFourDividerColorValue;
    }

    /**
     * The maximum length is handed back as is, with no check here for zero or negative values.
     */
    @Override
    public int getMaxLength() {
        return ConstantHolder.ConstantValues.tableFourMaxLength;
    }

    @Override
    public int getShadowRadius() {
        return ConstantHolder.ConstantValues.tableFourShadowRadius;
    }

    /**
     * Read directly from a tableFour field, so this value does not depend on the start and end
     * padding getters.
     */
    @Override
    public int getPaddingHorizontal() {
        return ConstantHolder.ConstantValues.tableFourPaddingHorizontal;
    }

    @Override
    public int getShadowOffsetX() {
        return ConstantHolder.ConstantValues.tableFourShadowOffsetX;
    }

    @Override
    public int getShadowOffsetY() {
        return ConstantHolder.ConstantValues.tableFourShadowOffsetY;
    }

    @Override
    public int getMarginStart() {
        return ConstantHolder.ConstantValues.tableFourMarginStart;
    }

    /**
     * Returned as a plain int, so a negative offset reaches the caller unchanged.
     */
    @Override
    public int getOffsetY() {
        return ConstantHolder.ConstantValues.tableFourOffsetY;
    }

    @Override
    public int getMarginEnd() {
        return ConstantHolder.ConstantValues.tableFourMarginEnd;
    }

    @Override
    public int getMinHeight() {
        return ConstantHolder.ConstantValues.tableFourMinHeight;
    }

    @Override
    public int getPaddingStart() {
        return ConstantHolder.ConstantValues.tableFourPaddingStart;
    }

    @Override
    public int getLineSpacing() {
        return ConstantHolder.ConstantValues.tableFourLineSpacing;
    }

    @Override
    public int getPaddingEnd() {
        return ConstantHolder.ConstantValues.tableFourPaddingEnd;
    }

    @Override
    public int getItemSpacing() {
        return ConstantHolder.ConstantValues.tableFourItemSpacing;
    }

    @Override
    public int getPaddingTopValue() {
        return ConstantHolder.ConstantValues.tableFourPaddingTopValue;
    }

    @Override
    public int getTextPadding() {
        return ConstantHolder.ConstantValues.tableFourTextPadding;
    }

    @Override
    public int getPaddingBottomValue() {
        return ConstantHolder.ConstantValues.tableFourPaddingBottomValue;
    }

    @Override
    public int getMaxHeight() {
        return ConstantHolder.ConstantValues.tableFourMaxHeight;
    }

    /**
     * The width value stands apart from the minimum and maximum widths, and nothing here keeps it
     * between them.
     */
    @Override
    public int getWidthValue() {
        return ConstantHolder.ConstantValues.tableFourWidthValue;
    }

    @Override
    public int getMinWidth() {
        return ConstantHolder.ConstantValues.tableFourMinWidth;
    }

    @Override
    public int getMarginTop() {
        return ConstantHolder.ConstantValues.tableFourMarginTop;
    }

    /**
     * Layout gravity and the gravity value a few getters below read separate fields and may hold
     * different numbers.
     */
    @Override
    public int getLayoutGravity() {
        return ConstantHolder.ConstantValues.tableFourLayoutGravity;
    }

    @Override
    public int getSpacing() {
        return ConstantHolder.ConstantValues.tableFourSpacing;
    }

    @Override
    public int getMaxWidth() {
        return ConstantHolder.ConstantValues.tableFourMaxWidth;
    }

    /**
     * Bottom margin is a plain tableFour field here, read like the other three margins with no
     * computation.
     */
    @Override
    public int getMarginBottom() {
        return ConstantHolder.ConstantValues.tableFourMarginBottom;
    }

    @Override
    public int getCornerRadius() {
        return ConstantHolder.ConstantValues.tableFourCornerRadius;
    }

    @Override
    public int getGravityValue() {
        return ConstantHolder.ConstantValues.tableFourGravityValue;
    }

    /**
     * getIconSizeValue and getIconSize read two different fields, so either can change in the
     * holder without affecting the other.
     */
    @Override
    public int getIconSizeValue() {
        return ConstantHolder.ConstantValues.tableFourIconSizeValue;
    }

    @Override
    public int getFontSize() {
        return ConstantHolder.ConstantValues.tableFourFontSize;
    }

    @Override
    public int getStrokeColor() {
        return ConstantHolder.ConstantValues.tableFourStrokeColor;
    }

    /**
     * getStrokeWidthValue and getStrokeWidth, and likewise getElevationValue and getElevation, are
     * separate constants; callers using one name of a pair will not see changes made to the other.
     */
    @Override
    public int getStrokeWidthValue() {
        return ConstantHolder.ConstantValues.tableFourStrokeWidthValue;
    }

    @Override
    public int getAlphaValue() {
        return ConstantHolder.ConstantValues.tableFourAlphaValue;
    }

    @Override
    public int getElevationValue() {
        return ConstantHolder.ConstantValues.tableFourElevationValue;
    }

    @Override
    public int getRotation() {
        return ConstantHolder.ConstantValues.tableFourRotation;
    }

    @Override
    public int getScale() {
        return ConstantHolder.ConstantValues.tableFourScale;
    }

    @Override
    public int getStrokeWidth() {
        return ConstantHolder.ConstantValues.tableFourStrokeWidth;
    }

    @Override
    public int getLineHeight() {
        return ConstantHolder.ConstantValues.tableFourLineHeight;
    }

    @Override
    public int getIconSize() {
        return ConstantHolder.ConstantValues.tableFourIconSize;
    }

    @Override
    public int getOffsetXValue() {
        return ConstantHolder.ConstantValues.tableFourOffsetXValue;
    }

    @Override
    public int getOffsetYValue() {
        return ConstantHolder.ConstantValues.tableFourOffsetYValue;
    }

    @Override
    public int getDuration() {
        return ConstantHolder.ConstantValues.tableFourDuration;
    }

    /**
     * Like every getter here it rereads the static field on each call, so the result tracks the
     * holder's current value.
     */
    @Override
    public int getElevation() {
        return ConstantHolder.ConstantValues.tableFourElevation;
    }
}
