/*
 * Delivery workflow stages numbered 1 to 6, running from awaiting arrival confirmation through to
 * completed or rejected, each with a display description. Both fields are final, so the pairs
 * cannot change at runtime.
 */
package com.solravio.calendar.constant;

/**
 * 交付类型，枚举常量
 */
public enum DeliveryStatus {
    PENDING_CONFIRMATION(1, "待确认到货"),
    PENDING_DISPATCH(2, "待施工派单"),
    PENDING_INSTALLATION(3, "待安装"),
    PENDING_VERIFICATION(4, "待核对安装结果"),
    COMPLETED(5, "已结束"),
    REJECTED(6, "已拒绝");

    private final int status;
    private final String description;

    DeliveryStatus(int status, String description) {
        this.status = status;
        this.description = description;
    }

    // Static method to retrieve description based on status
    public static String getDescriptionByStatus(int status) {
        // A linear scan over the constants. A status outside 1 to 6, such as 0, returns null, so
        // callers that display the result must handle null.
        for (DeliveryStatus deliveryStatus : values()) {
            if (deliveryStatus.getStatus() == status) {
                return deliveryStatus.getDescription();
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }
}
