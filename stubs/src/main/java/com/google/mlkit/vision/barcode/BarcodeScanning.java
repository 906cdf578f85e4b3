// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning and its vision-common). The
// registry serves it, but its decoder is a native Android library that does not load on the JVM
// that runs this app (Robolectric), so a scan could never succeed here; this stand-in decodes with
// zxing (com.google.zxing:core, served) instead. Written from its callers: makes a scanner that decodes
// the image's pixels with zxing, looking for the formats of its options.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanning {

    private static final int[] MLKIT_FORMATS = {
        Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_93, Barcode.FORMAT_CODABAR,
        Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8, Barcode.FORMAT_ITF,
        Barcode.FORMAT_QR_CODE, Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E, Barcode.FORMAT_PDF417,
        Barcode.FORMAT_AZTEC,
    };
    private static final BarcodeFormat[] ZXING_FORMATS = {
        BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
        BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
        BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
        BarcodeFormat.AZTEC,
    };

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions.Builder().build());
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingBarcodeScanner(options.getBarcodeFormats());
    }

    private static final class ZxingBarcodeScanner implements BarcodeScanner {
        private final int formats;
        private boolean closed;

        ZxingBarcodeScanner(int formats) {
            this.formats = formats;
        }

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            if (closed) {
                return Tasks.forException(new IllegalStateException("This detector is already closed!"));
            }
            try {
                // The Task is already complete when it is returned, because zxing decodes here on
                // the caller's thread before it returns. ML Kit instead detects on a background
                // thread and completes the Task later.
                return Tasks.forResult(decode(image));
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        }

        private List<Barcode> decode(InputImage image) {
            LuminanceSource source;
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap != null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                source = new RGBLuminanceSource(w, h, pixels);
            } else {
                source = new PlanarYUVLuminanceSource(image.getLuminanceInternal(), image.getWidth(),
                        image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            List<BarcodeFormat> wanted = new ArrayList<>();
            for (int i = 0; i < MLKIT_FORMATS.length; i++) {
                if (formats == Barcode.FORMAT_ALL_FORMATS || (formats & MLKIT_FORMATS[i]) != 0) {
                    wanted.add(ZXING_FORMATS[i]);
                }
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            List<Barcode> found = new ArrayList<>();
            try {
                Result[] results = new GenericMultipleBarcodeReader(reader)
                        .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
                for (Result result : results) {
                    found.add(new Barcode(result.getText(), toMlKit(result.getBarcodeFormat())));
                }
            } catch (NotFoundException e) {
                // No barcode in the image: an empty list, as ML Kit gives.
            }
            return found;
        }

        private static int toMlKit(BarcodeFormat format) {
            for (int i = 0; i < ZXING_FORMATS.length; i++) {
                if (ZXING_FORMATS[i] == format) {
                    return MLKIT_FORMATS[i];
                }
            }
            return Barcode.FORMAT_UNKNOWN;
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
