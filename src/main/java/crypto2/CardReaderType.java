/*
 * Card-reading options passed as an array when starting keypad PIN input.
 */
package crypto2;

/**
 * 密码输入时可选的读卡方式.
 */

public enum CardReaderType {
    SWIPER, ICCARD, CHECK_TRACK, DISABLE;

}
