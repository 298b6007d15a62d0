/*
 * Int device status codes: zero for success, two numbered ranges starting at 0xf001 and 0xf101,
 * and three negative values.
 */
package errors;

public class DeviceErrorCodes {

    public static final int errorOk = 0x00000000;

    /**
     * Private base of the first range; the public codes count up from it, from errorCodeC at base
     * plus one to errorCodeK at base plus nine.
     */
    private static final int errorCodeB = 0x0000f000;
    public static final int errorCodeC = 0x0000f001;
    public static final int errorCodeD = 0x0000f002;
    public static final int errorCodeE = 0x0000f003;
    public static final int errorCodeF = 0x0000f004;
    public static final int errorCodeG = 0x0000f005;
    public static final int errorCodeH = 0x0000f006;
    public static final int errorCodeI = 0x0000f007;
    public static final int errorCodeJ = 0x0000f008;
    public static final int errorCodeK = 0x0000f009;

    /**
     * Private base of the second range; errorCodeM to errorCodeR are base plus one through base
     * plus six.
     */
    private static final int errorCodeL = 0x0000f100;
    public static final int errorCodeM = 0x0000f101;
    public static final int errorCodeN = 0x0000f102;
    public static final int errorCodeO = 0x0000f103;
    public static final int errorCodeP = 0x0000f104;
    public static final int errorCodeQ = 0x0000f105;
    public static final int errorCodeR = 0x0000f106;
    /**
     * These hex literals read as two's complement ints, so they equal -1, -2 and -3.
     */
    public static final int errorNegOne = 0xFFFFFFFF;
    public static final int errorNegTwo = 0xFFFFFFFE;
    public static final int errorNegThree = 0xFFFFFFFD;

}
