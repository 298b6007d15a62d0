package crypto2;

/**
 * 提示音开关
 */

public enum BeepSetting {
    /**
     * 关闭
     */
    TURNOFF_KEYSOUND,
    /**
     * 开启
     */
    TURNON_KEYSOUND;

}
