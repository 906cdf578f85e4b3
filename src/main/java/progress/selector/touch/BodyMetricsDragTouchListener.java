/*
 * Starts a RecyclerView drag for a body-metrics row as soon as its view gets ACTION_DOWN, the
 * masked action 0. It uses the item touch helper stored on the adapter. A null event, or any other
 * action, does nothing.
 */
package progress.selector.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import velrato.android.features.progress.presentation.screen.selector.view.BodyMetricsItemDelegateAdapter;

public final class BodyMetricsDragTouchListener implements View.OnTouchListener {

    public final BodyMetricsItemDelegateAdapter adapter;

    public final BodyMetricsItemDelegateAdapter.ViewHolder viewHolder;

    public BodyMetricsDragTouchListener(BodyMetricsItemDelegateAdapter adapter, BodyMetricsItemDelegateAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Starts dragging the item as soon as it is pressed down
        if (motionEvent != null && motionEvent.getActionMasked() == 0) {
            // The helper is read on each press, so presses start no drag until the adapter has a
            // helper set.
            ItemTouchHelper itemTouchHelper = this.adapter.itemTouchHelper;
            if (itemTouchHelper != null) {
                itemTouchHelper.startDrag(this.viewHolder);
            }
        }
        // Returning false leaves every event unconsumed, so the view keeps its normal touch
        // handling even when a drag starts.
        return false;
    }
}
