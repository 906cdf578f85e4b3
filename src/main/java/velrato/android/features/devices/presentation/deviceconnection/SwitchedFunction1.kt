package velrato.android.features.devices.presentation.deviceconnection

import android.view.View
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerPageModel
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistration
import rx.SingleSubscriber
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionAdapter
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionItem

/**
 * One function object for several one-argument callbacks of the app; kind picks what a call does
 * with the two captured values a and b, which must be of the types that kind casts them to.
 */
class SwitchedFunction1(
    val kind: Int,
    val a: Any?,
    val b: Any?,
) : (Any?) -> Any?, View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The activity player's 1RM update: the recalculated sets of the info's activity are
        // saved, then the info is passed on.
        3 -> {
            val model = a as ActivityPlayerPageModel
            val activityInfo = b as ActivityInfo
            model.activityDataMapper.update((p1 as ActivityInfo).activity!!)
                .map(model.ReturnActivityInfo(activityInfo))
        }
        // The refreshed messaging token: the subscriber gets the registration with the new token
        // and the device id stored so far.
        5 -> {
            val subscriber = b as SingleSubscriber<in Any?>
            subscriber.onSuccess(DeviceRegistration(p1 as String?, DeviceRegistrationDataMapper.loadRegistration().deviceId))
        }
        // A finished workout playlist updates its existing training session with the heart rate
        // and GPS data that were recorded.
        7 -> {
            val trainingSession = p1 as TrainingSession
            TrainingSessionInteractor.applyHeartRateSession(trainingSession, a as List<HeartRate>)
            TrainingSessionInteractor.applyGpsPath(trainingSession, b as List<GpsPoint>)
        }
        // The custom access login succeeded: the prepared connect action runs.
        9 -> if ((p1 as AccessResponse).isSuccessful()) (a as () -> Any?).invoke() else (b as CmaCustomAccessPresenter).accessPresenter.onAccessResponse(p1)
        // A calendar action's row: the sheet closes and hands the action and its diary item to its listener.
        19 -> {
            val sheet = (a as CalendarActionsOptionAdapter.ViewHolder).listener.fragment
            sheet.dismiss()
            sheet.listener?.onActionSelected(b as CalendarActionsOptionItem, sheet.item)
        }
        else -> throw IllegalStateException("SwitchedFunction1 kind $kind has no body")
    }

    override fun onClick(view: View) {
        invoke(view)
    }
}
