/*
 * Loads the video workout items for the explore widget and keeps them for the rest of the day. The
 * widget sets itself as view and calls loadData. The presenter then fetches items for the widget's
 * content type, stores them with the load time, and either shows the widget with the items or
 * hides it when the list is empty. A null written to cachedItems clears that time, so the next
 * load fetches again.
 */
package velrato.android.virtuagym.presentation.widget.explore.vod.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.explore.vod.model.VideoWorkoutExploreInteractor
import velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoWorkoutExploreWidget
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class VideoWorkoutExplorePresenter
@Inject constructor() : Presenter() {

    interface View {
        val videoDataType: VideoWorkoutContentType
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var interactor: VideoWorkoutExploreInteractor

    @Inject
    lateinit var userDetails: UserDetails

    // Must be set before loadData runs, because the launched coroutine reads its content type and
    // writes the results back to it.
    lateinit var view: VideoWorkoutExploreWidget
    // Time of the last finished fetch. Null means nothing is loaded, which forces the next fetch
    // and makes cachedItems read null.
    private var lastLoadTimestamp: Timestamp? = null

    var items = listOf<VideoWorkoutListItem>()

    /**
     * The items of today's load. Setting it to null forgets that load, so the next loadData
     * fetches again.
     */
    var cachedItems: List<VideoWorkoutListItem>?
        get() = if (lastLoadTimestamp == null) null else items
        set(value) {
            items = value ?: listOf()
            if (value == null) lastLoadTimestamp = null
        }

    fun loadData() {
        // Only reload when nothing was loaded yet or the last load was before today
        lastLoadTimestamp?.let {
            // Returns early when the last load was at or after today's midnight. For example, a
            // load at 09:00 skips a call at 15:00 the same day, but not one made after the next
            // midnight.
            if (!it.isBefore(Timestamp.now().withTime(0, 0, 0))) return
        }

        coroutineScope.launch {
            items = interactor.getVideoItems(view.videoDataType)
            lastLoadTimestamp = Timestamp.now()
            if (items.isNotEmpty()) {
                view.setVisible()
                view.setItems(items)
            } else {
                view.setGone()
            }
        }
    }
}
