/*
 * Holds a cardio history adapter and a selector code, and each call to invoke asks the adapter to
 * map its values with a MappingFunction picked by that code, returning whatever mapCardioValues
 * returns.
 */
package app.activity.graph;

import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphAdapterCardio;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.MappingFunction;

import kotlin.jvm.functions.Function0;

public final class CardioGraphInvoker implements Function0 {
    public final int kind;
    public final ActivityHistoryGraphAdapterCardio adapter;

    public CardioGraphInvoker(ActivityHistoryGraphAdapterCardio activityHistoryGraphAdapterCardio, int kind) {
        this.kind = kind;
        this.adapter = activityHistoryGraphAdapterCardio;
    }

    @Override
    public final Object invoke() {
        ActivityHistoryGraphAdapterCardio activityHistoryGraphAdapterCardio = this.adapter;
        // Codes 0, 1 and 2 each pick their own mapping function, and any other code, negatives
        // included, falls to the default one.
        switch (this.kind) {
            case 0:
                // A new mapping object is built on every call, so repeated invocations share no
                // mapping instance.
                return activityHistoryGraphAdapterCardio.mapCardioValues(new MappingFunction(23));
            case 1:
                return activityHistoryGraphAdapterCardio.mapCardioValues(new MappingFunction(25));
            case 2:
                return activityHistoryGraphAdapterCardio.mapCardioValues(new MappingFunction(24));
            default:
                return activityHistoryGraphAdapterCardio.mapCardioValues(new MappingFunction(22));
        }
    }
}
