package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import velrato.android.common.presentation.widget.tabtip.TipCard

class ScheduleActivityShowScheduleFilterTabTipListenerClosure(private val activity: ScheduleActivity) : TipCard.Listener {

    override fun onDismiss() {
        // Dismissing the tip turns it off in preferences, so it is not shown again.
        activity.presenter.tipPrefsInteractor.setScheduleFilterTabTipEnabled(false)
    }
}
