package device2;

/**
 * 指示设备当前充电状态
 */
public enum ChargeState {
    /**
     * Three constants name a power source; UNCHARGED alone means none.
     */
    UNCHARGED,// 设备未充电
    CHARGE_OVER_USB, // 设备通过USB充电
    QUICK_CHARGER_OVER_USB,// 设备通过USB快速充电
    CHARGE_OVER_ADAPTER // 设备通过适配器充电
}
