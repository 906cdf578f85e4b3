// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning and its vision-common). The
// registry serves it, but its decoder is a native Android library that does not load on the JVM
// that runs this app (Robolectric), so a scan could never succeed here; this stand-in decodes with
// zxing (com.google.zxing:core, served) instead. Written from its callers: which barcode formats a
// scanner looks for (all of them unless set).
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;

public class BarcodeScannerOptions {

    private final int formats;

    private BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    /** The formats as ML Kit's bit flags; Barcode.FORMAT_ALL_FORMATS (0) for all. */
    public int getBarcodeFormats() {
        return formats;
    }

    public static class Builder {
        private int formats = Barcode.FORMAT_ALL_FORMATS;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int flags = format;
            for (int f : moreFormats) {
                flags |= f;
            }
            formats = flags;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
