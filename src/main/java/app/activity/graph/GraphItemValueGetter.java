/*
 * Reads one field of a cardio graph item's activity, chosen by kind: 0 gives the measure value as
 * a Float, 1 the time value, 2 the amount as a Float, and any other kind the definition name.
 */
package app.activity.graph;

import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemCardio;

import kotlin.jvm.functions.Function0;

public final class GraphItemValueGetter implements Function0 {
    public final int kind;
    public final ActivityHistoryGraphItemCardio item;

    public GraphItemValueGetter(ActivityHistoryGraphItemCardio activityHistoryGraphItemCardio, int kind) {
        this.kind = kind;
        this.item = activityHistoryGraphItemCardio;
    }

    @Override
    public final Object invoke() {
        // Fields are read when invoke runs, not at construction, so the result shows the activity
        // as it is at call time.
        switch (this.kind) {
            case 0:
                return Float.valueOf((float) this.item.activity.measure.getValue());
            case 1:
                return this.item.activity.time.value;
            case 2:
                return Float.valueOf((float) this.item.activity.amount);
            default:
                return this.item.activity.definition.name;
        }
    }
}
