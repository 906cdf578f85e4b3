package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import velrato.android.activity_core.domain.model.elralor.ElraLor;

import kotlin.jvm.functions.Function1;

import rx.Single;
import rx.functions.Func1;

/**
 * Adapts a Kotlin Function1 to an RxJava 1 Func1 so the copy-workout steps can be used in Rx
 * operators.
 */
public final class WorkoutDetailFunc1Adapter implements Func1 {
    // Selects the result type: 0 a Single, otherwise a ElraLor.
    public final int variant;
    public final Function1 function;

    public WorkoutDetailFunc1Adapter(Function1 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override // rx.functions.Func1
    public final Object call(Object input) {
        // The function must be a CopyWorkoutStepFunction, or the cast throws. Its result must
        // match the variant's cast: a Single for 0, a ElraLor for every other value.
        switch (this.variant) {
            case 0:
                return (Single) ((CopyWorkoutStepFunction) this.function).invoke(input);
            case 1:
                return (ElraLor) ((CopyWorkoutStepFunction) this.function).invoke(input);
            default:
                return (ElraLor) ((CopyWorkoutStepFunction) this.function).invoke(input);
        }
    }
}
