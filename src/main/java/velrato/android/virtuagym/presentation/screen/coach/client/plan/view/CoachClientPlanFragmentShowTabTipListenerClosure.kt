/*
 * Tip-card listener for the coach plan tab: when the tip is dismissed, it writes false to the
 * preference key for the coach plan tab tip, so the tip is switched off.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.view

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.tabtip.TipCard

class CoachClientPlanFragmentShowTabTipListenerClosure(
    val fragment: CoachClientPlanFragment,
) : TipCard.Listener {

    override fun onDismiss() {
        // Fails when the presenter's tab tip preferences have not been injected
        fragment.presenter.tabTipPrefsInteractor
        ActivitySyncCallbacks.setPreferenceBoolean(VelratoAppBase.Companion, "coach.tab_tip_coach_plan_enabled", false)
    }
}
