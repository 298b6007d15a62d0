package crypto2;

/**
 * 按键音.
 */

public enum KeyTonePolicy {
    /**
     * 关
     */
    TURNOFF_KEYSOUND,
    /**
     * 开
     */
    TURNON_KEYSOUND,
    /**
     * 按条件开启
     */
    TURNON_CONDITION;
}
