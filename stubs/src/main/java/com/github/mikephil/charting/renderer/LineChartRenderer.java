// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry reached here serves it),
// written from the calls of the app's charts: draws each line data set as a line (straight, stepped or curved), its fill, the
// circles on its points, its values and the highlight lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public class LineChartRenderer extends LineScatterCandleRadarRenderer {

    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    private final Path mLinePath = new Path();
    private final Path mFillPath = new Path();
    private final float[] mPoint = new float[2];
    private float mFirstX;
    private float mLastX;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        // Each set is drawn straight onto the given canvas; the library draws the lines into a
        // bitmap of the chart's size and then copies that onto the canvas.
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) {
            return;
        }
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        buildLinePath(dataSet, trans);
        if (mXBounds.range < 1 && dataSet.getEntryCount() > 1) {
            return;
        }
        if (dataSet.isDrawFilledEnabled()) {
            drawFill(c, dataSet, trans);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        // One colour is used for the whole line; in linear mode the library colours each segment
        // by its own entry when the set has more than one colour.
        mRenderPaint.setColor(dataSet.getColor());
        // A dashed effect set on the data set is dropped here, while the library applies the set's
        // dash path effect to the line.
        mRenderPaint.setPathEffect(null);
        c.drawPath(mLinePath, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    /** The line through the visible points, in pixels, by the data set's mode. */
    private void buildLinePath(ILineDataSet dataSet, Transformer trans) {
        mLinePath.reset();
        float phaseY = mAnimator.getPhaseY();
        int from = mXBounds.min;
        int to = mXBounds.min + mXBounds.range;
        float[] prev = null;
        float[] prevPrev = null;
        for (int j = from; j <= to && j < dataSet.getEntryCount(); j++) {
            Entry e = dataSet.getEntryForIndex(j);
            float[] cur = new float[] {e.getX(), e.getY() * phaseY};
            trans.pointValuesToPixel(cur);
            if (prev == null) {
                mLinePath.moveTo(cur[0], cur[1]);
            } else {
                switch (dataSet.getMode()) {
                    case STEPPED:
                        mLinePath.lineTo(cur[0], prev[1]);
                        mLinePath.lineTo(cur[0], cur[1]);
                        break;
                    case HORIZONTAL_BEZIER: {
                        float cx = prev[0] + (cur[0] - prev[0]) / 2f;
                        mLinePath.cubicTo(cx, prev[1], cx, cur[1], cur[0], cur[1]);
                        break;
                    }
                    case CUBIC_BEZIER: {
                        float intensity = dataSet.getCubicIntensity();
                        float[] before = prevPrev == null ? prev : prevPrev;
                        float[] next = cur;
                        if (j + 1 < dataSet.getEntryCount() && j + 1 <= to) {
                            Entry n = dataSet.getEntryForIndex(j + 1);
                            next = new float[] {n.getX(), n.getY() * phaseY};
                            trans.pointValuesToPixel(next);
                        }
                        float c1x = prev[0] + (cur[0] - before[0]) * intensity;
                        float c1y = prev[1] + (cur[1] - before[1]) * intensity;
                        float c2x = cur[0] - (next[0] - prev[0]) * intensity;
                        float c2y = cur[1] - (next[1] - prev[1]) * intensity;
                        mLinePath.cubicTo(c1x, c1y, c2x, c2y, cur[0], cur[1]);
                        break;
                    }
                    default:
                        mLinePath.lineTo(cur[0], cur[1]);
                }
            }
            prevPrev = prev;
            prev = cur;
            mFirstX = j == from ? cur[0] : mFirstX;
            mLastX = cur[0];
        }
    }

    private void drawFill(Canvas c, ILineDataSet dataSet, Transformer trans) {
        float fillMin = dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart);
        mPoint[0] = 0f;
        mPoint[1] = fillMin;
        trans.pointValuesToPixel(mPoint);
        float fillY = mPoint[1];
        mFillPath.reset();
        mFillPath.addPath(mLinePath);
        mFillPath.lineTo(mLastX, fillY);
        mFillPath.lineTo(mFirstX, fillY);
        mFillPath.close();
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(mFillPath);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            int color = dataSet.getFillColor();
            int alpha = dataSet.getFillAlpha();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor((alpha << 24) | (color & 0xffffff));
            c.drawPath(mFillPath, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            // Unlike the library, this does not check whether the chart allows values at its
            // current zoom against its maximum visible count, so values show at any entry count.
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range && j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                mPoint[0] = e.getX();
                mPoint[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(mPoint);
                if (!mViewPortHandler.isInBoundsX(mPoint[0]) || !mViewPortHandler.isInBoundsY(mPoint[1])) {
                    continue;
                }
                // The text is always "%.1f" of the raw y in the default locale, not the set's
                // value formatter, and there are no icons; the offset stays 1.75 circle radii even
                // with circles off, where the library halves it.
                c.drawText(String.format(Locale.getDefault(), "%.1f", e.getY()), mPoint[0],
                        mPoint[1] - set.getCircleRadius() * 1.75f, mValuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    /** A circle on each visible point, with a hole of the hole colour (or cut out). */
    protected void drawCircles(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            float radius = set.getCircleRadius();
            float holeRadius = set.getCircleHoleRadius();
            boolean drawHole = set.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f;
            boolean transparentHole = drawHole && set.getCircleHoleColor() == ColorTemplate.COLOR_NONE;
            mCirclePaintInner.setColor(set.getCircleHoleColor());
            for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range && j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                mPoint[0] = e.getX();
                mPoint[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(mPoint);
                if (!mViewPortHandler.isInBoundsRight(mPoint[0])) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(mPoint[0]) || !mViewPortHandler.isInBoundsY(mPoint[1])) {
                    continue;
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getCircleColor(j));
                if (transparentHole) {
                    Path ring = new Path();
                    ring.addCircle(mPoint[0], mPoint[1], radius, Path.Direction.CW);
                    ring.addCircle(mPoint[0], mPoint[1], holeRadius, Path.Direction.CCW);
                    c.drawPath(ring, mRenderPaint);
                } else {
                    c.drawCircle(mPoint[0], mPoint[1], radius, mRenderPaint);
                    if (drawHole) {
                        c.drawCircle(mPoint[0], mPoint[1], holeRadius, mCirclePaintInner);
                    }
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            // The library also skips an entry outside the visible x bounds here; this stub draws
            // the lines for it anyway.
            if (e == null) {
                continue;
            }
            MPPointF pix = mChart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            high.setDraw(pix.x, pix.y);
            drawHighlightLines(c, pix.x, pix.y, set);
        }
    }
}
