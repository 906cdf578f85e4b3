/*
 * Reads one launch extra from the challenge overview activity's intent when invoked. It returns
 * either a prefilled query string or a history-mode flag.
 */
package challenge.overview.callbacks;

import android.app.Activity;

import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity;

import kotlin.jvm.functions.Function0;

public final class ChallengeIntentExtraGetter implements Function0 {
    // Selects which intent extra is read
    public final int classId;
    public final ChallengeOverviewActivity activity;

    public ChallengeIntentExtraGetter(ChallengeOverviewActivity challengeOverviewActivity, int classId) {
        this.classId = classId;
        this.activity = challengeOverviewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Activity activity = this.activity;
        // classId 0 returns the string extra, which is null when absent. Any other value returns
        // the flag boxed as a Boolean, false when absent. Callers must cast the Object result
        // according to classId.
        switch (this.classId) {
            case 0:
                return activity.getIntent().getStringExtra("extra_prefilled_query");
            default:
                return Boolean.valueOf(activity.getIntent().getBooleanExtra("ENABLE_HISTORY_MODE", false));
        }
    }
}
