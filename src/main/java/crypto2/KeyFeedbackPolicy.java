package crypto2;

/**
 * 按键反馈
 */

public enum KeyFeedbackPolicy {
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
