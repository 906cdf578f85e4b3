package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.model.activity.Activity

/**
 * Default delete callback that does nothing with the activity.
 */
internal class ActivityBatchInteractorDeleteAsBatchNoOpClosure : suspend (Activity) -> Unit {
    /**
     * Leaves the activity untouched, so a caller that passes this as a callback ignores that
     * outcome.
     */
    override suspend fun invoke(activity: Activity) {}
}
