/*
 * Abstract sync-finished action bound to the COACH_CLIENT tracker option, whose onSyncFinished
 * override does nothing.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncFinishedAction

abstract class CoachClientSyncFinishedAction : OnSyncFinishedAction(CommonSyncTimestampTracker.Options.COACH_CLIENT) {
    override fun onSyncFinished() {
    }
}
