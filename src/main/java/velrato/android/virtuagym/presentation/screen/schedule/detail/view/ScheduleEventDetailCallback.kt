/*
 * Routes callbacks from ScheduleEventDetailActivity to one of seven handlers, picked by the index
 * fixed at construction, so one class can act as several different listeners. Each handler casts
 * its argument to the type its index expects. It then binds a header or button layout onto the
 * activity, or forwards to the activity's presenter, lifecycle scope or heart-rate zone sheet.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.view.View

import androidx.lifecycle.lifecycleScope

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.permission.PermissionResult
import velrato.virtuagym.client.android.databinding.ActivityScheduleEventDetailButtonLayoutBinding
import velrato.virtuagym.client.android.databinding.ActivityScheduleEventDetailHeaderLayoutBinding

import kotlinx.coroutines.launch

class ScheduleEventDetailCallback(
    private val activity: ScheduleEventDetailActivity,
    private val index: Int
) : Function1<Any, Unit> {

    /**
     * The index decides how p1 is cast, and a wrong argument type throws ClassCastException. Any
     * index outside 0 to 5, such as -1 or 9, falls through to showHeartRateZoneInfo.
     */
    override fun invoke(p1: Any) = when (index) {
        0 -> initButton(p1 as View)
        1 -> onPermissionResult(p1 as PermissionResult)
        2 -> initHeaderView(p1 as View)
        3 -> onBackStop(p1 as View)
        4 -> initLayout(p1 as View)
        5 -> onExternalLinkClick(p1 as View)
        else -> showHeartRateZoneInfo(p1 as View)
    }

    private fun initButton(button: View) {
        // The button view is ignored. The work runs as a coroutine in the activity's lifecycle
        // scope, so it is cancelled when that lifecycle is destroyed.
        activity.lifecycleScope.launch(block = ScheduleEventDetailActivityInitButtonsClosure3x1(activity))
    }

    private fun onPermissionResult(permissionResult: PermissionResult) {
        activity.presenter.onPermissionResultReceived()
    }

    private fun initHeaderView(headerView: View) {
        activity.headerBinding = ActivityScheduleEventDetailHeaderLayoutBinding.bind(headerView)
    }

    private fun onBackStop(p0: View) {
        activity.presenter.onStopWorkoutConfirmationOkClicked()
    }

    private fun initLayout(layout: View) {
        activity.buttonBinding = ActivityScheduleEventDetailButtonLayoutBinding.bind(layout)
    }

    private fun onExternalLinkClick(button: View) {
        val presenter = activity.presenter
        // Does nothing when the presenter has no event or the event has no link.
        presenter.scheduleEvent?.externalLink?.let { externalLink ->
            val business = AnalyticsParameterBuilder()
            business.addParameter(AnalyticsParameterEvent.CONTENT_NAME, externalLink.title)
            business.addParameter(AnalyticsParameterEvent.TARGET_LINK, externalLink.url)
            presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_SCHEDULE_EVENT_LINK_CLICK, business)

            if (externalLink.url.startsWith("http") || externalLink.url.startsWith("www")) {
                presenter.externalActionHandler.openUrlInBrowser(externalLink.url)
            } else {
                presenter.externalActionHandler.openUrl(externalLink.url)
            }
        }
    }

    private fun showHeartRateZoneInfo(view: View) {
        activity.heartRateZoneInfoSheet.showBottomSheetFragment(activity.binding.contentLayout)
    }
}
