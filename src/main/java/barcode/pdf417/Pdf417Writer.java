/*
 * Renders text as a PDF417 barcode for ZXing. encode reads hints into the encoder and picks the
 * margin and error correction level. encodeAndScale builds the symbol, rotates it to match the
 * requested orientation and enlarges it by the largest whole factor that fits. toBitMatrix then
 * copies it into a BitMatrix with margins.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

public final class Pdf417Writer implements Writer {

  /**
   * Takes the matrix of 1s and 0s that has been run through Zxing encoder, converts it to a BitMatrix
   * with the given margin on every side.
   */
  private static BitMatrix toBitMatrix(byte[][] input, int margin) {
    byte[][] matrix = input;
    // Margins are added on both sides: a matrix 100 wide and 20 high with margin 30 becomes 160 by
    // 80.
    int width = matrix[0].length + 2 * margin;
    int height = matrix.length + 2 * margin;
    BitMatrix output = new BitMatrix(width, height);
    output.clear();
    // Rows are copied from the bottom up, so the first input row lands on the last row inside the
    // margin.
    int yOutput = output.getHeight() - margin - 1;
    for (byte[] bb : matrix) {
      for (int x = 0; x < matrix[0].length; x++) {
        if (bb[x] == 1) {
          output.set(x + margin, yOutput);
        }
      }
      yOutput--;
    }
    return output;

  }

  private static BitMatrix encodeAndScale(PDF417 encoder, String contents, int errorCorrectionLevel, int width, int height, int margin) throws WriterException {
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
    // At scale 1 each module is one unit wide and four high.
    byte[][] matrix = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
    boolean rotated = false;
    // Rotates when the request is portrait but the symbol is landscape, or the reverse; width 100
    // and height 400 with a matrix of 20 rows and 80 columns rotate.
    if ((height > width) != (matrix[0].length < matrix.length)) {
      matrix = rotate(matrix);
      rotated = true;
    }
    int scaleX = width / matrix[0].length;
    int scaleY = height / matrix.length;
    // A 400 by 200 request for a matrix of 100 columns and 40 rows gives 4 and 5, so scale 4 and
    // modules 4 by 16; a scale of 0 or 1 keeps the unscaled matrix.
    int scale = scaleX < scaleY ? scaleX : scaleY;
    if (scale > 1) {
      matrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale << 2);
      // The rescaled matrix comes from the encoder unrotated, so it is rotated again.
      if (rotated) {
        matrix = rotate(matrix);
      }
    }
    return toBitMatrix(matrix, margin);

  }

  /**
   * Rotates the given matrix of byte by 90 degrees
   */
  private static byte[][] rotate(byte[][] input) {
    // Row r becomes column length minus r minus 1, a clockwise turn: the top-left cell ends
    // top-right.
    byte[][] rotated = new byte[input[0].length][input.length];
    for (int r = 0; r < input.length; r++) {
      int rr = input.length - r - 1;
      for (int c = 0; c < input[0].length; c++) {
        rotated[c][rr] = input[r][c];
      }
    }
    return rotated;
  }


  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {

    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();

    // Defaults used when no hint overrides them.
    int margin = 30;
    int errorCorrection = 2;

    // Hint values are read through toString, so strings and boxed values both work; a non-numeric
    // margin or error correction throws NumberFormatException, and the dimensions hint must be a
    // Dimensions instance.
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }

      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }

      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
      }

      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }

      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrection = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }

      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
      }
    }

    return encodeAndScale(encoder, contents, errorCorrection, width, height, margin);
  }

}
