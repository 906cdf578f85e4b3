// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry reached here serves it),
// written from the calls of the app's charts: draws a pie chart's slices (as a donut when the hole is on) into a bitmap, then the
// hole, the bitmap and the centre text onto the chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class PieChartRenderer extends DataRenderer {

    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected Paint mCenterTextPaint;
    protected WeakReference<Bitmap> mDrawBitmap;
    protected Canvas mBitmapCanvas;
    private final Path mPathBuffer = new Path();
    private final RectF mInnerRect = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(13f));
        mValuePaint.setColor(Color.WHITE);
    }

    public Paint getPaintHole() {
        return mHolePaint;
    }

    @Override
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap drawBitmap = mDrawBitmap == null ? null : mDrawBitmap.get();
        if (drawBitmap == null || drawBitmap.getWidth() != width || drawBitmap.getHeight() != height) {
            drawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mDrawBitmap = new WeakReference<>(drawBitmap);
            mBitmapCanvas = new Canvas(drawBitmap);
        }
        drawBitmap.eraseColor(Color.TRANSPARENT);
        PieData data = mChart.getData();
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set != null && set.isVisible() && set.getEntryCount() > 0) {
            // Every slice with a non-zero value is drawn here, highlighted ones included, so
            // drawHighlighted paints a shifted copy over the unshifted slice; the library leaves
            // highlighted slices out of this pass.
            for (int j = 0; j < set.getEntryCount(); j++) {
                drawSlice(mBitmapCanvas, set, j, 0f);
            }
        }
    }

    /** One slice as an arc (a donut segment with the hole on), pushed outwards by shift. */
    private void drawSlice(Canvas c, PieDataSet set, int index, float shift) {
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        if (index >= drawAngles.length || Math.abs(set.getEntryForIndex(index).getY()) <= 0f) {
            return;
        }
        float phaseY = mAnimator.getPhaseY();
        float rotation = mChart.getRotationAngle();
        float sliceAngle = drawAngles[index];
        float angle = (index == 0 ? 0f : absoluteAngles[index - 1]) * phaseY;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float gapAngle = radius > 0f ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
        float start = rotation + angle + gapAngle / 2f;
        float sweep = Math.max(0f, sliceAngle * phaseY - gapAngle);
        if (sweep <= 0f) {
            return;
        }
        float mid = (float) Math.toRadians(start + sweep / 2f);
        float dx = (float) Math.cos(mid) * shift;
        float dy = (float) Math.sin(mid) * shift;
        RectF outer = new RectF(center.x - radius + dx, center.y - radius + dy, center.x + radius + dx, center.y + radius + dy);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(set.getColor(index));
        mPathBuffer.reset();
        // The inner arc is cut whenever the hole is on; the library keeps the slices whole under
        // the hole when drawing slices under it is enabled.
        float holeRadius = mChart.isDrawHoleEnabled() ? radius / 100f * mChart.getHoleRadius() : 0f;
        if (sweep >= 360f) {
            mPathBuffer.addCircle(center.x + dx, center.y + dy, radius, Path.Direction.CW);
            if (holeRadius > 0f) {
                mPathBuffer.addCircle(center.x + dx, center.y + dy, holeRadius, Path.Direction.CCW);
            }
        } else {
            if (holeRadius > 0f) {
                mInnerRect.set(center.x - holeRadius + dx, center.y - holeRadius + dy,
                        center.x + holeRadius + dx, center.y + holeRadius + dy);
                mPathBuffer.arcTo(outer, start, sweep, true);
                mPathBuffer.arcTo(mInnerRect, start + sweep, -sweep);
            } else {
                mPathBuffer.moveTo(center.x + dx, center.y + dy);
                mPathBuffer.arcTo(outer, start, sweep);
            }
            mPathBuffer.close();
        }
        c.drawPath(mPathBuffer, mRenderPaint);
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
            return;
        }
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float labelRadius = mChart.isDrawHoleEnabled()
                ? (radius + radius / 100f * mChart.getHoleRadius()) / 2f : radius * 0.65f;
        float sum = data.getYValueSum();
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(set.getValueTextSize());
        float phaseY = mAnimator.getPhaseY();
        for (int j = 0; j < set.getEntryCount() && j < drawAngles.length; j++) {
            float value = set.getEntryForIndex(j).getY();
            float angle = (j == 0 ? 0f : absoluteAngles[j - 1]) * phaseY + drawAngles[j] * phaseY / 2f;
            double rad = Math.toRadians(mChart.getRotationAngle() + angle);
            float x = (float) (center.x + labelRadius * Math.cos(rad));
            float y = (float) (center.y + labelRadius * Math.sin(rad));
            // The text is always "%.1f", with " %" in percent mode from the absolute value, not
            // the set's value formatter as in the library, and slice entry labels are never drawn.
            String text = mChart.isUsePercentValuesEnabled() && sum > 0f
                    ? String.format(Locale.getDefault(), "%.1f %%", Math.abs(value) / sum * 100f)
                    : String.format(Locale.getDefault(), "%.1f", value);
            c.drawText(text, x, y, mValuePaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawHole(c);
        Bitmap bitmap = mDrawBitmap == null ? null : mDrawBitmap.get();
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0f, 0f, null);
        }
        drawCenterText(c);
    }

    /** The hole, and the see-through ring around it, painted over the slices' bitmap. */
    protected void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled() || mBitmapCanvas == null) {
            return;
        }
        float radius = mChart.getRadius();
        float holeRadius = radius / 100f * mChart.getHoleRadius();
        MPPointF center = mChart.getCenterCircleBox();
        if (Color.alpha(mHolePaint.getColor()) > 0) {
            mBitmapCanvas.drawCircle(center.x, center.y, holeRadius, mHolePaint);
        }
        float circleRadius = radius / 100f * mChart.getTransparentCircleRadius();
        // The ring keeps its full alpha during animation; the library scales it by both animation
        // phases while drawing.
        if (Color.alpha(mTransparentCirclePaint.getColor()) > 0 && circleRadius > holeRadius) {
            Path ring = new Path();
            ring.addCircle(center.x, center.y, circleRadius, Path.Direction.CW);
            ring.addCircle(center.x, center.y, holeRadius, Path.Direction.CCW);
            mBitmapCanvas.drawPath(ring, mTransparentCirclePaint);
        }
    }

    protected void drawCenterText(Canvas c) {
        CharSequence text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || text == null || text.length() == 0) {
            return;
        }
        MPPointF center = mChart.getCenterCircleBox();
        float y = center.y - (mCenterTextPaint.descent() + mCenterTextPaint.ascent()) / 2f;
        // The text is drawn as a single line with no wrapping, offset or radius limit; the library
        // lays the centre text out in several lines inside the hole.
        c.drawText(text.toString(), center.x, y, mCenterTextPaint);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieData data = mChart.getData();
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || indices == null || mBitmapCanvas == null) {
            return;
        }
        for (Highlight high : indices) {
            int index = (int) high.getX();
            if (index < 0 || index >= set.getEntryCount() || !set.isHighlightEnabled()) {
                continue;
            }
            drawSlice(mBitmapCanvas, set, index, set.getSelectionShift());
        }
    }
}
