/*
 * Builds the overview's collections once and caches them in presenter.collections. Each category
 * option becomes one collection, which holds the videos fetched with a filter limited to that
 * category.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutFilter
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem
import kotlinx.coroutines.CoroutineScope

internal class VideoWorkoutOverviewPresenterGetCollectionsClosure(
    private val presenter: VideoWorkoutOverviewPresenter
) : suspend (CoroutineScope) -> List<VideoOnDemandCollectionItem> {

    override suspend fun invoke(scope: CoroutineScope): List<VideoOnDemandCollectionItem> {
        // A non-empty cache is returned as is; an empty list counts as not loaded, so it is
        // fetched again on the next call.
        if (presenter.collections.isNotEmpty()) return presenter.collections

        presenter.collections = presenter.fetchCategoryOptions()
            .mapNotNullParallel { item ->
                val filter = VideoWorkoutFilter(
                    categories = listOf(item)
                )

                // The filter names only this one category, so each collection holds just that
                // category's videos.
                val videos = presenter.fetchVideos(filter, false, 0)

                // The category's uniqueId becomes the collection id, which onShowAll later matches
                // against the category options.
                VideoOnDemandCollectionItem(item.uniqueId, item.name, videos)
            }

        return presenter.collections
    }
}
