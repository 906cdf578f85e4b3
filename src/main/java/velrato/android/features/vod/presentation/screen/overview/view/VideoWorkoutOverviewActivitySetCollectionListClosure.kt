/*
 * Listens to one collection widget on the overview. "Show all" narrows the presenter's category
 * filter to that collection's category and reloads the data. Item clicks and page requests are
 * passed on to the presenter.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget

class VideoWorkoutOverviewActivitySetCollectionListClosure(
    private val activity: VideoWorkoutOverviewActivity,
    private val collection: VideoOnDemandCollectionItem
) : VideoWorkoutCollectionWidget.Listener {

    override fun onShowAll() {
        // apply changes each category option in place: selected becomes true only where uniqueId
        // equals the collection id and false for all others. The filter then keeps the matches,
        // which is one when the ids are unique and an empty list when none match.
        val setFiltersCategory = activity.presenter.categoryOptions.map {
            it.apply { selected = it.uniqueId == collection.collectionId }
        }.filter { it.selected }
        // Assigning the list also leaves the options' selected flags set to match, since they were
        // changed in place above.
        activity.presenter.filter.categories = setFiltersCategory
        activity.presenter.reloadData()
    }


    override fun onItemClick(item: VideoWorkoutListItem) {
        activity.presenter.openVideoWorkoutDetail(item)
    }

    /**
     * The widget's own collection item and the requested position are handed to the presenter
     * unchanged.
     */
    override fun onPageRequested(collectionItem: VideoOnDemandCollectionItem, position: Int) {
        activity.presenter.onLoadNextCollectionPage(collectionItem, position)
    }
}
