package velrato.android.ui.activity.presentation.screen.activity.detail.presenter

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor

import javax.inject.Inject

/**
 * Holds the state for the activity detail history section; dependencies are field injected, so
 * they are set only after injection.
 */
class ActivityDetailHistoryPresenter @Inject constructor() : Presenter() {

    interface View
    @Inject
    lateinit var historyInteractor: ActivityHistoryInteractor

    /**
     * Both stay null until assigned by whoever owns the history view.
     */
    var activityEditableData: ActivityEditableData? = null
    var view: ActivityDetailHistoryView? = null

    @Inject
    lateinit var navigatorActivityUI: NavigatorActivityUI

    companion object
}
