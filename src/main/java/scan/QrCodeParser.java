/*
 * Decodes a barcode from an image file. It first reads only the image bounds, picks a power-of-two
 * sample size so the longer side is at most 1024 pixels, decodes the image and copies its pixels
 * into a luminance source. It then tries ZXing with a hybrid binarizer, falls back to a global
 * histogram one, and returns null when neither finds a code.
 */
package scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

/**
 * 从图片文件识别二维码（相册选图扫码）；识别不到返回 null
 */
public class QrCodeParser {

    private static final int MAX_SIDE = 1024;

    public static String parseImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; for an
        // unreadable file they stay negative, so the loop below never runs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: for a 4000x3000 image, 4000/1 and 4000/2 exceed 1024, but 4000/4 = 1000 does
        // not, so the sample size is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Null when the file is missing or is not an image the platform can decode.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            try {
                // Global thresholding can succeed on evenly lit images where the local hybrid
                // method found nothing; the same reader and luminance source are reused.
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source))).getText();
            } catch (NotFoundException e2) {
                return null;
            }
        }
    }
}
