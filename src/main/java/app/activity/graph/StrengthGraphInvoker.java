/*
 * Holds a strength history adapter and a selector code, and each call to invoke asks the adapter
 * to map its values with a mapping object picked by that code. Codes 0, 2 and 3 use
 * StrengthGraphMapping variants, codes 1, 4 and 5 use MappingFunction variants, and any other code
 * uses one more MappingFunction. The result is whatever mapStrengthValues returns.
 */
package app.activity.graph;

import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphAdapterStrength;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.MappingFunction;

import kotlin.jvm.functions.Function0;

public final class StrengthGraphInvoker implements Function0 {
    public final int kind;
    public final ActivityHistoryGraphAdapterStrength adapter;

    public StrengthGraphInvoker(ActivityHistoryGraphAdapterStrength activityHistoryGraphAdapterStrength, int kind) {
        this.kind = kind;
        this.adapter = activityHistoryGraphAdapterStrength;
    }

    @Override
    public final Object invoke() {
        ActivityHistoryGraphAdapterStrength activityHistoryGraphAdapterStrength = this.adapter;
        // The two mapping types share one call site here, so mapStrengthValues must accept both
        // StrengthGraphMapping and MappingFunction.
        switch (this.kind) {
            case 0:
                return activityHistoryGraphAdapterStrength.mapStrengthValues(new StrengthGraphMapping(2));
            case 1:
                return activityHistoryGraphAdapterStrength.mapStrengthValues(new MappingFunction(28));
            case 2:
                return activityHistoryGraphAdapterStrength.mapStrengthValues(new StrengthGraphMapping(1));
            case 3:
                return activityHistoryGraphAdapterStrength.mapStrengthValues(new StrengthGraphMapping(0));
            case 4:
                return activityHistoryGraphAdapterStrength.mapStrengthValues(new MappingFunction(26));
            case 5:
                return activityHistoryGraphAdapterStrength.mapStrengthValues(new MappingFunction(27));
            // Code 6 and any other value outside 0 to 5, negatives included, end up here.
            default:
                return activityHistoryGraphAdapterStrength.mapStrengthValues(new MappingFunction(29));
        }
    }
}
