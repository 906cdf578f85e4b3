/*
 * Holds the injected info repository and a request-time field. It also turns an array of lookup
 * results into activity infos; each element is cast, so a null or non-ActivityInfo entry throws a
 * ClassCastException.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ActivityPlayerRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var infoRepository: ActivityInfoRepository

    var lastRequestTime: Long = 0L

    /** The results of the zipped infoRepository lookups, in request order, as activity infos. */
    fun toActivityInfos(results: Array<out Any?>): List<ActivityInfo> = results.map { it as ActivityInfo }

}
