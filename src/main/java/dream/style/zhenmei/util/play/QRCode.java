/*
 * Encodes text with ZXing's QRCodeWriter into a BitMatrix, then copies it point by point into an
 * ARGB_8888 bitmap.
 */
package dream.style.zhenmei.util.play;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes through ZXing.
 */
public class QRCode {

    /**
     * Black-on-white square QR bitmap of size pixels with a one-module margin, UTF-8 text. Null
     * for empty text or when encoding fails.
     */
    public static Bitmap createQRCode(String text, int size) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The matrix is requested at size by size, so the loop below can read every point of
            // it straight into the bitmap.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        // The matrix is read as (x, y) but stored row by row, so the index is y * size + x. For
        // size 200, the point x 5, y 2 lands at index 405.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
