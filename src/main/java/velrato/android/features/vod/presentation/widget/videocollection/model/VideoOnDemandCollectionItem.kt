/*
 * Groups one video collection's id and title with the workout items shown for it.
 */
package velrato.android.features.vod.presentation.widget.videocollection.model

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem

class VideoOnDemandCollectionItem
    constructor(
        val collectionId: Long,
        val title: String,
        val videos: List<VideoWorkoutListItem>
    )
