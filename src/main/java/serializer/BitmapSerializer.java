/*
 * Converts Android Bitmaps to and from bytes, encoding as PNG and decoding with BitmapFactory.
 */
package serializer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import codec.ModelDecoder;

import java.io.ByteArrayOutputStream;

public class BitmapSerializer implements ModelDecoder {

    private static byte[] toPngBytes(Bitmap bitmap){
        if(bitmap == null){
            return null;
        }else {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return stream.toByteArray();
        }
    }

    public static Bitmap fromBytes(byte[] bytes, int start, int len){
        if(bytes != null){
            // BitmapFactory returns null when the bytes are not a decodable image.
            return BitmapFactory.decodeByteArray(bytes,start,len);
        }else {
            return null;
        }
    }

    //反序列化，即字节数组转Bitmap对象
    @Override
    public Object decode(byte[] bytes, int start, int len) throws Exception {
        return fromBytes(bytes,start,len);
    }

    @Override
    public byte[] encode(Object obj) throws Exception {
        if(obj instanceof Bitmap){
            return toPngBytes((Bitmap) obj);
        }else {
            // Non-Bitmap input yields null here instead of an exception.
            return null;
        }
    }
}
