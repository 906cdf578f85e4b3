// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry reached here serves it),
// written from the calls of the app's charts: maps values of one axis to pixels of the content rectangle and back.
package com.github.mikephil.charting.utils;

public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    private float xMin = 0f;
    private float xRange = 1f;
    private float yMin = 0f;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that span the content rectangle. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    /** Turns x/y value pairs into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = valueToPixelX(pts[i]);
            pts[i + 1] = valueToPixelY(pts[i + 1]);
        }
    }

    /** Turns pixel x/y pairs into values, in place. */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            float w = mViewPortHandler.contentWidth();
            float h = mViewPortHandler.contentHeight();
            pixels[i] = xMin + (w == 0f ? 0f : (pixels[i] - mViewPortHandler.contentLeft()) / w * xRange);
            pixels[i + 1] = yMin + (h == 0f ? 0f : (mViewPortHandler.contentBottom() - pixels[i + 1]) / h * yRange);
        }
    }

    public MPPointF getPixelForValues(float x, float y) {
        return MPPointF.getInstance(valueToPixelX(x), valueToPixelY(y));
    }

    public MPPointF getValuesByTouchPoint(float x, float y) {
        float[] p = new float[] {x, y};
        pixelsToValue(p);
        return MPPointF.getInstance(p[0], p[1]);
    }

    private float valueToPixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - xMin) / xRange * mViewPortHandler.contentWidth();
    }

    private float valueToPixelY(float y) {
        return mViewPortHandler.contentBottom() - (y - yMin) / yRange * mViewPortHandler.contentHeight();
    }
}
