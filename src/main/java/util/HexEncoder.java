/*
 * Converts between raw bytes and hex digits. Text can be a String or bytes of ASCII characters,
 * and packed values go two digits per byte. The Into methods write into caller arrays at given
 * positions; the other methods allocate their result. Odd digit counts are padded either at the
 * front or at the end, depending on a flag.
 */
package util;

public class HexEncoder {
	private static final String hexcodes = "0123456789abcdef";
    public static String bytesToHexString(byte[] src, int len) {
        if(src == null)
            return null;
        StringBuilder builder = new StringBuilder(len*2);
        for(int i = 0; i < len; i++) {
            // The shift and mask keep one nibble even for negative bytes, so (byte)0xAB gives
            // "AB".
            builder.append(hexcodes.charAt((src[i] >> 4) & 0xf));
            builder.append(hexcodes.charAt(src[i] & 0xf));
        }
        return builder.toString().toUpperCase();
    }

	public static void hexAsciiToBytesInto(byte[] pIn, int inPos, int pInLen, byte[] out, int outPos, boolean leadingZero) {
		int inLen = pInLen;
		// 0x55 marks "no high nibble pending". Starting with a pending 0 makes an odd input put
		// its first digit in the low nibble.
		byte ptmp = 0x55;
		if((inLen&1) == 1 && leadingZero)
			ptmp = 0x00;
		int j=0;
		int i=outPos;
		// two hex characters form one output byte
		for(;j < inLen; j++) {
			byte digit;
			// Tests run from 'a' down to '0', so any character below '0' becomes digit 0.
			if(pIn[inPos] >= 'a') {
				digit = (byte) (10 + pIn[inPos] - 'a');
			} else if(pIn[inPos] >= 'A') {
				digit = (byte) (10 + pIn[inPos] - 'A');
			} else if(pIn[inPos] >= '0') {
				digit = (byte) (pIn[inPos] - '0');
			} else
				digit = 0;
			if(ptmp == 0x55) {
				ptmp = digit;
			} else {
				out[i] = (byte) (((ptmp) << 4) | digit);
				i++;
				ptmp = 0x55;
			}
			inPos++;
		}
		// A digit left over from an odd input without leadingZero becomes a high nibble: "ABC"
		// gives 0xAB 0xC0, while with leadingZero it gives 0x0A 0xBC.
		if(ptmp != 0x55)
			out[i] = (byte) (ptmp << 4);
	}

	public static void bytesToHexAsciiInto(byte[] in, int inPos, byte[] out, int outPos, int inLen, boolean DoePadding) {
		int len = inLen;
		int odd = 0;
		int maxIndex=len;
		// inLen counts output digits, not input bytes. With padding and an odd count, i starts at
		// 1, so the high nibble of the first byte is skipped.
		if((len&1) == 1 && DoePadding) {
			maxIndex+=1;
			odd = 1;
		}
		for(int i = odd; i < maxIndex; i++,outPos++) {
			if((i&0x01) == 0x01) {
				out[outPos] = (byte) (in[inPos++] & 0x0f);
			} else {
				out[outPos] = (byte) ((in[inPos] >> 4) & 0x0f);
			}
			// Adding 55 maps 10..15 to 'A'..'F' and adding 48 maps 0..9 to '0'..'9';
			// in={0x01,0x23}, inLen=3 gives "123" with padding and "012" without.
			if (out[outPos] > 9) {
				out[outPos] += 55;
			} else {
				out[outPos] += 48;
			}
		}
	}

	public static byte[] bytesToHexAscii(byte[] in, int inPos, int inLen, boolean DoePadding) {
		byte []out = new byte[inLen];
		bytesToHexAsciiInto(in, inPos, out, 0, inLen, DoePadding);
		return out;
	}

    public static byte[] hexAsciiToBytes(byte[] pIn, int pInLen, int pDstLen, boolean leadingZero) {
		int lOutIdx = 0;
		// Two digits per output byte, rounded up: 3 digits need 2 bytes.
		int lLen1 = (pDstLen + 1) / 2;
		byte[] lOut = new byte[lLen1];
		hexAsciiToBytesInto(pIn,pInLen,pDstLen,lOut, lOutIdx, leadingZero);
		return lOut;
    }
}
