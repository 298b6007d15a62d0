/*
 * Static helpers for POS code. They pack and read integers of any byte length in either byte
 * order, write and parse BER-style TLV headers, and tidy numeric strings. They also get and set
 * Android system properties through reflection. beginTrans and endTrans share the transCount
 * counter in DeviceContext and move it only between 0 and 1. Each of them flips the working
 * property and the PIN callback together.
 */
package util;

import java.lang.reflect.Method;

import com.pos.sdk.security.PosSecurityManager;

import logging.Logger;

public class PosUtils {

	public static String cachedValue = "";

	/**
	 * Writes the low len bytes of value and returns the start offset, or -1 when the range does
	 * not fit. With 0x1234, len 2 and big-endian, the result is {0x12, 0x34}.
	 */
	public static int putLongBytes(long value, byte[] data, int offset, int len, boolean isLittle) {
        if(data == null || offset < 0 || len < 1 || data.length < offset + len) // 参数检查
            return -1;
		if(isLittle) {
			for(int i = offset; i < offset + len; i++) {
				data[i] = (byte)(value & 0xff);
				// The shift is arithmetic, so a negative value fills any higher positions with
				// 0xFF.
				value >>= 8;
            }
		} else {
			for(int i = offset + len - 1; i >= offset; i--) {
				data[i] = (byte)(value & 0xff);
				value >>= 8;
            }
        }

        return offset;
    }

	public static int writeTlvField(short tag, byte[] in, int start, byte[] out, int tlvOffset,int len){
		byte[] btmp=PosUtils.shortToBytes(tag);

		// A low nibble of 0xF in the tag's high byte means a two-byte tag: 0x9F02 writes 9F 02,
		// while 0x5A writes only 5A.
		if((btmp[0]&0xf) == 0x0f){
			System.arraycopy(btmp,0,out,tlvOffset,2);
			tlvOffset++;
		}else
			out[tlvOffset]=btmp[1];
		tlvOffset++;

		// Short form up to 127. 0x81 is followed by one byte up to 255, and 0x82 by two bytes: 300
		// becomes 82 01 2C.
		if(len<=0x7f){
			out[tlvOffset]=(byte)(len&0xff);
		}else if(len<=255){
			out[tlvOffset]=(byte)(0x81);
			tlvOffset++;
			out[tlvOffset]=(byte)(len&0xff);
		}else{
			out[tlvOffset]=(byte)(0x82);
			tlvOffset++;
			out[tlvOffset]=(byte)(len/256);
			tlvOffset++;
			out[tlvOffset]=(byte)(len%256);
		}
		tlvOffset++;
		System.arraycopy(in, start, out, tlvOffset, len);
		tlvOffset += len;

		// The returned offset points just past the copied value, so calls can be chained to append
		// fields.
		return tlvOffset;
	}

	public static long readLongBytes(byte[] data, int offset, int len, boolean isLittle) {
		// Bad arguments raise NullPointerException even when data is non-null, and a range past
		// the end raises IndexOutOfBoundsException.
		if(data == null || offset < 0 || len < 1)
			throw new NullPointerException("invalid byte array ");
		if(data.length < offset+len)
			throw new IndexOutOfBoundsException("invalid len: " + data.length);
		long ret = 0x00;
		int i;
		// Little-endian starts from the last byte and shifts earlier ones in: {0x34, 0x12} gives
		// 0x1234.
		if(isLittle) {
			i = offset+len-1;
			ret = (data[i] & 0xff) ;
			i--;
			for(; i >= offset; i--)
            	ret = (ret << 8) | (data[i] & 0xff);
		} else {
			i = offset;
			ret = (data[i] & 0xff) ;
			i++;
			for(; i <  offset+len; i++)
            	ret = (ret << 8) | (data[i] & 0xff);
        }
		return ret;
	}

	// 剔除后面无效的F
    public static String trimTrailingF(String src) {
		
		if(src == null || src.length() < 0) {
			return "";
		}
		
		int index = src.length();
		// Only upper-case 'F' is removed: "1234FF" gives "1234", "FFF" gives "", and null gives
		// "".
		while(index > 0 && src.charAt(index - 1) == 'F') {
			index--;
		}

		if(index == src.length()) {
			return src;
		}
		else {
			return src.substring(0, index);
        }
    }

