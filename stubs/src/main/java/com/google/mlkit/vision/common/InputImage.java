// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning and its vision-common). The
// registry serves it, but its decoder is a native Android library that does not load on the JVM
// that runs this app (Robolectric), so a scan could never succeed here; this stand-in decodes with
// zxing (com.google.zxing:core, served) instead. Written from its callers: the image to scan, from a
// bitmap or from a camera frame (YUV_420_888: its luminance plane is kept; JPEG: decoded). The
// rotation is not needed: zxing finds 2D codes in any orientation.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public class InputImage {

    private final Bitmap bitmap;
    private final byte[] luminance;
    private final int width;
    private final int height;

    private InputImage(Bitmap bitmap, byte[] luminance, int width, int height) {
        this.bitmap = bitmap;
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight());
    }

    /** A camera frame; its pixels are copied, so the frame may be closed afterwards. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image.getFormat() == ImageFormat.JPEG) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return fromBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), rotationDegrees);
        }
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only JPEG and YUV_420_888 are supported now");
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                y[row * width + col] = buffer.get(row * rowStride + col * pixelStride);
            }
        }
        return new InputImage(null, y, width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The bitmap the image was made from, or null for a camera frame. */
    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    /** The luminance plane of a camera frame (width x height bytes), or null for a bitmap. */
    public byte[] getLuminanceInternal() {
        return luminance;
    }
}
