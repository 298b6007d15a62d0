/*
 * Serial stop-bit choices: two, one and a half, or one.
 */
package crypto2;

/**
 * 串口停止位 .
 */
public enum StopBits {
    STOP_BIT_TWO, STOP_BIT_ONE_POINT_FIVE, STOP_BIT_ONE;
}
