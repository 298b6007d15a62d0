/*
 * Declares static decoding of a YUV byte frame with a crop Rect, or of a Bitmap, to a String;
 * every body only throws RuntimeException with the message Stub!.
 */
package scan.camera;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class CodeDecoder {
	public CodeDecoder() 
	{
		throw new RuntimeException("Stub!");
	}
	
	public static String decodeYuv(byte[] data, int width, int height, Rect crop)
	{
		throw new RuntimeException("Stub!");
	}
	
	public static String decodeBitmap(Bitmap bitmap)
	{
		throw new RuntimeException("Stub!");
	}
}
