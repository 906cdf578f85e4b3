/*
 * Loads one more page of videos for a single collection and appends it to that collection's
 * widget. It finds the category option matching the collection, fetches that page filtered to just
 * that category, then picks the widget at the same position and resubmits its extended items.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutFilter
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import velrato.android.virtuagym.pro.huxsport.R

internal class VideoWorkoutOverviewPresenterOnLoadNextCollectionPageClosure(
    private val presenter: VideoWorkoutOverviewPresenter,
    private val page: Int,
    private val collectionItem: VideoOnDemandCollectionItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The position found here is reused below to pick the matching widget.
        val index = presenter.categoryOptions.indexOfFirst { it.uniqueId == collectionItem.collectionId }
        val categoryOption = presenter.categoryOptions[index]

        val filter = VideoWorkoutFilter(
            categories = listOf(categoryOption)
        )

        val collectionVideos = presenter.fetchVideos(filter, false, page)

        // Collection widgets are laid out in the same order as the category options
        val recyclerView = presenter.view.binding.senderSelector
            .getChildAt(index) as VideoWorkoutCollectionWidget

        // When the widget holds no list view, the fetched page is dropped and nothing is updated.
        if (recyclerView.findViewById<RecyclerView>(R.id.list) == null) return

        // A copy is extended instead of the current list, so items gets a new list holding the old
        // videos followed by the new page.
        recyclerView.items = recyclerView.items.toMutableList().apply {
            addAll(collectionVideos)
        }

        recyclerView.adapter.submitList(recyclerView.items)
    }
}
