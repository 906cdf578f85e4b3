/*
 * Searches club videos for a query and turns at most three of them into the list items of one
 * search group, headed by a header given 4.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutFilter
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.ModelMapper
import kotlinx.coroutines.CoroutineScope

internal class ExploreSearchInteractorGetVideoWorkoutItemsForQueryClosure(
    private val interactor: ExploreSearchInteractor,
    private val query: String
) : suspend (CoroutineScope) -> List<ListItem> {
    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val filter = VideoWorkoutFilter(searchQuery = query)
        // This is the same request as the video-on-demand group except for the content type: a
        // filter holding only the query, no video details, page size 3 and no page index.
        val clubVideos = interactor.videoWorkoutRetrieveInteractor.getVideos(
            type = VideoWorkoutContentType.CLUB_VIDEO,
            filter = filter,
            addVideoDetails = false,
            pageSize = 3,
            pageIndex = null
        )
        // Unlike the other groups, this one builds its list with a ModelMapper instead of an
        // ExploreSearchResultMapper.
        val modelMapper = ModelMapper(24)

        return interactor.buildList(clubVideos, ExploreSearchHeaderInvoker(interactor, 4), modelMapper)
    }
}
