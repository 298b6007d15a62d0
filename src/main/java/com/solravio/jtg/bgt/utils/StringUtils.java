package com.solravio.jtg.bgt.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Text helpers shared by the screens: reading inputs, placeholders, masking and formatting.
 */
public final class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,20}$|^[A-Za-z][A-Za-z ]{1,29}$");
    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] MUNICIPALITIES = {"北京", "天津", "上海", "重庆"};

    private StringUtils() {
    }

    /** Trimmed text of a view, "" for a null view or text. */
    public static String getText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    /** Amount text with at most two decimals and no trailing zeros; unparsable text is kept. */
    public static String formatNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(number.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            return value.toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatNumber(Number number) {
        return number == null ? "0" : formatNumber(String.valueOf(number));
    }

    public static String emptyToDash(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    public static String defaultIfEmpty(String text, String defaultText) {
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

    public static String safeText(String text) {
        return text == null ? "" : text;
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name.trim()).matches();
    }

    /** 13812345678 -> 138****5678. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return safeText(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Keeps the first character: 张三丰 -> 张**. */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return safeText(name);
        }
        StringBuilder builder = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            builder.append('*');
        }
        return builder.toString();
    }

    public static String removeWhitespace(String text) {
        return text == null ? "" : text.replaceAll("\\s", "");
    }

    /** Query parameter of a URL, null when absent or not a URL. */
    public static String getUrlParam(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    /** Two-digit index: 1 -> "01", 12 -> "12". */
    public static String formatIndex(int index) {
        return index < 10 ? "0" + index : String.valueOf(index);
    }

    /** 1..99 in Chinese numerals: 1 -> 一, 10 -> 十, 12 -> 十二, 21 -> 二十一. */
    public static String toChineseNumber(int number) {
        if (number < 0 || number > 99) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return CHINESE_DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        return (tens == 1 ? "" : CHINESE_DIGITS[tens]) + "十" + (ones == 0 ? "" : CHINESE_DIGITS[ones]);
    }

    public static boolean isMunicipality(String city) {
        if (TextUtils.isEmpty(city)) {
            return false;
        }
        for (String name : MUNICIPALITIES) {
            if (city.startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks an ID-card OCR image status. "normal" passes; any other status shows its reason and
     * returns false.
     */
    public static boolean showBackOcrError(Fragment fragment, String imageStatus) {
        if (imageStatus == null || "normal".equals(imageStatus)) {
            return true;
        }
        String message;
        switch (imageStatus) {
            case "reversed_side":
                message = "身份证正反面颠倒，请重新拍摄";
                break;
            case "non_idcard":
                message = "上传的图片不是身份证，请重新拍摄";
                break;
            case "blurred":
                message = "身份证模糊，请重新拍摄";
                break;
            case "other_type_card":
                message = "不是身份证，请重新拍摄";
                break;
            case "over_exposure":
                message = "身份证反光或过曝，请重新拍摄";
                break;
            case "over_dark":
                message = "身份证亮度过低，请重新拍摄";
                break;
            default:
                message = "身份证识别失败，请重新拍摄";
                break;
        }
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
