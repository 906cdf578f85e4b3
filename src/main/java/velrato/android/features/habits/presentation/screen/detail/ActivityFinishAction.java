/*
 * A no-argument Kotlin function that finishes the stored activity and returns Unit. The case index
 * picks one of three branches, but every branch calls finish, so all indices behave the same.
 */
package velrato.android.features.habits.presentation.screen.detail;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFinishAction implements Function0 {
    // Selects which of the merged actions runs.
    public final int caseIndex;
    public final AppCompatActivity activity;

    public ActivityFinishAction(AppCompatActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 or 1, including a negative one, reaches the default branch.
        switch (caseIndex) {
            case 0:
                activity.finish();
                return Unit.INSTANCE;
            case 1:
                activity.finish();
                return Unit.INSTANCE;
            default:
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