    /**
	 * 交易开始时调用此方法通知底层开启交易
	 */
	public static void beginTrans(){
		Logger.debug(PosUtils.class,"TransStart");
		// Only a counter of 0 triggers the changes. A second call while the counter is 1 just
		// logs, so nested calls are not counted.
		if(DeviceContext.getInstance().transCount==0) {
			setSystemProperty("cuppos.isworking", "true");
			PosSecurityManager.getInstance().setPinCallback(true);
			DeviceContext.getInstance().transCount++;

			String power=getSystemProperty("persist.sys.pos_service_state",null);
			Logger.debug(PosUtils.class,"power键标志:"+power);
		}
	}

	public static void setSystemProperty(String property,String value){
		String cmd="setprop "+property+" "+value;
		try {
			// android.os.Tools is loaded by name, and its static system method runs a "setprop key
			// value" command. Any exception is swallowed, so a failed set goes unnoticed.
			Class t=Class.forName("android.os.Tools");
			Method sys=t.getMethod("system",String.class);
			sys.invoke(t,cmd);
		}catch (Exception e2){
		}
	}

	public static byte[] shortToBytes(short value) {
		byte[] bRet = new byte[2];  // 0-1

        // Big-endian, so 0x9F02 gives {0x9F, 0x02}, the byte order writeTlvField relies on.
        putLongBytes(value, bRet, 0, 2, false);
		return bRet;
	}

    public static short[] parseTlvHeader(byte[] data, int offset) {
        // The result holds tag, value offset and length, in that order. It is null when fewer than
        // three bytes follow the offset.
        short []ret = {-1, -1, -1};
        if(data == null || offset < 0 || data.length <= offset+2)
            return null;

        int len = -1;
        if((data[offset] & 0x0f) == 0x0f) {
            ret[0] = readShort(data, offset);
            offset++;
        } else
            ret[0] = (short)(data[offset] & 0xff);
        offset++;

        // A set high bit means the low 7 bits count length bytes. Only a count of 2 reads two
        // bytes, and 0x81 reads one. A clear high bit means the byte itself is the length.
        if((data[offset] & 0x80) == 0x80) {
            len = (data[offset] & 0x7f);
            offset++;
        } else {
            len = 1;
        }

        if(len == 2) {
            ret[2] = readShort(data, offset);
            offset++;
        } else {
            ret[2] = (short)(data[offset] & 0xff);
        }
        offset++;
        // For 9F 02 06 at offset 0, the result is tag 0x9F02, length 6, and the value starts at
        // offset 3.
        ret[1] = (short)offset;

        return ret;
    }

    public static String normalizeNumber(String digital) {
        if(digital == null || digital.length() == 0)
            return "0";
        
        // 去掉小数点，默认只有正数
        int i = digital.indexOf(".");
        // Only a dot after the first character is removed, and only the first dot.
        if(i > 0) {
            digital = digital.substring(0, i) +  digital.substring(i+1);
        }
        
        // Results shorter than four characters keep their leading zeros: "0.5" gives "05".
        if(digital.length() < 4)
            return digital;
        // Leading zeros are stripped: "0012.50" gives "1250". An all-zero string such as "0000"
        // runs the loop to the end and gives "".
        for(i=0; i < digital.length(); i++) {
            if(digital.charAt(i) != '0')
                return digital.substring(i);
        }
        
        return digital.substring(i);
    }

    /**
     * If reflection fails, defaultValue is returned. An unset property gives "unknown", because
     * defaultValue is never passed to get.
     */
    public static String getSystemProperty(String key, String defaultValue) {
		String unknown = "unknown";
		String ret=defaultValue;
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class );
			ret = (String) (get.invoke(c,key, unknown ) );
		} catch (Exception e) {
		}
		return ret;
	}

    public static short readShort(byte[] data, int offset) {
        // The two bytes are read big-endian and then cut to a short, so {0xFF, 0xFE} gives -2.
        return (short)readLongBytes(data, offset, 2, false);
    }

    /**
	 * 交易结束时调用此方法通知底层停止交易
	 */
	public static void endTrans(){
		Logger.debug(PosUtils.class,"TransEnd");
		// Only a counter of 1 undoes what beginTrans set: the working property, the PIN callback
		// and the counter. At 0 the call just logs.
		if(DeviceContext.getInstance().transCount==1) {
			setSystemProperty("cuppos.isworking", "false");
			PosSecurityManager.getInstance().setPinCallback(false);
			DeviceContext.getInstance().transCount--;

			String power=getSystemProperty("persist.sys.pos_service_state",null);
			Logger.debug(PosUtils.class,"power键标志:"+power);
		}
	}

}
