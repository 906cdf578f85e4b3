/*
 * Carries activity info and player events to subscribers through two shared flows. The flows are
 * held in the companion object, so every bus instance publishes to the same streams.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.ExtensionsUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@StabilityInferred(parameters = 1)
class ActivityPlayerViewBus @Inject constructor() : CoroutineBus() {

    /**
     * The flow's type admits null, but this method only sends non-null info.
     */
    fun emitActivityInfo(activityInfo: ActivityInfo) {
        publish(activityInfoFlow, activityInfo)
    }

    /** Tells the subscribers of [playerEventFlow] that the video was paused. */
    fun emitVideoPaused() {
        publish(playerEventFlow, ActivityPlayerViewEvent.VideoPaused)
    }

    companion object {
        /**
         * There is one flow per process because it lives in the companion, and its buffering comes
         * from createSharedFlow.
         */
        val activityInfoFlow: MutableSharedFlow<ActivityInfo?> = ExtensionsUtils.createSharedFlow()
        val playerEventFlow: MutableSharedFlow<ActivityPlayerViewEvent> = ExtensionsUtils.createSharedFlow()

        // Created but never read.
        private val unusedFlow: MutableSharedFlow<Any> = ExtensionsUtils.createSharedFlow()
    }
}
