package crypto2;

/**
 * 打开或者关闭蜂鸣器的控制
 */

public enum BuzzerSetting {
    /**
     * 关闭
     */
    TURNOFF_KEYSOUND,
    /**
     * 开启
     */
    TURNON_KEYSOUND;

}
