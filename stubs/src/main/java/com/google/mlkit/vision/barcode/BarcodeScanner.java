// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning and its vision-common). The
// registry serves it, but its decoder is a native Android library that does not load on the JVM
// that runs this app (Robolectric), so a scan could never succeed here; this stand-in decodes with
// zxing (com.google.zxing:core, served) instead. Written from its callers: finds the barcodes in an
// image.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface BarcodeScanner extends Closeable {

    /** The barcodes found in the image, none when there is none. */
    Task<List<Barcode>> process(InputImage image);

    @Override
    void close();
}
