package photo;

import android.graphics.Bitmap;

import com.zkteco.android.IDReader.WLTService;

public class WltImageDecoder {

    public static Bitmap decode(byte[] buff) {
        int w = WLTService.a;
        int h = WLTService.b;

        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

        // Needs at least four bytes to yield a pixel: with j starting at length-1 and stopping
        // below 3, the first bytes are never read. A three-byte buffer gives a blank bitmap.
        int j = buff.length - 1;

        int y = 0;
        int x = w - 1;

        // pixels are read backwards, three bytes each, filling every row from right to left
        while(j >= 3)
        {
            // Of each triple, the lowest index is the high byte, e.g. 0x12 0x34 0x56 gives
            // 0x123456. A buffer holding more than w*h pixels makes setPixel throw once y reaches
            // h.
            int n = buff[j] & 0x000000FF | buff[j-1] << 8 & 0x0000FF00 | buff[j-2] << 16 & 0x00FF0000;
            photo.setPixel(x--, y, n);
            if(x < 0)
            {
                x = w - 1;
                y++;
            }
            j -= 3;
        }
        return photo;
    }

}
