// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry reached here serves it),
// written from the calls of the app's charts: touches on a line chart: a tap selects the nearest value (a second tap clears it), a
// drag moves the selection along the line. Zooming and panning are not offered.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {

    protected Matrix mMatrix;
    private final float mDragTriggerDist;
    private float mTouchStartX;
    private float mTouchStartY;
    private boolean mDragging;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        // Only stored here: no touch in this stub changes the matrix. The library's listener drags
        // and pinch-zooms by rewriting this matrix and refreshing the chart with it.
        mMatrix = touchMatrix;
        mDragTriggerDist = dragTriggerDistance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event == null) {
            return false;
        }
        mGestureDetector.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(event.getX() - mTouchStartX, event.getY() - mTouchStartY) > mDragTriggerDist) {
                    mDragging = true;
                }
                if (mDragging && mChart.isHighlightPerDragEnabled()) {
                    mLastGesture = ChartGesture.DRAG;
                    Highlight h = mChart.getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && !h.equalTo(mLastHighlighted)) {
                        mLastHighlighted = h;
                        mChart.highlightValue(h, true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endAction(event);
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartSingleTapped(e);
        }
        if (mChart.isHighlightPerTapEnabled()) {
            performHighlight(mChart.getHighlightByTouchPoint(e.getX(), e.getY()));
        }
        return super.onSingleTapUp(e);
    }
}
