package maxicode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

  /**
   * MaxiCode symbols are a fixed grid of 33 rows of 30 modules, so sampling always yields a 30x33
   * matrix regardless of image size.
   */
  private static final int MATRIX_WIDTH = 30;
  private static final int MATRIX_HEIGHT = 33;
  /**
   * Shared empty array, because this reader reports no corner points for the symbol.
   */
  private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  private final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if a MaxiCode cannot be found
   */
  @Override
  public Result decode(BinaryBitmap image,
                              Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    // Assumes the image holds only the symbol. Its bounding box of black pixels is taken as the
    // whole code.
    BitMatrix matrix = sampleBitMatrix(image.getBlackMatrix());

    // Hints are passed through unchanged and may be null.
    DecoderResult decoderResult = decoder.decode(matrix, hints);
    Result result =
        new Result(decoderResult.getText(), decoderResult.getRawBytes(), NO_POINTS, com.google.zxing.BarcodeFormat.MAXICODE);

    // The count of corrected errors is always recorded. The error correction level is recorded
    // only when the decoder reports one.
    result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());

    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return result;
  }

  /**
   * Keeps no per-image state, so there is nothing to clear between decodes.
   */
  @Override
  public void reset() {
    // do nothing
  }


  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    // A null hint map is accepted and forwarded to the decoder.
    return decode(image, null);
  }

  private static BitMatrix sampleBitMatrix(BitMatrix image) throws NotFoundException {
    // Now just read off the bits
	  int[] enclosingRectangle = image.getEnclosingRectangle();
    // getEnclosingRectangle gives null when no pixel is set, meaning there is no symbol to sample.
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    BitMatrix matrix = new BitMatrix(MATRIX_WIDTH, MATRIX_HEIGHT);
    for (int y = 0; y < MATRIX_HEIGHT; y++) {
      // Samples the centre of each row band, clamped to the last row. Example: height 66, y = 32
      // gives (2112 + 33) / 33 = 65, which is capped at 65.
      int iy = top + Math.min((y * height + height / 2) / MATRIX_HEIGHT, height - 1);
      // Example with width 60 and x = 0: an even row reads column 30 / 30 = 1, and an odd row
      // reads (30 + 30) / 30 = 2.
      for (int x = 0; x < MATRIX_WIDTH; x++) {
        // Odd rows are shifted by half a module; cap the position so it cannot
        // walk off the image when left + width is the right boundary.
        int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH,
                                 width - 1);
        if (image.get(ix, iy)) {
          matrix.set(x, y);
        }
      }
    }
    return matrix;
  }

}
