package velrato.android.ui.activity.presentation.screen.activity.detail.presenter

import android.content.Intent
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityHistoryFilterType
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity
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

    /**
     * The history chart always starts from the stat that suits the activity; no user filter is
     * kept between binds.
     */
    fun resetFilter() {
        filterType = null
    }

    /**
     * The filter the user picked for the history chart, null for the activity's default stat.
     */
    var filterType: ActivityHistoryFilterType? = null

    /**
     * Opens the full history of the shown activity's definition.
     */
    fun onSeeHistoryClicked() {
        val data = activityEditableData ?: return
        val context = view?.context ?: return
        val intent = Intent(context, ActivityHistoryActivity::class.java)
            .putExtra("extra_activity_local_id", data.activityInfo.activityLocalId ?: -1L)
            .putExtra("extra_activity_definition_remote_id", data.definitionInfo.remoteId)
        navigatorActivityUI.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    companion object
}
