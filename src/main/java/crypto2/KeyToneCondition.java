package crypto2;

/**
 * 按键是否发声模式.
 */

public enum KeyToneCondition {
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
