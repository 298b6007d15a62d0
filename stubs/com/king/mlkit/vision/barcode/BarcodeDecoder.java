// Stand-in for com.king.mlkit.vision.barcode.BarcodeDecoder (ML Kit barcode module, not served): decodes
// the barcodes in a picture with the served zxing core, answering through a served Play services Task.
package com.king.mlkit.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.MultiFormatReader;
import com.king.zxing.DecodeFormatManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BarcodeDecoder {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private BarcodeDecoder() {
    }

    public static Bitmap fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not a picture: " + uri);
            }
            return bitmap;
        }
    }

    /**
     * Finds the barcodes of the given format (Barcode.FORMAT_QR_CODE, else any format) in the
     * picture; an empty list when there is none.
     */
    public static Task<List<Barcode>> process(Bitmap bitmap, int format) {
        return Tasks.call(EXECUTOR, () -> {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = format == Barcode.FORMAT_QR_CODE
                    ? DecodeFormatManager.QR_CODE_HINTS : DecodeFormatManager.ALL_HINTS;
            List<Barcode> barcodes = new ArrayList<>();
            try {
                Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
                for (Result result : results) {
                    barcodes.add(new Barcode(result));
                }
            } catch (NotFoundException e) {
                // No code in the picture.
            }
            return barcodes;
        });
    }
}
