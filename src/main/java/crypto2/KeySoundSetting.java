package crypto2;

/**
 * 按键声音设置
 */

public enum KeySoundSetting {
    /**
     * 关闭
     */
    TURNOFF_KEYSOUND,
    /**
     * 开启
     */
    TURNON_KEYSOUND,
    /**
     * 按条件开启
     */
    TURNON_CONDITION;
}
