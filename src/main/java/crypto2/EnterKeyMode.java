/*
 * Ways of ending a PIN entry, passed to startPinInputWithKeypad.
 */
package crypto2;

/**
 * 密码输入结束方式.
 */

public enum EnterKeyMode {
    DISABLE_ENTER,
    ENABLE_ENTER,
    ENABLE_COMMAND,
    ENABLE_ENTER_COMMANG;
}
