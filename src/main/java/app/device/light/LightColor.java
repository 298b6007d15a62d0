package app.device.light;

/**
 * 灯的种类
 */
public enum LightColor {
    /**
     * Reordering these constants changes each one's ordinal() and compareTo order.
     */
    BLUE_LIGHT,        // 蓝色灯
    GREEN_LIGHT,         // 绿色灯
    YELLOW_LIGHT,       // 黄色灯
    RED_LIGHT,          // 红色灯
    MAGCARD_LIGHT  // 磁条卡刷卡灯
    
}
