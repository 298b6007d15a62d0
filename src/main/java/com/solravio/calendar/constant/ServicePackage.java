/*
 * Paid service packages, each with an int value, a display description and an icon resource id.
 * fromValue maps an int back to its constant and falls back to UNDEFINED.
 */
package com.solravio.calendar.constant;

import com.solravio.jtg.bgt.R;

public enum ServicePackage {
    UNDEFINED(0, "未定义", R.mipmap.placeholder_s),
    BANK_CARD_RECOGNITION(1, "银行卡识别", R.mipmap.item_valued_icon),
    SMS_NOTIFICATION(2, "短信通知条数", R.mipmap.item_valued2_icon),
    PACKAGE_RENEWAL(3, "套餐续费", R.mipmap.item_valued3_icon),
    PACKAGE_UPGRADE(4, "套餐升级", R.mipmap.item_valued4_icon),
    VALUE_ADDED_SERVICE(5, "增值服务", R.mipmap.item_valued5_icon),
    ENHANCED_VALUE_SERVICE(6, "增值服务增强", R.mipmap.item_valued6_icon),
    BATCH_ATTENDANCE_EXPORT(7, "批量导出考勤", R.mipmap.item_valued7_icon),
    /**
     * An icon of 0 is Android's null resource id, meaning no icon, so code that loads getIcon for
     * this entry should check for 0 first.
     */
    PURCHASE_AUTH_CODE(8, "购买授权码", 0);

    private final int value;
    private final String desc;
    private final int icon;

    ServicePackage(int value, String desc, int icon) {
        this.value = value;
        this.desc = desc;
        this.icon = icon;
    }


    public static ServicePackage fromValue(int value) {
        // Matches on the stored value. Unknown values such as 9 return UNDEFINED, which carries a
        // placeholder icon, so the result is never null.
        for (ServicePackage type : ServicePackage.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return UNDEFINED;
    }

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }

    public int getValue() {
        return value;
    }
}
