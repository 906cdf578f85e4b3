/*
 * Searches video-on-demand content for a query and turns the one page of at most three matches
 * into the list items of one search group, with a header and a mapper both given 3.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutFilter
import kotlinx.coroutines.CoroutineScope

internal class ExploreSearchInteractorGetVideoOnDemandItemsForQueryClosure(
    private val interactor: ExploreSearchInteractor,
    private val query: String
) : suspend (CoroutineScope) -> List<ListItem> {
    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val filter = VideoWorkoutFilter(searchQuery = query)
        // Video details are not requested and pageIndex stays null; only the query narrows the
        // filter.
        val vodVideos = interactor.videoWorkoutRetrieveInteractor.getVideos(
            type = VideoWorkoutContentType.VOD_VIDEO,
            filter = filter,
            addVideoDetails = false,
            pageSize = 3,
            pageIndex = null
        )

        return interactor.buildList(vodVideos, ExploreSearchHeaderInvoker(interactor, 3), ExploreSearchResultMapper(interactor, 3))
    }
}
