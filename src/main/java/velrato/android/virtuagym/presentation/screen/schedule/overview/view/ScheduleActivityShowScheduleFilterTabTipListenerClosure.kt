/*
 * Dismissing the schedule filter tip card stores false under the "schedule_filter_tip_enabled"
 * preference.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.tabtip.TipCard

class ScheduleActivityShowScheduleFilterTabTipListenerClosure(private val activity: ScheduleActivity) : TipCard.Listener {

    override fun onDismiss() {
        // The key must match the one read when deciding to show the tip, or the dismissal is not
        // remembered.
        ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.Companion, "schedule_filter_tip_enabled", false)
    }
}
