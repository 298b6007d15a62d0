package crypto2;

/**
 * 密码输入时按下的按键.
 */

public enum PinInputKey {
    /**
     * 回车键
     */
    ENTER,
    /**
     * 退格
     */
    BACKSPACE,
    /**
     * The trailing semicolon closes the list; add new keys above it.
     */
    ;
}
