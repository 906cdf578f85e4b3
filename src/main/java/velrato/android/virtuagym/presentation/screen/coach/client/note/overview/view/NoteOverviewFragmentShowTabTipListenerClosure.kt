/*
 * Dismissing the tip card stores false under the coach notes tab-tip preference key through
 * ActivitySyncCallbacks.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.tabtip.TipCard

class NoteOverviewFragmentShowTabTipListenerClosure(val fragment: NoteOverviewFragment) : TipCard.Listener {

    override fun onDismiss() {
        ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.Companion, "coach.tab_tip_coach_notes_enabled", false)
    }

}
