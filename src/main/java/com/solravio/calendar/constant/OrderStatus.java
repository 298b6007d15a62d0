/*
 * Order payment states keyed by the int values -1 to 3 with display labels, convertible in both
 * directions.
 */
package com.solravio.calendar.constant;

/**
 * 订单状态
 */
public enum OrderStatus {//0:未支付、1：已支付、2：支付失败、3：退款成功

    CANCEL(-1, "取消"),//取消
    UNPAID(0, "未支付"),//未支付
    PAID(1, "已支付"),//已支付
    PAY_FAILED(2, "支付失败"),//支付失败
    REFUND_SUCCESS(3, "退款成功");//退款成功

    private final int value;
    private final String desc;

    OrderStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * UNPAID (0) is the default status.
     */
    public static OrderStatus getDefault() {
        return UNPAID;
    }

    /**
     * An unknown value gives null, so 4 gives null.
     */
    public static String getDescByValue(int value) {
        for (OrderStatus orderStatus : OrderStatus.values()) {
            if (orderStatus.getValue() == value) {
                return orderStatus.getDesc();
            }
        }
        return null;
    }

    /**
     * Calls getDesc().equals(desc), so a null desc matches nothing. The boxed Integer return type
     * lets null signal a miss, while a hit unboxes, for example "已支付" gives 1.
     */
    public static Integer getValueByDesc(String desc) {
        for (OrderStatus orderStatus : OrderStatus.values()) {
            if (orderStatus.getDesc().equals(desc)) {
                return orderStatus.getValue();
            }
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }
}
