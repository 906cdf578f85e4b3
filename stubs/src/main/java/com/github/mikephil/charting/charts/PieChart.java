// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry reached here serves it),
// written from the calls of the app's charts: a pie (or donut) chart of one data set; a tap on a slice selects it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.PieRadarChartTouchListener;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends PieRadarChartBase<PieData> {

    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[1];
    private float[] mAbsoluteAngles = new float[1];
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private CharSequence mCenterText = "";
    private float mHoleRadiusPercent = 50f;
    protected float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mChartTouchListener = new PieRadarChartTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        // Unlike MPAndroidChart, which also renders the legend and draws markers during onDraw,
        // this stub draws neither.
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawDescription(canvas);
    }

    @Override
    protected void calculateOffsets() {
        super.calculateOffsets();
        if (mData == null) {
            return;
        }
        float radius = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
        MPPointF c = mViewPortHandler.getContentCenter();
        PieDataSet set = mData.getDataSet();
        float shift = set == null ? 0f : set.getSelectionShift();
        radius = Math.max(0f, radius - shift);
        mCircleBox.set(c.x - radius, c.y - radius, c.x + radius, c.y + radius);
    }

    @Override
    protected void calcMinMax() {
        mData.notifyDataChanged();
        PieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[Math.max(1, count)];
        mAbsoluteAngles = new float[Math.max(1, count)];
        float sum = mData.getYValueSum();
        float cumulative = 0f;
        for (int j = 0; j < count; j++) {
            // Slices always share a full 360 degrees in this stub; MPAndroidChart scales them by
            // its settable maximum angle, which is 360 by default.
            float angle = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(j).getY()) / sum * 360f;
            mDrawAngles[j] = angle;
            cumulative += angle;
            mAbsoluteAngles[j] = cumulative;
        }
    }

    /** The slice under the touch, or null outside the pie. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || distanceToCenter(x, y) > getRadius()) {
            return null;
        }
        int index = getIndexForAngle(getAngleForPoint(x, y));
        PieDataSet set = mData.getDataSet();
        if (index < 0 || set == null || index >= set.getEntryCount()) {
            return null;
        }
        return new Highlight(index, set.getEntryForIndex(index).getY(), 0);
    }

    @Override
    public int getIndexForAngle(float angle) {
        float a = (angle - getRotationAngle()) % 360f;
        if (a < 0) {
            a += 360f;
        }
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > a) {
                return i;
            }
        }
        return -1;
    }

    /** The middle of the highlighted slice, halfway across the ring, as x and y in pixels. */
    @Override
    public float[] getMarkerPosition(Highlight highlight) {
        MPPointF center = getCenterCircleBox();
        float r = getRadius();
        float off = r / 10f * 3.6f;
        if (isDrawHoleEnabled()) {
            off = (r - (r / 100f * getHoleRadius())) / 2f;
        }
        r -= off;
        int entryIndex = (int) highlight.getX();
        // An index outside the angle arrays gives the centre in this stub; MPAndroidChart indexes
        // the arrays directly and would throw.
        if (entryIndex < 0 || entryIndex >= mDrawAngles.length) {
            return new float[] {center.x, center.y};
        }
        float offset = mDrawAngles[entryIndex] / 2f;
        double angle = Math.toRadians((getRotationAngle() + mAbsoluteAngles[entryIndex] - offset) * mAnimator.getPhaseY());
        float x = (float) (r * Math.cos(angle) + center.x);
        float y = (float) (r * Math.sin(angle) + center.y);
        return new float[] {x, y};
    }

    @Override
    public float getRadius() {
        // Before a layout sets the circle box, this stub falls back on half the smaller content
        // side; MPAndroidChart returns half the box's smaller side, so 0 while the box is empty.
        if (mCircleBox.isEmpty()) {
            return Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
        }
        return Math.min(mCircleBox.width() / 2f, mCircleBox.height() / 2f);
    }

    /** The pie's full width: twice its radius. */
    public float getDiameter() {
        return 2f * getRadius();
    }

    public MPPointF getCenterCircleBox() {
        return MPPointF.getInstance(mCircleBox.centerX(), mCircleBox.centerY());
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        ((PieChartRenderer) mRenderer).getPaintHole().setColor(color);
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public boolean isDrawCenterText() {
        return mDrawCenterText;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }
}
