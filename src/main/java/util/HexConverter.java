/*
 * Converts between hex text and bytes, and tests whether a byte array contains a value. The
 * decoder reads pairs of characters into bytes. The two encoders print each byte as two upper-case
 * digits, either packed together or followed by a space.
 */
package util;

public class HexConverter {

    private static char hexDigitValue(char digit) {
        char c = '\uffff';

        if (digit >= '0' && digit <= '9') {
            c = (char)(digit-'0');
        } else if (digit >= 'A' && digit <= 'F') {
            c = (char)(10+digit-'A');
        } else if (digit >= 'a'  && digit <= 'f') {
            c = (char)(10+digit-'a');
        }

        return c;
    }

    public static boolean containsByte(byte[] pbAry, byte bItem)
    {
        boolean rt = false;
        for(int i = 0;i < pbAry.length;i++){
            if (pbAry[i] == bItem){
                rt = true;
                break;
            }
        }

        return rt;
    }

    public static byte[] hexStringToBytes(String str, int len)
    {
        // An odd length returns null before any character is read.
        int a = len%2;
        if (a > 0)
            return null;

        byte[]data = new byte[len/2];
        int i,j;
        // Each pair becomes one byte: "1A" gives 1*16 + 10 = 26.
        for(i = 0, j = 0;i < len;i+=2,j++) {
            data[j] = (byte)(hexDigitValue(str.charAt(i)) * 16 + hexDigitValue(str.charAt(i + 1)));
        }

        return data;
    }

    public static String bytesRangeToHex(byte[] data, int start, int end)
    {
        StringBuffer sb = new StringBuffer();
        int i,j;
        // end counts bytes rather than marking a stop index: start=2, end=3 reads data[2], data[3]
        // and data[4].
        for(i=0;i<end;i++){
            j = i+start;
            sb.append(Integer.toHexString((data[j]&0XF0)>>4));
            sb.append(Integer.toHexString(data[j]&0XF));
        }
        return sb.toString().toUpperCase();
    }

    public static String bytesToSpacedHex(byte[] data, int size)
    {
        int[] digits = new int[size];
        String[] hex  = new String[size];
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < size; i++)
        {
            digits[i] = data[i];
            // The mask stops sign extension: byte -1 would otherwise print as "ffffffff" instead
            // of "ff".
            digits[i] = digits[i] & 0xff;
            hex[i] = Integer.toHexString(digits[i]);
            while(hex[i].length() < 2) {
                hex[i] = "0" + hex[i];
            }
            // A space follows every byte, including the last one: {0x0A, (byte)0xFF} gives "0A FF
            // ".
            sb.append(hex[i]);
            sb.append(" ");
        }

        return (new String(sb)).toUpperCase();
    }
}
