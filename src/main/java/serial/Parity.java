package serial;

/**
 * 串口的校验算法
 * 
 */
public enum Parity {

    /**
     * 无校验
     */
    NO_CHECK,

    /**
     * 偶校验
     */
    EVEN,

    /**
     * 奇校验
     */
    ODD
}
